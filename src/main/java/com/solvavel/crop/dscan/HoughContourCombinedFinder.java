package com.solvavel.crop.dscan;

import java.io.File;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import unnamed.CommonHelpers;

/**
 * this is not a special Hough : We use Hough to find image lines and draw them onto the image
 * then we send the modified image to contour method for additional quad finding
 * 
 */
public class HoughContourCombinedFinder extends HoughLineQuadFinder {

    public HoughContourCombinedFinder(boolean approxQuadToBoundRect) {
        super(approxQuadToBoundRect);
    }

    /**
     * Lines are first extended to their near-perpendicular crossings so that corners close up. The
     * dilate with an empty kernel then uses a 3x3 rectangle to thicken the strokes.
     */
    public Mat createMatWithHL(Mat src, List<OCVLine> lines) {
        Mat targetMat = Mat.zeros(src.size(), CvType.CV_8UC1);

        extendLines(targetMat, lines);
        drawLines(targetMat, lines);

        Imgproc.dilate(targetMat, targetMat, new Mat());
        return targetMat;
    }

    public void drawLines(Mat targetMat, List<OCVLine> lineList) {
        // On a single-channel Mat only the first component, 255, is drawn. Lines are 2 px thick
        // and 8-connected.
        Scalar scalarWhite = new Scalar(255, 0, 0);

        for (OCVLine line : lineList) {
            Imgproc.line(targetMat, line.getStart(), line.getEnd(), scalarWhite, 2, 8, 0);
        }

    }

    /**
     * The file is written next to fileName with cnt as a prefix, for example "/tmp/a.png" and 3
     * give "/tmp/3-a.png".
     */
    public void dumpDebuginfo(Mat contourMat, int cnt, String fileName) {
        File f = new File(fileName);
        String parent = f.getParent();
        String childname = cnt + "-" + f.getName();

        String fullpathname = CommonHelpers.newBuilder(parent).append(File.separator).append(childname).toString();

        Imgcodecs.imwrite(fullpathname, contourMat);
    }

    public void extendLines(Mat src, List<OCVLine> lineList) {

        // Each unordered pair of lines is visited once.
        for (int i = 0, nextPos = i + 1; i < lineList.size(); ++i, nextPos = i + 1) {
            for (int j = nextPos; j < lineList.size(); ++j) {

                OCVLine li = lineList.get(i);
                OCVLine lj = lineList.get(j);

                // Near-parallel lines yield (-1,-1), which the bounds check below rejects.
                Point intersectionPoint = li.intersection(lj);
                // check that the intersection lies inside the image
                if (intersectionPoint.x > 0 && intersectionPoint.y > 0 && intersectionPoint.x < src.width()
                        && intersectionPoint.y < src.height()) {
                    double checkAngleCos = Math.abs(li.cosine(lj));

                    // |cos| < 0.3 accepts crossing angles between about 72.5 and 107.5 degrees.
                    if (checkAngleCos < .3) {
                        // extendTo changes the line in place, so later pairs see the extended
                        // endpoints.
                        if (!li.isPointOnline(intersectionPoint)) {
                            // extend li till it reach this point
                            li.extendTo(intersectionPoint);
                        }
                        if (!lj.isPointOnline(intersectionPoint)) {
                            // extend lj till it reach this point
                            lj.extendTo(intersectionPoint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat src, String dbFileName) {
        List<OCVLine> lineList = extractLines(src);

        // The lines are drawn onto the caller's Mat, not onto a copy.
        drawLines(src, lineList);

        QuadFinderContourMethod quadFinder = new QuadFinderContourMethod();
        return quadFinder.findCandidateQuads(src, dbFileName);
    }
}
