/*
 * Finds candidate quadrilaterals in an OpenCV image, each given as a list of points.
 */
package com.solvavel.crop.dscan;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;

public interface QuadFinder {
    List<List<Point>> findCandidateQuads(Mat img, String dbgFileName);
}
