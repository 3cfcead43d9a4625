/*
 * Collects candidate quads from eleven binary versions of one gray image. The first pass uses a
 * dilated Canny edge map, and each later pass uses a fixed binary threshold that rises with the
 * pass index. Every version goes through QuadFinderContourMethod, and all the results are
 * concatenated without removing duplicates.
 */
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

        List<List<Point>> multiThresholdQuads = new ArrayList<>();

        int passes = 11;
        // One working buffer is shared by all passes: the first pass edits the clone in place, and
        // each later pass overwrites it from processed.
        Mat np = processed.clone();
        for (int i = 0; i < passes; i++)

        { // get candidate quads from each pass

            int thresholdIntensity;
            if (i == 0) { // add Canny edge for first item
                Mat kernel = new Mat();
                Imgproc.Canny(np, np, 10, 20);
                Imgproc.dilate(np, np, kernel, new Point(-1, -1), 1);
                kernel.release();
            } else {
                // Integer division: i = 1 gives 2*255/11 = 46, and i = 5 gives 1530/11 = 139.
                thresholdIntensity = (i + 1) * maxIntensity / passes;
                Imgproc.threshold(processed, np, thresholdIntensity, maxIntensity, Imgproc.THRESH_BINARY);
            }

            List<List<Point>> multiThresholdSequence = quadFinder.findCandidateQuads(np, null);

            if (multiThresholdSequence != null) {
                multiThresholdQuads.addAll(multiThresholdSequence);
            }

        }
        np.release();

        return multiThresholdQuads;
    }

}
