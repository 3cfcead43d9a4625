package com.solvavel.crop.dscan;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Produces a blurred single-channel grey image of the same size; the multi-threshold finder
 * takes its edges and thresholds from it.
 */
public class ScanPreProcessorMedianBlur extends GrayConverter implements ScanPreProcessor {

	public ScanPreProcessorMedianBlur() {
		super();
	}

	@Override
	public Mat preProcess(Mat srcImage, SrcImageType imgType) {
		Mat gray = toGray(srcImage, imgType);
		Mat processed = new Mat();
		// The kernel size must be odd.
		Imgproc.medianBlur(gray, processed, 5);
		gray.release();
		return processed;
	}
}
