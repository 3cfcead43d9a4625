/*
 * Turns a source image of the given type into a processed Mat.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Mat;

public interface ScanPreProcessor {
    Mat preProcess(Mat srcImage, SrcImageType imgType);
}
