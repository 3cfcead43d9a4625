/*
 * Turns a colour or grey source image into a single-channel edge map for document detection. It
 * converts to grey with the inherited toGray, applies a 3x3 Gaussian blur and an adaptive mean
 * threshold over 75-pixel blocks, inverts the result, then runs Canny and a dilation.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ScanPreProcessorGaussian extends GrayConverter implements ScanPreProcessor {

	public ScanPreProcessorGaussian() {
		super();
	}

	@Override
	public Mat preProcess(Mat srcImage, SrcImageType imgType) {
		Mat processed;

		Mat gray = toGray(srcImage, imgType);

		processed = new Mat(srcImage.size(), CvType.CV_8UC1);

		Imgproc.GaussianBlur(gray, processed, new Size(3, 3), 0);
		Imgproc.adaptiveThreshold(processed, processed, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C,
															Imgproc.THRESH_BINARY, 75, 10);

		// invert colors
		Core.bitwise_not(processed, processed);
		Imgproc.Canny(processed, processed, 79, 85);

		Imgproc.dilate(processed, processed, new Mat());

		// Only the grey intermediate is freed here; the returned Mat is new and belongs to the
		// caller.
		gray.release();

		return processed;
	}

}
