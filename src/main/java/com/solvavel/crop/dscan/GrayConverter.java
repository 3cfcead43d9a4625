package com.solvavel.crop.dscan;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class GrayConverter {

    /**
     * Converts an RGBA or BGR image to gray
     * 
     * result is CV_8UC1.
     * 
     * @param colorImage
     * @param imageType
     *            {@code SrcImageType} type of color image
     */
    public Mat toGray(Mat colorImage, SrcImageType imageType) {

        // Throws IllegalArgumentException for null or empty input and for any type other than BGR
        // or RGBA.
        if (colorImage == null || colorImage.empty()) {
            throw new IllegalArgumentException("Image is null OR empty!");
        }

        Mat grayImage = null;
        int conversionType = -1;

        switch (imageType) {
            case BGR:
                conversionType = Imgproc.COLOR_BGR2GRAY;
                break;

            case RGBA:
                conversionType = Imgproc.COLOR_RGBA2GRAY;
                break;

            default:
                throw new IllegalArgumentException("imageType is not yet supported");
        }

        // The result is CV_8UC1 only for 8-bit input. cvtColor keeps the source depth and
        // reallocates grayImage when the type differs.
        grayImage = new Mat(colorImage.size(), CvType.CV_8UC1);

        Imgproc.cvtColor(colorImage, grayImage, conversionType);
        return grayImage;
    }

}
