/*
 * Drives the document scanner end to end under Robolectric, with native graphics and real OpenCV.
 * It covers capture through a camera shadow that returns a synthetic JPEG, then confirmation,
 * corner detection and cropping, colour adjustment, and PDF export to a target screen. Every test
 * shares the singleton data holder, which setUp empties and points at a plain Activity as target,
 * so images stored by one screen are what the next screen reads. Each next screen is built from
 * the intent the previous one started, because Robolectric records that intent rather than
 * launching it. The synthetic page has known corners, so detection and crop checks have exact
 * expected answers.
 */
package com.solvavel.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvavel.crop.activity.DSConfirmCapturedImage;
import com.solvavel.crop.activity.DSCropActivity;
import com.solvavel.crop.activity.DSDisplayCroppedImageActivity;
import com.solvavel.crop.activity.DSStackImageActivity;
import com.solvavel.crop.activity.DSTakePictureActivity;
import com.solvavel.crop.dscan.HoughLineQuadFinder;
import com.solvavel.crop.dscan.MultiThresholdQuadFinder;
import com.solvavel.crop.dscan.OCVLine;
import com.solvavel.crop.dscan.QuadUtil;
import com.solvavel.crop.dscan.ScanPreProcessorGaussian;
import com.solvavel.crop.dscan.ScanPreProcessorMedianBlur;
import com.solvavel.crop.dscan.SrcImageType;
import com.solvavel.crop.helper.DSCropColorMode;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.crop.view.DSCropView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives real bitmap pixels for the colour checks. The config swaps in
 * JpegCamera, so a shutter press yields a picture without camera hardware.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerTest.JpegCamera.class)
public class ScannerTest {

