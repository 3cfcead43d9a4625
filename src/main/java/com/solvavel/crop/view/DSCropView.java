/*
 * Maps image pixels to the screen with one fit scale and centring offsets, both to draw and to
 * turn touches back into image pixels. The corners start from the holder's selection, or else the
 * image bounds. setCorners sorts and copies them, drags move the nearest handle, and
 * getSelectedCropPoints checks the quad before writing it back to the holder.
 */
package com.solvavel.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.solvavel.crop.dscan.QuadUtil;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

/**
 * Shows one holder image fitted and centred in the view, with the four crop corners (tl, tr, br,
 * bl, in image pixels) as handles the user drags.
 */
public class DSCropView extends View {

    private static final float HANDLE_RADIUS = 24f;
    /**
     * Grab reach in view pixels; onTouchEvent divides it by the scale so it stays the same size on
     * screen.
     */
    private static final float TOUCH_RADIUS = 80f;

    private final DSImageDataHolder mImageHolder;
    private Bitmap mBitmap;
    private List<Point> mCorners;
    /**
     * Index in mCorners of the handle being dragged, or -1 when none is held.
     */
    private int mDragIdx = -1;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DSCropView(Context context, int imageIndex) {
        super(context);
        mImageHolder = DSDataHolder.getInstance().getImageAt(imageIndex);
        mLinePaint.setColor(Color.GREEN);
        mLinePaint.setStrokeWidth(4f);
        mHandlePaint.setColor(Color.GREEN);
        loadImage();
    }

    private void loadImage() {
        mBitmap = mImageHolder.getOriginalBitmap();
        List<Point> selected = null;
        try {
            selected = mImageHolder.getSelectedDocCorners();
        } catch (RuntimeException e) {
            // detection failed: the corners start at the image bounds
        }
        setCorners(selected);
    }

    /** Takes a sorted copy of the given corners; a missing or unsortable list gives the image bounds. */
    private void setCorners(List<Point> corners) {
        mCorners = null;
        if (corners != null && corners.size() >= 4) {
            try {
                // Copied into new points so drags never move the caller's points or the holder's
                // points.
                mCorners = copy(QuadUtil.sortCornersOfPoly(corners));
            } catch (IndexOutOfBoundsException e) {
                mCorners = null;
            }
        }
        if (mCorners == null) {
            mCorners = boundsOf(mBitmap);
        }
        invalidate();
    }

    /**
     * Includes the last pixel: a 100x50 bitmap gives (0,0), (99,0), (99,49) and (0,49).
     */
    private static List<Point> boundsOf(Bitmap bmp) {
        double w = bmp.getWidth() - 1, h = bmp.getHeight() - 1;
        return new ArrayList<>(Arrays.asList(new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)));
    }

    private static List<Point> copy(List<Point> points) {
        List<Point> copied = new ArrayList<>();
        for (Point p : points) {
            copied.add(new Point(p.x, p.y));
        }
        return copied;
    }

    private double scale() {
        return DSImageDataHolder.getScaleFactorToFit(mBitmap.getWidth(), mBitmap.getHeight(), getWidth(), getHeight());
    }

    private double offsetX() {
        // Centres the scaled image: a 1080-wide view and a 2000-wide image at scale 0.5 leave
        // (1080 - 1000) / 2 = 40 pixels on each side.
        return (getWidth() - mBitmap.getWidth() * scale()) / 2;
    }

    private double offsetY() {
        return (getHeight() - mBitmap.getHeight() * scale()) / 2;
    }

    public void maximiseFlexiQuadBounds() {
        if (mBitmap != null) {
            mCorners = boundsOf(mBitmap);
            invalidate();
        }
    }

    public void resetToDetectedPoints() {
        if (mBitmap == null) {
            return;
        }
        try {
            setCorners(mImageHolder.getOriginalDetectedDocCorners());
        } catch (RuntimeException e) {
            setCorners(null);
        }
    }

    /** Turns the image 90 degrees clockwise; the corners turn with it. */
    public void rotate() {
        if (mBitmap == null) {
            return;
        }
        // the holder turns its detected corners with the image; the shown ones are turned here
        mImageHolder.rotateOriginalImage();
        mBitmap.recycle();
        mBitmap = mImageHolder.getOriginalBitmap();
        // Clockwise in pixels: new x = new width - 1 - old y, and new y = old x. A 200x100 image's
        // corner (199, 0) becomes (99, 199) in the 100x200 result.
        for (Point p : mCorners) {
            double x = p.x;
            p.x = mBitmap.getWidth() - 1 - p.y;
            p.y = x;
        }
        // Re-sorted because the old bl corner is now the top-left, so the list order no longer
        // reads tl, tr, br, bl.
        setCorners(mCorners);
    }

    /**
     * The corners in image pixels, in tl, tr, br, bl order, also kept as the image's selection.
     * Null when there is no image or the corners do not form a convex quad.
     */
    public List<Point> getSelectedCropPoints() {
        // An area below 1 catches collapsed or collinear corners; the convexity test rejects
        // dented quads and crossed ones left by dragging handles past each other.
        if (mBitmap == null || QuadUtil.quadArea(mCorners) < 1
                || !Imgproc.isContourConvex(new MatOfPoint(mCorners.toArray(new Point[0])))) {
            return null;
        }
        // The holder and the caller each get their own copy, so a later drag of mCorners changes
        // neither.
        mImageHolder.setSelectedDocCorners(copy(mCorners));
        return copy(mCorners);
    }

    public void releaseBitmap() {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        // With no bitmap, drawing and touch do nothing, and rotate, reset, maximise and the
        // selection return early or return null.
        mBitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        double s = scale();
        float ox = (float) offsetX(), oy = (float) offsetY();
        // Draws into the centred rectangle; each corner maps the same way, as view = offset +
        // image * scale.
        canvas.drawBitmap(mBitmap, null,
                new RectF(ox, oy, ox + (float) (mBitmap.getWidth() * s), oy + (float) (mBitmap.getHeight() * s)), null);
        for (int i = 0; i < mCorners.size(); i++) {
            Point a = mCorners.get(i), b = mCorners.get((i + 1) % mCorners.size());
            canvas.drawLine(ox + (float) (a.x * s), oy + (float) (a.y * s), ox + (float) (b.x * s), oy + (float) (b.y * s), mLinePaint);
            canvas.drawCircle(ox + (float) (a.x * s), oy + (float) (a.y * s), HANDLE_RADIUS, mHandlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        double s = scale();
        double x = (event.getX() - offsetX()) / s, y = (event.getY() - offsetY()) / s;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragIdx = -1;
                // Reach in image pixels, shrunk by each nearer corner so the closest one wins; at
                // scale 0.5 the 80 view pixels reach 160 image pixels.
                double nearest = TOUCH_RADIUS / s;
                for (int i = 0; i < mCorners.size(); i++) {
                    double d = Math.hypot(mCorners.get(i).x - x, mCorners.get(i).y - y);
                    if (d <= nearest) {
                        nearest = d;
                        mDragIdx = i;
                    }
                }
                // Returning false when no handle is near means this view gets no further events of
                // that gesture.
                return mDragIdx >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mDragIdx >= 0) {
                    // Clamped to the pixel range, so dragging off the image leaves the handle on
                    // its edge.
                    mCorners.get(mDragIdx).x = Math.max(0, Math.min(mBitmap.getWidth() - 1, x));
                    mCorners.get(mDragIdx).y = Math.max(0, Math.min(mBitmap.getHeight() - 1, y));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragIdx = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
