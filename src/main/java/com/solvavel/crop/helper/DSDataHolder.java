/*
 * Process-wide singleton holding the captured pages and a few UI settings: shot mode, crop screen
 * image index, status bar type, target activity name and a logout callback. Pages are appended
 * with addImageData and read back by position. They can be written into a PDF in list order or
 * turned into bitmaps. releaseAll frees each page's native image data, empties the list and resets
 * only the shot mode. The other settings keep their values across releases.
 */
package com.solvavel.crop.helper;

import android.graphics.Bitmap;

import com.solvavel.crop.interfaces.LogoutCallBackInterface;

import java.util.ArrayList;
import java.util.List;

public class DSDataHolder {

    public static final int SINGLE_SHOT_MODE = 1;

    public static final int MULTI_SHOT_MODE = 2 ;

    /**
     * These orientation codes are passed to DSImageDataHolder, whose rotateImageForOrientation
     * treats CANNOT_DETERMINE like any unknown value and rotates by 90.
     */
    public static final int ORIENTATION_PORTRAIT_NORMAL = 1;

    public static final int ORIENTATION_PORTRAIT_REVERSE = 2;

    public static final int ORIENTATION_LANDSCAPE_NORMAL = 3;

    public static final int ORIENTATION_LANDSCAPE_REVERSE = 4;

    public static final int ORIENTATION_CANNOT_DETERMINE = 5;

    public static final int STATUSBAR_WITH_LOGOUT = 1;

    public static final int STATUSBAR_WITHOUT_LOGOUT = 2;


    /**
     * Created eagerly; because the constructor is private, getInstance is the only way to reach
     * it.
     */
    private static DSDataHolder instance = new DSDataHolder();

    /**
     * Pages in the order they were added. Every index taken by this class is a position in this
     * list, so an out-of-range index throws IndexOutOfBoundsException.
     */
    private List<DSImageDataHolder> images = new ArrayList<>();

    /* Custom logout callback method */
    private LogoutCallBackInterface logoutCallBackInterface;

    private int cropActivityImageIndex;

    private int shotMode = SINGLE_SHOT_MODE;

    private String targetActivity = null;

    private int statusBarType;


    // private constructor to stop instantiation
    private DSDataHolder() { }

    public static DSDataHolder getInstance() {
        return instance;
    }

    /**
     * Pages go into the document in list order. If one page throws, the loop stops and the pages
     * already written stay in the document.
     */
    public void addAllImagesToPDF(DSPDFDoc pdfDoc) throws Exception {
        for (DSImageDataHolder image: images) {
            image.addToPDFDoc(pdfDoc);
        }
    }

    public void addImageData(DSImageDataHolder imageDataHolder) {
        images.add(imageDataHolder);
    }

    public int getCropActivityImageIndex() {
        return cropActivityImageIndex;
    }

    /**
     * Builds a new bitmap on each call, so the page at index must already have been cropped.
     */
    public Bitmap getCroppedImageParamsAppliedBitmap(int index) {
        return images.get(index).getBitmapCroppedImageWithParamsApplied();
    }

    public DSImageDataHolder getImageAt(int index) {
        return images.get(index);
    }

    public LogoutCallBackInterface getLogoutCallBackInterface()
    {
        return logoutCallBackInterface;
    }


    public int getNumOfImages() {
        return images.size();
    }

    public int getShotMode() { return shotMode; }

    public int getStatusBarType() {
        return statusBarType;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    /**
     * Each page's Mats and bitmap are released before the list is cleared, so native memory is not
     * left to the finalizer.
     */
    public void releaseAll() {
        for (DSImageDataHolder image: images) {
            image.release();
        }
        images.clear();
        shotMode = SINGLE_SHOT_MODE;
    }

    public void setCropActivityImageIndex(int index) {
        cropActivityImageIndex = index;
    }

    public void setLogoutCallBackInterface(LogoutCallBackInterface logoutCallBackInterface)
    {
        this.logoutCallBackInterface = logoutCallBackInterface;
    }

    /**
     * Choosing single-shot mode also points the crop index back to 0; multi-shot mode leaves the
     * index as it was.
     */
    public void setShotMode(int shotMode) {
        this.shotMode = shotMode;
        if(this.shotMode == SINGLE_SHOT_MODE) {
            this.setCropActivityImageIndex(0);
        }
    }

    public void setStatusBarType(int type) {
        statusBarType = type;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }
    /**
     * Creates one new bitmap per page, in list order; the caller owns them.
     */
    public List<Bitmap> getCroppedImageParamsAppliedBitmap(){

      List<Bitmap> croppedBitmapImage = new ArrayList<>();

      for(DSImageDataHolder data: images){

        croppedBitmapImage.add(data.getBitmapCroppedImageWithParamsApplied());
      }
      return croppedBitmapImage;
    }

}
