/*
 * Compares only x, so points with equal x compare equal whatever their y.
 */
package com.solvavel.crop.dscan;

import java.util.Comparator;

import org.opencv.core.Point;

/**
 * Orders points left to right.
 */
public class XAxisComparator implements Comparator<Point> {
	@Override
	public int compare(Point a, Point b) {
		return Double.compare(a.x, b.x);
	}
}
