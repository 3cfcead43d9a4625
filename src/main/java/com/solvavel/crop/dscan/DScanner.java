/*
 * Holds one source image and runs document-scanning steps on it. detectDocEdges finds a
 * four-corner outline of the document, and crop orders those corners and warps the outlined region
 * into an upright rectangle. The static helpers adjust any Mat without touching instance state,
 * and each returns a new Mat that the caller must release. The instance owns srcImage, and close
 * releases it and sets it to null, so crop, detectDocEdges and getSrcImage cannot be used after
 * close.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Main Scanning functionality
 * 
 */
public class DScanner {

    /**
     * The image that every instance method reads; the Mat constructor stores a clone, so later
     * changes to the caller's Mat do not reach it.
     */
    private Mat srcImage = null;
    /**
     * Stays BGR for the path constructor because imread loads colour images in BGR channel order.
     */
    private SrcImageType imageType = SrcImageType.BGR;

    /**
     * Inset in pixels for the whole-image quad that detectDocEdges returns when no candidate is
     * found.
     */
    public static final int RECT_PADDING = 20;

    public enum Rotation {
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270;
    }

    /**
     * An unreadable path gives an empty Mat from imread, and that empty Mat is stored as is.
     */
    public DScanner(String fullpathname) {
        srcImage = Imgcodecs.imread(fullpathname);
    }

    public DScanner(Mat image, SrcImageType imageType) {
        srcImage = image.clone();
        this.imageType = imageType;
    }

    public static Mat blackAndWhite(Mat imageMat, SrcImageType imageType) {
        return new GrayConverter().toGray(imageMat, imageType);
    }
    /**
     * Equalizes the histogram of each channel on its own, including alpha when there is one, and
     * then merges the channels back.
     */
    public static Mat autoColor(Mat imageMat) {
        Mat toAutoColor = imageMat.clone();
        List<Mat> rgbList = new ArrayList<>();
        Core.split(toAutoColor, rgbList);
        // The clone can be released here because split has already copied each channel into its
        // own Mat.
        toAutoColor.release();

        for (int i = 0; i < rgbList.size(); i++) {
            Imgproc.equalizeHist(rgbList.get(i), rgbList.get(i));
        }
        Mat finalMat = new Mat();
        Core.merge(rgbList, finalMat);
        for (Mat tempMat: rgbList) {
            tempMat.release();
        }
        return finalMat;
    }

    public static Mat contrastAndBrighten(Mat imageMat, int contrast, int brightness) {
        Mat contrastAndBrightenMat = new Mat();
    /* do conversion */
    /* contrast - 50 keeps the current contrast - if contrast larger than 50,
               contrast is stronger than current; if contrast less than 50, contrast less than current*/
    /* bright - 50 keeps the current brightness - if brighter larger than 50, brighter will be
               brighter than current; if less than 50, color will be darker than current */
        double alpha = (double) contrast / 50;
        double beta = -50.0 + brightness;
        // Each pixel becomes pixel*alpha+beta at the same depth, saturating at the type's range;
        // contrast 75 and brightness 60 give alpha 1.5 and beta 10, so 100 maps to 160.
        imageMat.convertTo(contrastAndBrightenMat, -1, alpha, beta);
        return contrastAndBrightenMat;
    }
    /**
     * Scales to exactly width by height, so the aspect ratio changes unless the caller keeps it.
     */
    public static Mat resizeImage(Mat imageMat, int width, int height) {
        Size size = new Size(width, height);
        Mat resizeMat = new Mat();

    /* Resize the src file*/
        Imgproc.resize(imageMat, resizeMat, size);
        return resizeMat;
    }

    public static Mat rotate(Mat imageMat, Rotation rotation) {
        Mat rotateResultMat;
        // Only 90 and 270 need the transpose, which swaps width and height; 0 and 180 keep the
        // shape.
        if (rotation == Rotation.ROTATE_180 || rotation == Rotation.ROTATE_0) {
            rotateResultMat = imageMat.clone();
        } else {
            rotateResultMat = imageMat.t();
        }
        // Transpose plus flipCode 1 turns the image 90 degrees clockwise, transpose plus flipCode
        // 0 turns it 90 degrees counterclockwise, and flipCode -1 mirrors both axes, which is a
        // 180-degree turn.
        switch (rotation) {
            case ROTATE_90:
                Core.flip(rotateResultMat, rotateResultMat, 1);
                break;
            case ROTATE_270:
                Core.flip(rotateResultMat, rotateResultMat, 0);
                break;
            case ROTATE_180:
                Core.flip(rotateResultMat, rotateResultMat, -1);
                break;
            default:
                break;
        }
        return rotateResultMat;
    }
    public static Mat saturateImage(Mat imageMat, SrcImageType imgType, int saturationValue) {
        Mat saturatedMat = new Mat();
        // The input becomes an offset for the S channel: 80 adds 20, 100 adds nothing and 120
        // subtracts 20.
        saturationValue = 100 - saturationValue;
        if (imageMat.channels() > 1) {
            int conversionCode = (imgType == SrcImageType.RGBA) ? Imgproc.COLOR_RGB2HSV : Imgproc.COLOR_BGR2HSV;
            Mat convertedMatrix = new Mat();
            Imgproc.cvtColor(imageMat, convertedMatrix, conversionCode);
            List<Mat> listOfMats = new ArrayList<>();
            Core.split(convertedMatrix, listOfMats);
            Mat tempMat = new Mat();
            // Index 1 is the S channel of HSV, and the offset saturates within the channel's
            // range.
            listOfMats.get(1).convertTo(tempMat, -1, 1.0, saturationValue);
            listOfMats.get(1).release();
            listOfMats.set(1, tempMat);
            tempMat = new Mat();
            Core.merge(listOfMats, tempMat);
            if (imgType == SrcImageType.RGBA) {
                Imgproc.cvtColor(tempMat, saturatedMat, Imgproc.COLOR_HSV2RGB);
            } else {
                Imgproc.cvtColor(tempMat, saturatedMat, Imgproc.COLOR_HSV2BGR);
            }
            tempMat.release();
            convertedMatrix.release();
            for (Mat tempMat2: listOfMats) {
                tempMat2.release();
            }
        } else {
            // With a single channel there is no hue or saturation, so the offset shifts the gray
            // levels directly.
            imageMat.convertTo(saturatedMat, -1, 1.0, saturationValue);
        }
        return saturatedMat;
    }    
    public void close() {
        srcImage.release();
        srcImage = null;
    }

