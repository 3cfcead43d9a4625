// Stand-in for OpenCV Android SDK's Utils: copies Bitmap pixels to and from a Mat in plain Java.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /** Fills mat with the bitmap's pixels as CV_8UC4, in RGBA order. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < argb.length; i++) {
            rgba[4 * i] = (byte) (argb[i] >> 16);
            rgba[4 * i + 1] = (byte) (argb[i] >> 8);
            rgba[4 * i + 2] = (byte) argb[i];
            rgba[4 * i + 3] = (byte) (argb[i] >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** Writes an 8-bit grey (C1), RGB (C3) or RGBA (C4) mat of the bitmap's size into the bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols(), h = mat.rows(), cn = mat.channels();
        if (w != bitmap.getWidth() || h != bitmap.getHeight() || mat.depth() != CvType.CV_8U) {
            throw new IllegalArgumentException("Mat " + mat + " does not fit the bitmap");
        }
        byte[] px = new byte[w * h * cn];
        mat.get(0, 0, px);
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) {
            int r = px[cn * i] & 0xff;
            int g = cn >= 3 ? px[cn * i + 1] & 0xff : r;
            int b = cn >= 3 ? px[cn * i + 2] & 0xff : r;
            int a = cn == 4 ? px[cn * i + 3] & 0xff : 0xff;
            argb[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(argb, 0, w, 0, 0, w, h);
    }
}
