/*
 * Finds convex polygon outlines in a single-channel 8-bit image. findContours runs on a copy of
 * the image, and each contour is kept only if its perimeter and area fit the image size. A kept
 * contour is simplified with approxPolyDP, and it is returned only if the result is convex with
 * four or more vertices, so some results have more than four points.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class QuadFinderContourMethod implements QuadFinder {

    public List<Point> approxToPoly(MatOfPoint2f contour, boolean useArcLength) {
        List<Point> pointsQuad = null;
        // The 40-pixel tolerance applies only when useArcLength is false, and the one call in this
        // class passes true.
        double approxDistance = 40; // default size for ignoring
        if (useArcLength) {
            // The tolerance is 2 percent of the closed perimeter, so a perimeter of 2000 gives a
            // tolerance of 40 pixels.
            approxDistance = Imgproc.arcLength(contour, true) * 0.02;
        }

        MatOfPoint2f approxCurve = new MatOfPoint2f();
        // approx corners
        Imgproc.approxPolyDP(contour, approxCurve, approxDistance, true);

        // only convex polygons are kept
        if (isConvex(approxCurve)) {
            pointsQuad = approxCurve.toList();

        }

        approxCurve.release();

        return pointsQuad;
    }

    public List<List<Point>> filterAndApproxToQuad(List<MatOfPoint> contours, double perimeterThreshold, double areaScreen) {
        List<List<Point>> candidateQuads = new ArrayList<>();

        for (MatOfPoint c : contours) {

            MatOfPoint2f matOfPoint2f = new MatOfPoint2f();
            c.convertTo(matOfPoint2f, CvType.CV_32FC2);

            // Measured as an open curve, so the closing segment is not counted.
            double perimeter = Imgproc.arcLength(matOfPoint2f, false);

            double area = Math.abs(Imgproc.contourArea(matOfPoint2f));
            
            /*
            Keep only contours whose perimeter is greater than perimeterThreshold
            and whose area is between 10% and 90% of the screen area.
            */
            if (perimeter > perimeterThreshold  && area > 0.1 * areaScreen
                    && area < 0.90 * areaScreen) {

                List<Point> approxQuad = approxToPoly(matOfPoint2f, true);
                // A null result means the polygon was not convex, and fewer than four vertices
                // rules out triangles.
                if (approxQuad != null && approxQuad.size() >= 4) {
                    candidateQuads.add(approxQuad);
                }
            }

            matOfPoint2f.release();
        }
        return candidateQuads;
    }
    /*
    Steps:
        find contours in src image using Imgproc.findContours
        loop through contours and filter by perimeter & area
        use Imgproc.approxPolyDP() to approximate shape
        use Imgproc.isContourConvex to validate 
     */
    @Override
    public List<List<Point>> findCandidateQuads(Mat src, String dbgFileName) {
        List<MatOfPoint> contours = new ArrayList<>();
        // findContours runs on a copy so that src stays untouched, whatever findContours does to
        // its input.
        Mat contourMat = src.clone();
        Mat hierarchy = new Mat();

        // RETR_LIST returns every contour, nested ones included, with no parent links, and
        // CHAIN_APPROX_SIMPLE stores only the endpoints of straight runs.
        Imgproc.findContours(contourMat, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        double area_screen = src.size().area();
        // For an 800x600 image the perimeter must exceed 700, and the area must lie between 48000
        // and 432000.
        double length_threshold = (src.height() + src.width()) * .5;

        List<List<Point>> quads = filterAndApproxToQuad(contours, length_threshold, area_screen);

        // The kept quads are plain Java point lists built by toList, so the contour Mats can be
        // released here.
        for (MatOfPoint contour : contours) {
            contour.release();
        }
        contourMat.release();

        hierarchy.release();

        return quads;
    }

    public boolean isConvex(MatOfPoint2f approx) {
        MatOfPoint intPoints = new MatOfPoint();
        // isContourConvex is given integer points (CV_32S)
        approx.convertTo(intPoints, CvType.CV_32S);

        boolean isContourConvex = Imgproc.isContourConvex(intPoints);

        intPoints.release();
        return isContourConvex;
    }
}