    /**
     * deskew maps the corners in list order to top-left, top-right, bottom-right and bottom-left,
     * so the sorted list must come in that order.
     */
    public Mat crop(List<Point> documentCoordinates) {
        List<Point> corners = QuadUtil.sortCornersOfPoly(documentCoordinates);
        return deskew(srcImage, corners);
    }

    /**
     * Needs exactly four corners, which getPerspectiveTransform requires, and returns a new Mat
     * owned by the caller.
     */
    public Mat deskew(Mat src, List<Point> corners) {
        double srcWidth = src.width();
        double srcHeight = src.height();
        Mat dst = null;

        Point[] cornerArray = corners.toArray(new Point[corners.size()]);

        MatOfPoint2f spoint = new MatOfPoint2f(cornerArray);

        MatOfPoint mOP = new MatOfPoint(cornerArray);
        Rect boundingRect = Imgproc.boundingRect(mOP);
        mOP.release();

        // scale the bounding rectangle until it fits the source image
        double k = Math.min(srcHeight / boundingRect.height, srcWidth / boundingRect.width);

        // Keeps the bounding box's aspect ratio; a 400x300 box in a 1200x900 image gives k =
        // min(3, 3) = 3 and an output of 1200x900.
        double rectangleHeight = boundingRect.height * k;
        double rectangleWidth = boundingRect.width * k;

        Point[] destCorners = new Point[4];

        destCorners[0] = new Point(0, 0); // tl
        destCorners[1] = new Point(rectangleWidth, 0); // tr
        destCorners[2] = new Point(rectangleWidth, rectangleHeight); // br
        destCorners[3] = new Point(0, rectangleHeight); // bl

        MatOfPoint2f destMat = new MatOfPoint2f(destCorners);

        Mat transformMatrix = Imgproc.getPerspectiveTransform(spoint, destMat);
        dst = new Mat();
        Imgproc.warpPerspective(src, dst, transformMatrix, new Size(rectangleWidth, rectangleHeight));

        spoint.release();
        destMat.release();
        transformMatrix.release();

        return dst;
    }

    /**
     * Tries Gaussian preprocessing with the Hough-plus-contour finder first, and falls back to
     * median blur with multi-threshold contours only when the first pass yields nothing.
     */
    public List<Point> detectDocEdges() {

        Mat processedMat = new ScanPreProcessorGaussian().preProcess(srcImage, imageType);

        // This finder draws the Hough lines straight into processedMat, which is released after
        // use.
        QuadFinder quadFinder = new HoughContourCombinedFinder(false);
        List<List<Point>> quads = quadFinder.findCandidateQuads(processedMat, null);
        if (quads == null || quads.size() == 0) {
            processedMat.release();

            // fallback
            processedMat = new ScanPreProcessorMedianBlur().preProcess(srcImage, imageType);

            quadFinder = new MultiThresholdQuadFinder();
            quads = quadFinder.findCandidateQuads(processedMat, null);
        }

        processedMat.release();
        List<Point> maxQuad = new ArrayList<>();
        // A 1000x800 image with no candidates gives the corners (20,20), (980,20), (980,780) and
        // (20,780).
        if (quads != null && quads.size() != 0) {
            maxQuad = QuadUtil.biggestQuad(quads);
        } else {
            // fall back will return the full image inset by RECT_PADDING
            maxQuad.addAll(Arrays.asList(
                    new Point(RECT_PADDING, RECT_PADDING), new Point(srcImage.width() - RECT_PADDING, RECT_PADDING),
                    new Point(srcImage.width() - RECT_PADDING, srcImage.height() - RECT_PADDING),
                    new Point(RECT_PADDING, srcImage.height() - RECT_PADDING)));
        }
        return maxQuad;
    }

    /**
     * Returns the internal Mat itself, so releasing it also empties this scanner's image.
     */
    public Mat getSrcImage() {
        return srcImage;
    }

}
