package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * Groups Hough segments that cross roughly at right angles and uses their crossing points as
 * polygon vertices.
 */
public class HoughLineQuadFinder implements QuadFinder {

    private boolean approxToBoundRect = true;

    public HoughLineQuadFinder(boolean approxToBoundRect) {
        this.approxToBoundRect = approxToBoundRect;
    }

    public List<List<Point>> approxAndFilterQuads(List<List<Point>> connectedPoints) {
        List<List<Point>> candidatesQuadsList = new ArrayList<>();

        for (List<Point> pList : connectedPoints) {
            // Groups with fewer than four points are skipped, including groups emptied when two
            // groups were merged.
            if (pList.size() < 4) {
                continue;
            }

            // Four points are kept in the order they were collected. No corner sorting happens
            // here.
            if (pList.size() == 4) {
                candidatesQuadsList.add(pList); // no need to approx this list
            } else {
                Point[] points = new Point[pList.size()];
                pList.toArray(points);
                MatOfPoint2f contour2f = new MatOfPoint2f(points);

                MatOfPoint2f approxCurve = new MatOfPoint2f();
                // Epsilon is 2% of the closed perimeter, for example 40 px for a 2000 px
                // perimeter.
                double approxDistance = Imgproc.arcLength(contour2f, true) * 0.02;
                Imgproc.approxPolyDP(contour2f, approxCurve, approxDistance, true);
                List<Point> approxPoints = approxCurve.toList();

                if (approxPoints.size() == 4) {
                    candidatesQuadsList.add(approxPoints);
                } else {
                    // Both fallbacks always return four points, so every group with at least four
                    // points yields exactly one candidate.
                    if (approxToBoundRect) {
                        approxPoints = toBoundRect(pList);
                    } else {
                        approxPoints = toRotatedRect(contour2f);
                    }

                    candidatesQuadsList.add(approxPoints);
                }

                contour2f.release();
                approxCurve.release();
            }

        }

        return candidatesQuadsList;
    }

    public List<OCVLine> extractLines(Mat bwImage) {
        Mat rvecs = new Mat();
        // minLineLength is 20% of the shorter side, for example 150 px for a 1000x750 image. The
        // input must be 8-bit single-channel.
        double minSize = Math.min(bwImage.width(), bwImage.height()); 
        /*
        Function arguments :
            image: 8-bit, single-channel binary source image. The image may be modified by the function.

            lines: Output vector of lines. Each line is represented by a 4-element vector  , where
                    (x_1, y_1) and (x_2, y_2) are the ending points of each detected line segment.
            rho: Distance resolution of the accumulator in pixels.
            theta: Angle resolution of the accumulator in radians.
            threshold: Minimum number of votes a line needs to get from the Hough transform to be detected as a line.
            minLineLength: Minimum length a line needs to be to be detected.
            maxLineGap: Maximum allowed gap between points on the same line to link them.
        */
        Imgproc.HoughLinesP(bwImage, rvecs, 1 /*rho*/, Math.PI / 180 /*theta*/, 80 /*Threshold*/, minSize * 0.2 /*lineLength*/,
                10 /*lineGap*/);
        List<OCVLine> lineList = toOCVLines(rvecs);
        rvecs.release();

        return lineList;
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat image, String dbg) {
        List<OCVLine> lineList = extractLines(image);
        List<List<Point>> connectorContours = findConnectedLines(lineList, image.size());
        return approxAndFilterQuads(connectorContours);
    }

