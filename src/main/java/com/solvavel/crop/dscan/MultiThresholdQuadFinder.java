package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class MultiThresholdQuadFinder implements QuadFinder {
    @Override
    public List<List<Point>> findCandidateQuads(Mat processed, String dbg_fileName) {
        int maxIntensity = 255; // max value of an 8-bit gray channel

        QuadFinderContourMethod quadFinder = new QuadFinderContourMethod();

        List<List<Point>> multiTresholdContour = new ArrayList<>();

        int n1 = 11;
        // The passes work on a clone, so the caller's processed Mat is left unchanged.
        Mat np = processed.clone();
        for (int i = 0; i < n1; i++)

        { // get candidate quads for n1 thresholds

            int thresholdIntensity;
            // The empty kernel means a 3x3 dilation, done once, which thickens the Canny edges to
            // close small gaps.
            if (i == 0) { // add Canny edge for first item
                Mat dilatedMat = new Mat();
                Imgproc.Canny(np, np, 10, 20);
                Imgproc.dilate(np, np, dilatedMat, new Point(-1, -1), 1);
                dilatedMat.release();
            } else {
                // Integer division: i=1 gives 46, i=5 gives 139 and i=10 gives 255.
                thresholdIntensity = (i + 1) * maxIntensity / n1;
                Imgproc.threshold(processed, np, thresholdIntensity, maxIntensity, Imgproc.THRESH_BINARY);
            }

            List<List<Point>> multiThresholdSequence = quadFinder.findCandidateQuads(np, null);

            // A null result from a pass is skipped rather than added.
            if (multiThresholdSequence != null) {
                multiTresholdContour.addAll(multiThresholdSequence);
            }

        }
        np.release();

        return multiTresholdContour;
    }

}
