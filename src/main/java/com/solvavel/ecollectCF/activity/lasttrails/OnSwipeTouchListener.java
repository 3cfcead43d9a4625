/*
 * Feeds every touch into a GestureDetector and turns a qualifying horizontal fling into a call to
 * onSwipeRight or onSwipeLeft, both empty here.
 */
package com.solvavel.ecollectCF.activity.lasttrails;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports a horizontal fling as a swipe; override onSwipeRight and onSwipeLeft.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	private static final int SWIPE_DISTANCE = 100;
	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event keeps the rest of the gesture coming to this
				// listener, which the detector needs to report a fling.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// e1 can be null when the detector did not see the down event of this gesture.
				if (e1 == null) {
					return false;
				}
				float diffX = e2.getX() - e1.getX();
				// A fling counts only if it moves at least 100 px sideways and further sideways
				// than vertically. dx -150 with dy 40 is a left swipe; dx 80, or dx 120 with dy
				// 130, is ignored.
				if (Math.abs(diffX) < SWIPE_DISTANCE || Math.abs(diffX) < Math.abs(e2.getY() - e1.getY())) {
					return false;
				}
				if (diffX > 0) {
					onSwipeRight();
				} else {
					onSwipeLeft();
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}
}