    /** The host's camera, except that a shot hands the test's JPEG to the capture callback. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow itself, so the test hands in data this
         * way; it must be set before the shutter is pressed, or the callback receives null.
         */
        static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback cb) {
            // Calls only the final JPEG callback, at once on the calling thread and with a null
            // camera; the shutter and raw callbacks are ignored, so the test can assert right
            // after performClick.
            cb.onPictureTaken(jpeg, null);
        }
    }

    /**
     * Logout callback handed to the capture screen in its start intent; it counts calls instead of
     * logging out.
     */
    public static class Logout implements LogoutCallBackInterface {
        /**
         * Static so the count is visible whichever instance the screen ends up calling; the test
         * resets it before the check.
         */
        static int calls;

        @Override
        public void cropAARlogout(Activity activity) {
            calls++;
        }
    }

    /**
     * Corners of the drawn document, clockwise from top left. Detection must land within 45 px of
     * each, and the PDF test crops to exactly these.
     */
    static final List<Point> DRAWN = Arrays.asList(new Point(160, 90), new Point(640, 120), new Point(680, 510), new Point(120, 480));
    /**
     * One singleton shared by all tests, hence the reset in setUp.
     */
    final DSDataHolder holder = DSDataHolder.getInstance();

    @Before
    public void setUp() {
        // Loads OpenCV's native code, which every Mat below needs, so a load failure stops the
        // test here.
        assertTrue(OpenCVLoader.initDebug());
        // Runs AsyncTask work inline on the calling thread, so detection, cropping and saving have
        // finished when the triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Drops images and settings that an earlier test left in the singleton.
        holder.releaseAll();
        // Set on the holder directly for the screens below that are built without a start intent.
        holder.setStatusBarType(DSDataHolder.STATUSBAR_WITH_LOGOUT);
        holder.setTargetActivity(Activity.class.getName());
    }

    /** 800x600 RGBA: a light quadrilateral on a dark background, or only the background. */
    static Mat page(boolean withDocument) {
        // Rows 600 by columns 800, so the image is 800 wide and 600 high, with an opaque grey-30
        // background.
        Mat m = new Mat(600, 800, CvType.CV_8UC4, new Scalar(30, 30, 30, 255));
        if (withDocument) {
            // The near-white fill against grey 30 gives strong edges on all four sides.
            Imgproc.fillPoly(m, Arrays.asList(new MatOfPoint(DRAWN.toArray(new Point[0]))), new Scalar(240, 240, 240, 255));
        }
        return m;
    }

    static void touch(View v) {
        // Sends a down then an up at (0,0) through dispatchTouchEvent, so the view's touch
        // handling runs; performClick would call only the click listener.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void idle() {
        // Runs every task queued on the main looper, such as results posted back from background
        // work or from dialog clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void captureConfirmMultiShotAndLogout() {
        Bitmap bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(page(true), bmp);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes the synthetic page as a JPEG at quality 90; these are the bytes the camera
        // shadow hands over.
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JpegCamera.jpeg = jpeg.toByteArray();
        // Registers camera 0, so the capture screen has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent start = new Intent().putExtra("targetActivity", Activity.class.getName())
                .putExtra("statusBarType", DSDataHolder.STATUSBAR_WITH_LOGOUT).putExtra("logout", new Logout());
        // setup() takes the screen through create, start and resume, so its views and camera are
        // ready before the first click.
        DSTakePictureActivity tp = Robolectric.buildActivity(DSTakePictureActivity.class, start).setup().get();

        tp.findViewById(R.id.cameraShutter).performClick();
        // The shutter press alone stores the image and opens the confirm screen, with no further
        // input.
        assertEquals(1, holder.getNumOfImages());
        assertEquals(560, holder.getImageAt(0).getPreviewImageBitmap().getWidth());
        Intent confirm = shadowOf(tp).getNextStartedActivity();
        assertEquals(DSConfirmCapturedImage.class.getName(), confirm.getComponent().getClassName());
        // Built from the intent the capture screen started.
        DSConfirmCapturedImage cc = Robolectric.buildActivity(DSConfirmCapturedImage.class, confirm).setup().get();
        // Done stores the full image on the holder and moves on to cropping.
        touch(cc.findViewById(R.id.cameraDoneButton));
        assertNotNull(holder.getImageAt(0).getImage());
        assertEquals(DSCropActivity.class.getName(), shadowOf(cc).getNextStartedActivity().getComponent().getClassName());

        // multi shot: each shot counts; Cancel drops them and stays in multi shot
        tp.findViewById(R.id.multiShot).performClick();
        tp.findViewById(R.id.cameraShutter).performClick();
        tp.findViewById(R.id.cameraShutter).performClick();
        assertEquals("2", ((TextView) tp.findViewById(R.id.imageCount)).getText().toString());
        // After Cancel the count is 0, but the mode stays multi shot, so the next shot starts a
        // fresh batch.
        touch(tp.findViewById(R.id.controlBarCancelButton));
        assertEquals(0, holder.getNumOfImages());
        assertEquals(DSDataHolder.MULTI_SHOT_MODE, holder.getShotMode());

        // statusBarType 1 shows the bar with the logout button
        Logout.calls = 0;
        // The status bar is the first child of topBar, and its last child is the logout button; a
        // layout change breaks this lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) tp.findViewById(R.id.topBar)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Exactly one call shows the button reached the callback passed in the start intent.
        assertEquals(1, Logout.calls);
    }

    @Test
    public void backLeavesTheCaptureScreen() {
        // No logout extra here, only the target and the bar type.
        Intent start = new Intent().putExtra("targetActivity", Activity.class.getName())
                .putExtra("statusBarType", DSDataHolder.STATUSBAR_WITH_LOGOUT);
        DSTakePictureActivity tp = Robolectric.buildActivity(DSTakePictureActivity.class, start).setup().get();
        // Back starts the target named in the intent and finishes the capture screen.
        tp.onBackPressed();
        Intent target = shadowOf(tp).getNextStartedActivity();
        assertEquals(Activity.class.getName(), target.getComponent().getClassName());
        // back to the screen that started the scanner, not a second one on top of it
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(tp.isFinishing());

        // multi shot with a shot and no target: confirming the dialog leaves as a plain back does
        tp = Robolectric.buildActivity(DSTakePictureActivity.class,
                new Intent().putExtra("statusBarType", DSDataHolder.STATUSBAR_WITH_LOGOUT)).setup().get();
        // Multi shot with a stored image makes back ask before leaving.
        tp.findViewById(R.id.multiShot).performClick();
        // Adds an image straight to the holder, as a shot would, without using the camera.
        holder.addImageData(new DSImageDataHolder(page(true), SrcImageType.RGBA, DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL));
        tp.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog click run before finishing is checked.
        idle();
        assertTrue(tp.isFinishing());
    }

    @Test
    public void detectCropColourModesAndAdjustments() {
        // The crop screen reads its image from the holder, so the image is added before the screen
        // is built.
        holder.addImageData(new DSImageDataHolder(page(true), SrcImageType.RGBA, DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL));
        DSCropActivity ca = Robolectric.buildActivity(DSCropActivity.class).setup().get();
        // Lets detection results posted to the main thread reach the screen and the holder.
        idle();
        // Both lists go through the same corner sort, so index i names the same corner in each.
        List<Point> found = QuadUtil.sortCornersOfPoly(holder.getImageAt(0).getSelectedDocCorners());
        List<Point> drawn = QuadUtil.sortCornersOfPoly(DRAWN);
        for (int i = 0; i < 4; i++) {
            // Each found corner must be within 45 px (Euclidean) of its drawn one. For example,
            // (150,100) for (160,90) is hypot(10,10), about 14 px, and passes.
            assertTrue(found + " vs " + drawn, Math.hypot(found.get(i).x - drawn.get(i).x, found.get(i).y - drawn.get(i).y) < 45);
        }
        // The crop view is placed as the first child of the resize container.
        assertTrue(((ViewGroup) ca.findViewById(R.id.resize)).getChildAt(0) instanceof DSCropView);
        // every side of the document is a Hough line, not only the first one found
        assertTrue(new HoughLineQuadFinder(false).extractLines(new ScanPreProcessorGaussian().preProcess(page(true), SrcImageType.RGBA)).size() >= 4);
        // the threshold passes read the grey image, not the edge pass's output: the page's own outline
        // joins the edge ring's two
        List<List<Point>> quads = new MultiThresholdQuadFinder().findCandidateQuads(
                new ScanPreProcessorMedianBlur().preProcess(page(true), SrcImageType.RGBA), null);
        // The set counts distinct quads, so one outline found by two passes counts once; three
        // distinct outlines are expected.
        assertEquals(3, new HashSet<>(quads).size());

        // Max selects the whole image, so the crop below is the full 800x600 rather than the drawn
        // document.
        touch(ca.findViewById(R.id.cropActivityMaxButton));
        touch(ca.findViewById(R.id.cropActivityDoneButton));
        Mat cropped = holder.getImageAt(0).getCropped();
        assertEquals(800, cropped.width());
        assertEquals(600, cropped.height());
        assertEquals(DSDisplayCroppedImageActivity.class.getName(), shadowOf(ca).getNextStartedActivity().getComponent().getClassName());

        // Built without an intent; it shows the cropped image stored on the holder.
        DSDisplayCroppedImageActivity dc = Robolectric.buildActivity(DSDisplayCroppedImageActivity.class).setup().get();
        ImageView shown = dc.findViewById(R.id.croppedImageView);
        // Pixel (5,5) lies on the background, which starts unchanged at grey 30.
        assertEquals(Color.rgb(30, 30, 30), ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));
        dc.findViewById(R.id.button1).performClick();
        // button1's mode turns that dark background pure black.
        assertEquals(Color.BLACK, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));
        dc.findViewById(R.id.button3).performClick();
        int centre = ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(400, 300);
        // After button3 the centre, inside the light document, has equal channels above 200, so it
        // is grey and still light.
        assertTrue(Color.red(centre) == Color.green(centre) && Color.green(centre) == Color.blue(centre) && Color.red(centre) > 200);

        // Opens the adjustment dialog, whose sliders change the shown bitmap as they move.
        dc.findViewById(R.id.displayDialogButton).performClick();
        // each slider keeps what the others set: grey 30, brightness +30, saturation +10 then +20
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.saturationSeekBar)).setProgress(90);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.brightnessSeekBar)).setProgress(80);
        assertEquals(Color.rgb(70, 70, 70), ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.saturationSeekBar)).setProgress(80);
        // If brightness were lost when saturation moved again, this read would be 50 (grey 30 plus
        // 20) instead of 80.
        assertEquals(Color.rgb(80, 80, 80), ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));
        touch(dc.findViewById(R.id.croppedImageDoneButton));
        // Done stores the adjustments and goes on to the page stack.
        assertEquals(DSStackImageActivity.class.getName(), shadowOf(dc).getNextStartedActivity().getComponent().getClassName());
        // the colour screen comes back with the saved adjustments
        dc = Robolectric.buildActivity(DSDisplayCroppedImageActivity.class).setup().get();
        touch(dc.findViewById(R.id.croppedImageDoneButton));
        // A fresh screen closed with Done and no changes still saves GREY and brightness 80, so it
        // reloaded the earlier choices.
        DSImageDataHolder.ImageProcessedParams saved = holder.getImageAt(0).getImageProcParams();
        assertEquals(DSCropColorMode.GREY, saved.mColorMode);
        assertEquals(80, saved.mBrightness);
    }

    @Test
    public void mergedLineGroupsKeepEveryCrossing() {
        // 0-2 and 1-4 cross first and start two groups; 2-4 joins them, then 5 (of the second) crosses 3
        int[][] ends = {{20, 40, 0, 40}, {0, 20, 40, 80}, {20, 20, 40, 60}, {0, 60, 40, 80}, {100, 60, 20, 80}, {60, 0, 0, 100}};
        List<OCVLine> lines = new ArrayList<>();
        for (int[] e : ends) {
            // Each row of ends is x1, y1, x2, y2 of one segment.
            lines.add(new OCVLine(new Point(e[0], e[1]), new Point(e[2], e[3])));
        }
        List<List<Point>> groups = new HoughLineQuadFinder(false).findConnectedLines(lines, new Size(100, 100));
        // Only non-empty groups are counted.
        groups.removeIf(List::isEmpty);
        assertEquals(1, groups.size());
        // All six lines must end in one group holding five points; a merge that dropped a crossing
        // would leave fewer.
        assertEquals(5, groups.get(0).size());
    }

    @Test
    public void blankImageFallsBackToInsetBounds() {
        // The background-only page has no document edges to find.
        holder.addImageData(new DSImageDataHolder(page(false), SrcImageType.RGBA, DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL));
        DSCropActivity ca = Robolectric.buildActivity(DSCropActivity.class).setup().get();
        idle();
        // The fallback is silent, with no edge-detection toast.
        assertFalse(ShadowToast.showedToast("Could not detect Doc edges"));
        // Fallback corners sit 20 px inside each border, clockwise from top left: 800 - 20 = 780
        // and 600 - 20 = 580.
        assertEquals(Arrays.asList(new Point(20, 20), new Point(780, 20), new Point(780, 580), new Point(20, 580)),
                holder.getImageAt(0).getSelectedDocCorners());
        touch(ca.findViewById(R.id.cropActivityDoneButton));
        // Cropping still succeeds with the fallback corners.
        assertTrue(holder.getImageAt(0).hasCropped());
    }

    @Test
    public void twoPagePdfGoesToTarget() throws Exception {
        // Two pages: the first unrotated in colour, the second with rotation 1 in grey, so the PDF
        // shows both orientations and both colour spaces.
        for (int rotate = 0; rotate < 2; rotate++) {
            DSImageDataHolder image = new DSImageDataHolder(page(true), SrcImageType.RGBA, DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL);
            // Crops to the drawn corners directly, without the crop screen.
            image.cropImage(DRAWN);
            image.setProcessedImageParams(new DSImageDataHolder.ImageProcessedParams(50, 50, 100,
                    rotate == 1 ? DSCropColorMode.GREY : DSCropColorMode.ORIGINAL), rotate);
            holder.addImageData(image);
        }
        DSStackImageActivity si = Robolectric.buildActivity(DSStackImageActivity.class).setup().get();
        // a PDF that cannot be written starts nothing and keeps the pages for another name
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DocCrop-PDFs/Busy.pdf").mkdirs());
        ((EditText) si.findViewById(R.id.documentNameEdit)).setText("Busy");
        // Saving under Busy must fail, because a directory already holds Busy.pdf's path.
        si.findViewById(R.id.croppedImageDoneButton).performClick();
        assertNull(shadowOf(si).getNextStartedActivity());
        // Nothing is started and both pages remain, so the user can retry under another name.
        assertEquals(2, holder.getNumOfImages());
        ((EditText) si.findViewById(R.id.documentNameEdit)).setText("Doc1");
        si.findViewById(R.id.croppedImageDoneButton).performClick();

        Intent target = shadowOf(si).getNextStartedActivity();
        assertEquals(Activity.class.getName(), target.getComponent().getClassName());
        // the crop screens above the target go
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The PDF is written to DocCrop-PDFs under external storage, named after the document name
        // field.
        File pdf = new File(Environment.getExternalStorageDirectory(), "DocCrop-PDFs/Doc1.pdf");
        assertEquals(pdf.getAbsolutePath(), target.getStringExtra(DSStackImageActivity.CROP_PDF_FILE_PATH));
        // ISO-8859-1 maps each byte to one char, so binary image streams cannot break the text
        // searches.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.contains("/Count 2") && text.contains("/Title (Type-2-Cropping)"));
        // Matches each page box in file order; the first page is wide and the second tall, since
        // rotation swaps width and height.
        Matcher boxes = Pattern.compile("/MediaBox \\[0 0 ([\\d.]+) ([\\d.]+)\\]").matcher(text);
        assertTrue(boxes.find());
        assertEquals("842.00 595.00", boxes.group(1) + " " + boxes.group(2));
        assertTrue(boxes.find());
        assertEquals("595.00 842.00", boxes.group(1) + " " + boxes.group(2));
        // Image sizes and colour spaces follow the same swap: the colour page as DeviceRGB, the
        // grey page as DeviceGray.
        assertTrue(text.contains("/Width 799 /Height 600 /ColorSpace /DeviceRGB"));
        assertTrue(text.contains("/Width 600 /Height 799 /ColorSpace /DeviceGray"));
    }
}