    /**
     * Each value in labelIndex is an index into connectedLinesPoints, because a new list is
     * appended exactly when the label advances.
     */
    public List<List<Point>> findConnectedLines(List<OCVLine> lineList, Size imageSize) {
        // [i]: lineList.get(i) | [value]: label or -1 //
        int[] labelIndex = new int[lineList.size()];
        for (int i = 0; i < labelIndex.length; i++) {
            labelIndex[i] = -1;
        }
        int cnt = 0;
        int label = cnt;
        List<List<Point>> connectedLinesPoints = new ArrayList<>();

        for (int i = 0, nextPos = i + 1; i < lineList.size(); ++i, nextPos = i + 1) {
            for (int j = nextPos; j < lineList.size(); ++j) {
                Point p = lineList.get(i).intersection(lineList.get(j));

                // check that the intersection lies inside the image, away from its border
                if (p.x > 2 && p.y > 2 && p.x < (imageSize.width - 2) && p.y < (imageSize.height - 2)) {
                    // The 2 px margin keeps crossings off the border, and it also rejects the
                    // (-1,-1) parallel marker.
                    double cosine = Math.abs(lineList.get(i).cosine(lineList.get(j)));
                    // check the lines cross at an angle between 60 and 120 degree // cos(60deg) = 0.5
                    if (cosine < .5) { // connected
                        if (labelIndex[i] == -1 && labelIndex[j] == -1) {
                            List<Point> pList = new ArrayList<>();
                            pList.add(p);
                            connectedLinesPoints.add(pList);

                            labelIndex[j] = label;
                            labelIndex[i] = label;

                            // there is a new connection
                            cnt++;
                            label = cnt;
                        } else if (labelIndex[i] == -1 && labelIndex[j] >= 0) {
                            connectedLinesPoints.get(labelIndex[j]).add(p);

                            labelIndex[i] = labelIndex[j];
                        } else if (labelIndex[i] >= 0 && labelIndex[j] == -1) {
                            connectedLinesPoints.get(labelIndex[i]).add(p);

                            labelIndex[j] = labelIndex[i];
                        } else if (labelIndex[i] >= 0 && labelIndex[j] >= 0) {
                            if (labelIndex[i] == labelIndex[j]) {
                                connectedLinesPoints.get(labelIndex[i]).add(p);
                            } else {
                                // The merged-from list is cleared but left in place so other
                                // labels stay valid indices. approxAndFilterQuads later drops it
                                // because it has fewer than four points. Every line of the
                                // merged-from group takes the new label, and p joins the group.
                                connectedLinesPoints.get(labelIndex[i]).addAll(connectedLinesPoints.get(labelIndex[j]));
                                connectedLinesPoints.get(labelIndex[j]).clear();
                                connectedLinesPoints.get(labelIndex[i]).add(p);

                                int mergedLabel = labelIndex[j];
                                for (int k = 0; k < labelIndex.length; k++) {
                                    if (labelIndex[k] == mergedLabel) {
                                        labelIndex[k] = labelIndex[i];
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return connectedLinesPoints;
    }

    public List<Point> toBoundRect(List<Point> pointList) {
        Mat mat = Converters.vector_Point_to_Mat(pointList);
        MatOfPoint mOP = new MatOfPoint(mat);

        Rect boundingRect = Imgproc.boundingRect(mOP);

        List<Point> newBoundingBox = new ArrayList<>(); // tl, tr, br, bl
        newBoundingBox.add(boundingRect.tl());
        newBoundingBox.add(new Point(boundingRect.tl().x + boundingRect.width, boundingRect.tl().y));
        // br() is (x + width, y + height), matching the tr and bl corners built beside it.
        newBoundingBox.add(boundingRect.br());
        newBoundingBox.add(new Point(boundingRect.tl().x, boundingRect.tl().y + boundingRect.height));

        mOP.release();
        return newBoundingBox;
    }

    public List<OCVLine> toOCVLines(Mat rvecs) {
        List<OCVLine> lineList = new ArrayList<>();

        // HoughLinesP gives one row per line; an empty result has zero rows and gives an empty list.
        for (int i = 0; i < rvecs.rows(); i++) {
            double[] vec = rvecs.get(i, 0);
            Point start = new Point(vec[0], vec[1]);
            Point end = new Point(vec[2], vec[3]);
            OCVLine line = new OCVLine(start, end);
            lineList.add(line);
        }
        return lineList;
    }

    /**
     * Corners come in RotatedRect.points order, not tl, tr, br, bl. Arrays.asList gives a
     * fixed-size list that cannot grow or shrink.
     */
    public List<Point> toRotatedRect(MatOfPoint2f contour2f) {
        RotatedRect rotatedRect = Imgproc.minAreaRect(contour2f);

        Point[] rect = new Point[4];
        rotatedRect.points(rect);

        return Arrays.asList(rect);
    }
}
