/*
 * Carries one captured page from capture to output. It holds a preview Bitmap or an oriented
 * OpenCV Mat as the original, the detected corners and a user-edited copy of them, the cropped
 * Mat, and brightness, contrast, saturation and colour-mode settings. The methods need a set
 * order: confirmImage turns the preview bitmap into the original Mat, detectDocEdges and cropImage
 * work on that original, and the output methods rebuild a processed image from mCropped on every
 * call. The class owns mOriginal and mCropped. setOriginal and setCropped free the old Mat before
 * replacing it, and release frees everything.
 */
package com.solvavel.crop.helper;

import android.graphics.Bitmap;

import com.solvavel.crop.dscan.DScanner;
import com.solvavel.crop.dscan.SrcImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class DSImageDataHolder {

    public static final String TAG = "DSImageDataHolder";

    /**
     * These defaults mean "no change": when brightness and contrast are both 50 and saturation is
     * 100, getImageWithParamsApplied skips those steps.
     */
    public static final int DEFAULT_BRIGHTNESS = 50;
    public static final int DEFAULT_CONTRAST = 50;
    public static final int DEFAULT_SATURATION = 100;

    /**
     * ORIGINAL makes applyColorMode skip colour conversion.
     */
    public static DSCropColorMode DEFAULT_COLOR_MODE = DSCropColorMode.ORIGINAL;

    // Image processing parameters to be applied to the image
    private ImageProcessedParams imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST,
                                                                    DEFAULT_SATURATION, DEFAULT_COLOR_MODE);

    /**
     * Set only by the bitmap constructor; confirmImage converts it into mOriginal and then
     * recycles it.
     */
    private Bitmap mPreviewBitmap;

    /**
     * Result of edge detection in mOriginal pixel coordinates, kept as the baseline.
     */
    private List<Point> mDetectedCorners;

    /**
     * A deep copy of the detected corners, so the user's edits never move the detected points.
     */
    private List<Point> mSelectedCorners;

    /**
     * One of the DSDataHolder ORIENTATION_* codes.
     */
    private int mOrientation;

    /* Image type of the source image represented by mOriginal */
    private SrcImageType mImgType;

    /* The original image that this class will process */
    private Mat mOriginal;

    /**
     * The corner list last passed to cropImage, stored by reference.
     */
    private List<Point> mCropPoints;

    /* After the original image is cropped to contain only the required field, the resulting image is
     * stored in this matrix
     */
    private Mat mCropped;

    /**
     * mOriginal and mImgType stay null until confirmImage runs.
     */
    public DSImageDataHolder(Bitmap previewImage, int orientation) {
        mPreviewBitmap = previewImage;
        mOrientation = orientation;
        imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST,
                DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
    }

    /**
     * The image is oriented at once. rotateImageForOrientation always returns a new Mat (a clone
     * for landscape normal), so orientImage is still the caller's to release.
     */
    public DSImageDataHolder(Mat orientImage, SrcImageType imgType, int orientation) {
        mOrientation = orientation;
        mOriginal = rotateImageForOrientation(orientImage,orientation);
        mImgType = imgType;
        imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST,
                DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
    }

    /**
     * Returns null for ORIGINAL; getImageWithParamsApplied then falls back to a clone of the
     * cropped image.
     */
    private Mat applyColorMode(DSCropColorMode dsCropColorMode, Mat img) {
        Mat cm = null;
        switch (dsCropColorMode) {
            case AUTO:
                cm = DScanner.autoColor(img);
                break;
            case GREY:
                cm = DScanner.blackAndWhite(img, mImgType);
                break;
            default:
                break;

        }
        return cm;
    }

    /**
     * Only the remainder of quarterTurns modulo 4 counts: 5 turns act as 1 (90 degrees), and a
     * multiple of 4 matches no case and returns null.
     */
    private Mat applyRotationToCropped(int quarterTurns) {
        Mat rotatedImage = null;
        switch(quarterTurns % 4) {
            case 1:
                rotatedImage = DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_90);
                break;
            case 2:
                rotatedImage = DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_180);
                break;
            case 3:
                rotatedImage = DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_270);
                break;
        }
        return rotatedImage;
    }

    /**
     * A deep copy is needed because transposeQuad and flipQuad change Point objects in place.
     */
    private List<Point> clonePointList(List<Point> orig) {
        List<Point> cloned = new ArrayList<>(orig.size());
        for(Point p: orig) {
            cloned.add(new Point(p.x, p.y));
        }
        return cloned;
    }

    /**
     * Code 0 mirrors y across the height and code 1 mirrors x across the width; other codes change
     * nothing. For example, with width 1000, x = 200 becomes 800.
     */
    private void flipQuad(List<Point> quad, int flipCode, int imgWidth, int imgHeight) {
        for(Point c: quad) {
            switch (flipCode) {
                /* Vertical */
                case 0:
                    c.y = imgHeight - c.y;
                    break;
                /* Horizontal */
                case 1:
                    c.x = imgWidth - c.x;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks one uniform scale so the content fits inside the view. For example, content 2000x1000
     * in a 500x500 view gives 0.25 and 0.5, so 0.25 is used. Any non-positive dimension returns 1.
     */
    public static double getScaleFactorToFit(double contentWidth, double contentHeight,
                                             double viewWidth, double viewHeight) {
        double scaleFactor = 1;
        double scaleFactorX,
              scaleFactorY;

        if(contentWidth > 0 && viewWidth > 0 && contentHeight > 0 && viewHeight > 0) {
            /* Get scale factor required to raw selected points to fit on the zoom image */
            scaleFactorX = getScaleFactor(contentWidth, viewWidth);
            scaleFactorY = getScaleFactor(contentHeight, viewHeight);
            scaleFactor = Math.min(scaleFactorX, scaleFactorY);
        }
        return scaleFactor;
    }

    /**
     * A result above 1 enlarges and below 1 shrinks; getScaleFactorToFit is what keeps a zero
     * imgMatDim from reaching this division.
     */
    public static double getScaleFactor(double imgMatDim, double viewDim) {
        return viewDim / imgMatDim;
    }

    private boolean hasBrightnessContrastChanged(int brightness, int contrast) {
        return brightness != DEFAULT_BRIGHTNESS || contrast != DEFAULT_CONTRAST;
    }

    private boolean hasSaturationChanged(int saturation) {
        return saturation != DEFAULT_SATURATION;
    }

    /**
     * Portrait normal and any unknown code rotate by 90, landscape reverse by 180 and portrait
     * reverse by 270. Every branch yields a new Mat.
     */
    private Mat rotateImageForOrientation(Mat image, int orient) {
        Mat rotatedMat;
        if(orient == DSDataHolder.ORIENTATION_PORTRAIT_NORMAL) {
            // rotate by 90
            rotatedMat = DScanner.rotate(image, DScanner.Rotation.ROTATE_90);
        }
        else if(orient == DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE) {
            // rotate by 180
            rotatedMat = DScanner.rotate(image, DScanner.Rotation.ROTATE_180);
        }
        else if(orient == DSDataHolder.ORIENTATION_PORTRAIT_REVERSE) {
            // rotate by 270
            rotatedMat = DScanner.rotate(image, DScanner.Rotation.ROTATE_270);
        }
        else if(orient == DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL) {
            // don't rotate
            rotatedMat = image.clone();
        }
        else {
            // Assume it's ORIENTATION_PORTRAIT_NORMAL and rotate 90
            rotatedMat = DScanner.rotate(image, DScanner.Rotation.ROTATE_90);
        }
        return rotatedMat;
    }

    /**
     * Together the two steps map (x, y) to (W - y, x), with W the rotated image's width. For
     * example, after a 400x300 image becomes 300x400, point (100, 50) goes to (50, 100) and then
     * to (250, 100).
     */
    private void rotateQuadBy90(List<Point> corners, int rotImgWidth, int rotImgHeight) {
        transposeQuad(corners);
        flipQuad(corners, 1, rotImgWidth, rotImgHeight);
    }

    /**
     * Passing null only frees the current Mat. Passing the Mat already held would release it while
     * keeping it.
     */
    private void setCropped(Mat newCroppedMat) {
        if(mCropped != null) {
            mCropped.release();
        }
        mCropped = newCroppedMat;
    }

    /**
     * Same ownership rule as setCropped, applied to the original image.
     */
    private void setOriginal(Mat newOriginalMat) {
        if(mOriginal != null) {
            mOriginal.release();
        }
        mOriginal = newOriginalMat;
    }

    /**
     * Nulling the field lets a second call skip the recycle.
     */
    private void recyclePreviewBitmap() {
        if(mPreviewBitmap != null) {
            mPreviewBitmap.recycle();
        }
        mPreviewBitmap = null;
    }

    private void transposeQuad(List<Point> quad) {
        double temp;
        for(Point c: quad) {
            temp = c.x;
            c.x = c.y;
            c.y = temp;
        }
    }

    /**
     * Writes the processed crop to a temporary JPEG, has the PDF embed that file, then deletes the
     * file and frees the Mat.
     */
    public void addToPDFDoc(DSPDFDoc pdfDoc) throws Exception {
        Mat croppedParamsApplied;
        File tempFile = File.createTempFile("temp-crop-", ".jpg");

        croppedParamsApplied = getImageWithParamsApplied();
        // Imgcodecs.imwrite expects BGR channel order, so RGBA-sourced colour output is swapped
        // first; GREY output is written without a channel swap.
        if(imgParams.mColorMode != DSCropColorMode.GREY) {
            if(mImgType == SrcImageType.RGBA ) {
                Imgproc.cvtColor(croppedParamsApplied, croppedParamsApplied, Imgproc.COLOR_RGB2BGR);
            }
        }

        Imgcodecs.imwrite(tempFile.getAbsolutePath(), croppedParamsApplied);
        pdfDoc.addImageToDoc(tempFile.getAbsolutePath());

        tempFile.delete();
        croppedParamsApplied.release();

    }

    /**
     * Needs the preview bitmap, so it works only once per page. Utils.bitmapToMat yields RGBA
     * data, which is why mImgType is set to RGBA.
     */
    public void confirmImage() {
        Mat originalImg = new Mat();
        Utils.bitmapToMat(mPreviewBitmap, originalImg);
        /* Orient image for viewing */
        setOriginal(rotateImageForOrientation(originalImg, mOrientation));
        originalImg.release();
        mImgType = SrcImageType.RGBA;
        recyclePreviewBitmap();
    }

    /**
     * A scanner is created over mOriginal for this call only and closed afterwards; the new crop
     * replaces and frees any previous one.
     */
    public void cropImage(List<Point> corners){
        DScanner dScanner = new DScanner(mOriginal, mImgType);
        setCropped(dScanner.crop(corners));
        mCropPoints = corners;
        dScanner.close();
    }

    /**
     * Detection runs only when no corners exist or the list is empty; each run resets the selected
     * corners to a fresh copy of the result.
     */
    public void detectDocEdges() {
        DScanner dScanner;

        if(mDetectedCorners != null && !mDetectedCorners.isEmpty()) {
            return;
        }
        dScanner = new DScanner(mOriginal, mImgType);
        mDetectedCorners = dScanner.detectDocEdges();
        mSelectedCorners = clonePointList(mDetectedCorners);
        dScanner.close();
    }

    /**
     * Frees native memory if release was never called; on a second release the fields are already
     * null and nothing more is freed.
     */
    @Override
    public void finalize() throws Throwable {
        this.release();
        super.finalize();
    }

    /**
     * Builds a fresh processed Mat, copies it into a new ARGB_8888 bitmap of the same size and
     * frees the Mat; the caller owns the bitmap.
     */
    public Bitmap getBitmapCroppedImageWithParamsApplied(){

      Mat croppedParamsApplied;

      croppedParamsApplied = getImageWithParamsApplied();

      Bitmap cropResultBitmap = Bitmap.createBitmap(croppedParamsApplied.width(),
              croppedParamsApplied.height(),
              Bitmap.Config.ARGB_8888);

      Utils.matToBitmap(croppedParamsApplied, cropResultBitmap);
      croppedParamsApplied.release();

      return cropResultBitmap;
    }

    /**
     * Returns the held Mat itself; releasing it outside this class would clash with setCropped and
     * release, which free it later.
     */
    public Mat getCropped() {
        return mCropped;
    }

    /**
     * Same ownership rule as getCropped.
     */
    public Mat getImage() {
        return mOriginal;
    }

    /**
     * Returns a copy, so changes reach this page only through setProcessedImageParams.
     */
    public ImageProcessedParams getImageProcParams() {
        return new ImageProcessedParams(imgParams.mBrightness, imgParams.mContrast, imgParams.mSaturation, imgParams.mColorMode);
    }

    public Mat getImageWithParamsApplied() {
        return getImageWithParamsApplied(imgParams.mBrightness, imgParams.mContrast, imgParams.mSaturation);
    }

    public Bitmap getOriginalBitmap() {
        Bitmap orgBmp = Bitmap.createBitmap(mOriginal.width(),mOriginal.height(),Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mOriginal, orgBmp);
        return orgBmp;
    }

    /**
     * Triggers detection lazily on first access.
     */
    public List<Point> getOriginalDetectedDocCorners() {
        if(mDetectedCorners == null) {
            this.detectDocEdges();
        }
        return mDetectedCorners;
    }

    public Bitmap getPreviewImageBitmap() {
        return mPreviewBitmap;
    }

    /**
     * Triggers detection lazily too, then returns the live list the user edits.
     */
    public List<Point> getSelectedDocCorners() {
        if(mSelectedCorners == null) {
            this.detectDocEdges();
        }
        return mSelectedCorners;
    }

    public boolean hasCropped() {
        return mCropped != null;
    }

    public void release() {
        this.recyclePreviewBitmap();
        this.setOriginal(null);
        this.setCropped(null);
    }

    /**
     * Both corner lists are rotated in place with the rotated image's size, so they stay aligned
     * with the new original.
     */
    public void rotateOriginalImage() {
        Mat rotated = DScanner.rotate(mOriginal, DScanner.Rotation.ROTATE_90);
        if (mDetectedCorners != null) {
            rotateQuadBy90(mDetectedCorners, rotated.width(), rotated.height());
            rotateQuadBy90(mSelectedCorners, rotated.width(), rotated.height());
        }
        this.setOriginal(rotated);
    }

    /**
     * Only the cropped image is rotated; mOriginal and the corners stay as they are. A null
     * ipParams keeps the current settings, and given params are copied.
     */
    public void setProcessedImageParams(ImageProcessedParams ipParams, int quarterTurns) {
        if (quarterTurns % 4 != 0) {
            setCropped(applyRotationToCropped(quarterTurns));
        }

        if(ipParams != null) {
            imgParams = new ImageProcessedParams(ipParams.mBrightness,
                    ipParams.mContrast, ipParams.mSaturation, ipParams.mColorMode);
        }
    }

    /**
     * The list is stored by reference, so rotateOriginalImage later changes the caller's points
     * too.
     */
    public void setSelectedDocCorners(List<Point> docCorners) {
        mSelectedCorners = docCorners;
    }

    /**
     * Steps run in order: colour mode (unless ORIGINAL), then brightness and contrast, then
     * saturation. Each step's input is released, so one Mat comes back, owned by the caller, and
     * mCropped is never changed.
     */
    private Mat getImageWithParamsApplied(int brightness, int contrast, int saturation) {
        Mat processedImage = null;

        if(imgParams.mColorMode != DSCropColorMode.ORIGINAL) {
            processedImage = applyColorMode(imgParams.mColorMode, mCropped);
        }
        if(processedImage == null) {
            processedImage = mCropped.clone();
        }
        // each step returns a new Mat, so the one before it is released
        if(hasBrightnessContrastChanged(brightness, contrast)) {
            Mat adjusted = DScanner.contrastAndBrighten(processedImage, contrast, brightness);
            processedImage.release();
            processedImage = adjusted;
        }
        if(hasSaturationChanged(saturation)) {
            Mat saturated = DScanner.saturateImage(processedImage, mImgType, saturation);
            processedImage.release();
            processedImage = saturated;
        }
        return processedImage;
    }


    /**
     * A mutable value holder; the constructor overwrites every field initialiser.
     */
    public static class ImageProcessedParams {

        public int mBrightness = DEFAULT_BRIGHTNESS;
        public int mContrast = DEFAULT_CONTRAST;
        public int mSaturation = DEFAULT_SATURATION;
        public DSCropColorMode mColorMode = DEFAULT_COLOR_MODE;

        public ImageProcessedParams(int brightness, int contrast, int saturation, DSCropColorMode colorMode) {
            mBrightness = brightness;
            mContrast = contrast;
            mSaturation = saturation;
            mColorMode = colorMode;
        }
    }
}
