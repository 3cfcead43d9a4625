package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Point;

/**
 * Helpers for four-corner polygons held as lists of OpenCV points in image pixel coordinates.
 */
public class QuadUtil {

	/**
	 * Get biggest area quad from a list of quads
	 */
	public static List<Point> biggestQuad(List<List<Point>> quads) {
		if(quads == null || quads.size() == 0) {
			return null;
		}
		if(quads.size() == 1) {
			return quads.get(0);
		}
		List<Point> biggestQuad = null;
		// Starting below zero lets a zero-area quad still be returned. On ties the earlier quad
		// wins.
		double maxArea = -1;
		for(List<Point> quad: quads) {
			double quadArea = quadArea(quad);
			if (quadArea > maxArea) {
				maxArea = quadArea;
				biggestQuad = quad;
			}
		}
		return biggestQuad;
	}

	/**
	 * Get mass center of a polygon
	 */
	public static Point getPolygonMassCenter(List<Point> quad) {
		Point massCenter = new Point(0d, 0d);
		for (Point c: quad) {
			massCenter.x += c.x;
			massCenter.y += c.y;
		}
		// An empty list gives NaN coordinates, since 0 times 1/0 is NaN.
		massCenter.x *= (1d / quad.size());
		massCenter.y *= (1d / quad.size());
		return massCenter;
	}

	/**
	 * @param quad	Quad to rotate
	 * @param angle	Angle to rotate quad by
	 * @return	Returns a copy of quad rotated on it's center by angle given
	 */
	public static List<Point> getRotatedQuad(List<Point> quad, int angle) {
		Point center = getPolygonMassCenter(quad);

		double rad = Math.toRadians(angle);
		double sn = Math.sin(rad), cs = Math.cos(rad);

		List<Point> rotQuad = new ArrayList<>();
		for(Point c: quad) {
			Point rot = new Point();
			// Rotates about the mass center. With y pointing down, angle 90 moves (cx+1, cy) to
			// (cx, cy+1), directly below the center.
			rot.x = center.x + (c.x - center.x) * cs - (c.y - center.y) * sn;
			rot.y = center.y + (c.x - center.x) * sn + (c.y - center.y) * cs;
			rotQuad.add(rot);
		}
		return rotQuad;
	}

	/**
	 * Get a scaled copy of quad
	 */
	public static List<Point> getScaledQuad(List<Point> quad, double scaleFactor) {
		List<Point> scaledQuad = new ArrayList<>();
		for(Point c : quad) {
			// Scales about the origin, not the center, so corners found on a resized image map
			// back by the inverse factor.
			scaledQuad.add(new Point(c.x * scaleFactor, c.y * scaleFactor));
		}
		return scaledQuad;
	}


	/**
	 * Get area of a polygon
	 *
	 * @param polyCoords
	 * 		Polygon points in a list
	 *
	 * @return
	 * 		Area of polygon in square dimension (eg, pixels, inches etc)
	 */
	public static double quadArea(List<Point> polyCoords) {
		double area = 0;
		int elements = polyCoords.size();
		for(int i = 0; i < elements; i++) {
			// Shoelace sum over consecutive vertex pairs, wrapping last to first. Square
			// (0,0),(2,0),(2,2),(0,2): terms 0+4+4+0 = 8, area 8/2 = 4. Fewer than three points
			// give 0.
			area += polyCoords.get(i % elements).x * polyCoords.get( (i+1) % elements).y;
			area -= polyCoords.get( (i+1) % elements).x * polyCoords.get( i % elements).y;
		}
		// Taking the absolute value makes clockwise and counter-clockwise vertex order give the
		// same area.
		return Math.abs(area / 2d);
	}

	/**
	 * Sort corners of a polygon in order:
	 * Top left > Top right > bottom right > bottom left
	 */
	public static List<Point> sortCornersOfPoly(List<Point> corners) {
		Point polyCenter = getPolygonMassCenter(corners);

		List<Point> topCrns = new ArrayList<>(),
							bottomCrns = new ArrayList<>();

		/* Separate top and bottom corners */
		for(Point c: corners) {
			// Points level with the center count as bottom. If every corner falls on one side, the
			// other list is empty and get(0) throws IndexOutOfBoundsException.
			if (c.y < polyCenter.y) {
				topCrns.add(c);
			} else {
				bottomCrns.add(c);
			}
		}

		/* Sort top corners */
		Collections.sort(topCrns, new XAxisComparator());

		/* Sort bottom corners */
		Collections.sort(bottomCrns, new XAxisComparator());

		Point topLeft = topCrns.get(0);
		Point topRight = topCrns.get(topCrns.size() -1);
		Point bottomLeft = bottomCrns.get(0);
		Point bottomRight = bottomCrns.get(bottomCrns.size() -1);

		return Arrays.asList(topLeft,topRight,bottomRight,bottomLeft);

	}

}
