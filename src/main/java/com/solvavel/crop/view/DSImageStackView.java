/*
 * Fits the bitmap into the view less the sheets' spread on each axis and centres image and sheets
 * together. It then paints the grey sheets from the back forward, and the bitmap last on top.
 */
package com.solvavel.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solvavel.crop.helper.DSImageDataHolder;

/**
 * Shows the first page fitted into the view, with one offset sheet behind it for every further
 * page. A null bitmap shows nothing.
 */
public class DSImageStackView extends View {

    /**
     * Shift of each sheet to the right and down, in view pixels.
     */
    private static final int SHEET_OFFSET = 12;

    private Bitmap mBitmapImg;
    private int mNumOfImages;
    private final Paint mSheetPaint = new Paint();

    public DSImageStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSheetPaint.setColor(Color.LTGRAY);
    }

    public void setBitmapImage(Bitmap bitmap, int numOfImages) {
        mBitmapImg = bitmap;
        mNumOfImages = numOfImages;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap is skipped, since drawing one would throw.
        if (mBitmapImg == null || mBitmapImg.isRecycled()) {
            return;
        }
        // One sheet per page after the first, and none for zero or one page; 3 pages give 2 sheets
        // and a 24-pixel spread.
        int sheets = Math.max(mNumOfImages - 1, 0);
        double scale = DSImageDataHolder.getScaleFactorToFit(mBitmapImg.getWidth(), mBitmapImg.getHeight(),
                getWidth() - sheets * SHEET_OFFSET, getHeight() - sheets * SHEET_OFFSET);
        float w = (float) (mBitmapImg.getWidth() * scale), h = (float) (mBitmapImg.getHeight() * scale);
        float left = (getWidth() - w - sheets * SHEET_OFFSET) / 2f, top = (getHeight() - h - sheets * SHEET_OFFSET) / 2f;
        // The farthest sheet goes first, so each nearer sheet and finally the bitmap paint over
        // it.
        for (int i = sheets; i > 0; i--) {
            float d = i * SHEET_OFFSET;
            canvas.drawRect(left + d, top + d, left + d + w, top + d + h, mSheetPaint);
        }
        canvas.drawBitmap(mBitmapImg, null, new RectF(left, top, left + w, top + h), null);
    }
}
