/*
 * A line segment whose endpoints can move. cosine and intersection treat it as the infinite line
 * through those endpoints, and isPointOnline checks only the segment's bounding box. extendTo
 * moves one endpoint out to a given point. Near-parallel pairs intersect at the sentinel (-1,-1),
 * and callers reject it with their in-image checks.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Point;

import unnamed.CommonHelpers;

public class OCVLine {

    private Point start;
    private Point end;

    public OCVLine(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public double cosine(OCVLine other) {
        return cosine(this.start, this.end, other.start, other.end);
    }

    public void extendTo(Point p) {
        // replace the endpoint that p lies beyond
        long x = Math.round(p.x - this.start.x);
        if (x < 0) {
            this.start = p;
        } else if (Math.round(p.x - this.end.x) > 0) {
            this.end = p;
        } else if (Math.round(p.y - this.start.y) > 0) {
            this.start = p;
        } else if (Math.round(p.y - this.end.y) < 0) {
            this.end = p;
        }
    }

    public Point getEnd() {
        return end;
    }

    public Point getStart() {
        return start;
    }

    public Point intersection(OCVLine l) {
        return intersection(this, l);
    }

    /**
     * The edges are inclusive, and since callers pass points already on the infinite line, this
     * box test tells whether the point falls within the segment.
     */
    public boolean isPointOnline(Point p) {
        if (p.x < Math.min(start.x, end.x)) {
            return false;
        }

        if (p.x > Math.max(start.x, end.x)) {
            return false;
        }

        if (p.y < Math.min(start.y, end.y)) {
            return false;
        }

        if (p.y > Math.max(start.y, end.y)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilder("St=[").append(start).append(" end=").append(end).append(" ]").toString();
    }

    /**
     * Gives the cosine of the angle between the vectors pt1-pt2 and pt0-pt3; the sign depends on
     * direction, so callers take the absolute value. For (1,0) and (1,1) it gives 0.707, and a
     * zero-length segment gives NaN.
     */
    public static double cosine(Point pt1, Point pt2, Point pt0, Point pt3) {
        double dx1 = pt1.x - pt2.x;
        double dy1 = pt1.y - pt2.y;
        double dx2 = pt0.x - pt3.x;
        double dy2 = pt0.y - pt3.y;
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx2 * dx2 + dy2 * dy2) * (dx1 * dx1 + dy1 * dy1));
    }

    public static Point intersection(OCVLine l1, OCVLine l2) {

        double x1 = l1.getStart().x;
        double x2 = l1.getEnd().x;
        double y1 = l1.getStart().y;
        double y2 = l1.getEnd().y;

        double x3 = l2.getStart().x;
        double x4 = l2.getEnd().x;
        double y3 = l2.getStart().y;
        double y4 = l2.getEnd().y;

        // This is the cross product of the two direction vectors, and it is zero when the lines
        // are parallel.
        double d = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);

        // Any |d| below Math.E (about 2.718) is treated as parallel.
        if (Math.abs(d) < Math.E) {
            return new Point(-1, -1);
        }

        Point pt = new Point();

        double b1 = x1 * y2 - y1 * x2;
        double b2 = x3 * y4 - y3 * x4;

        // For (0,0)-(10,0) and (5,-5)-(5,5), d = 100, b1 = 0 and b2 = 50, which gives x = 500/100
        // = 5 and y = 0.
        pt.x = (b1 * (x3 - x4) - b2 * (x1 - x2)) / d;
        pt.y = (b1 * (y3 - y4) - b2 * (y1 - y2)) / d;

        return pt;
    }

}
