/*
 * Shows one cropped image from the shared DSDataHolder and lets the user choose a colour mode,
 * tune contrast, brightness and saturation in a dialog above the control bar, rotate the view in
 * quarter turns, delete everything, or confirm. Three OpenCV Mats are held: a private copy of the
 * cropped image, the colour-mode result that every slider change starts from, and the Mat on
 * display, which is written into one reused Bitmap. onResume loads the image at the holder's crop
 * index and its saved parameters, then triggers the click of the matching colour-mode button. Done
 * writes the parameters and rotation back and moves on. Every exit path runs cleanUpActivity,
 * which releases the native Mats and recycles the bitmap.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.crop.R;
import com.solvavel.crop.dscan.DScanner;
import com.solvavel.crop.dscan.SrcImageType;
import com.solvavel.crop.helper.DSCropColorMode;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class DSDisplayCroppedImageActivity extends Activity {

    private static final String TAG = "com.solvavel.crop::DisplayCroppedImageActivity";

    private Button mBtnAuto;
    private Button mBtnOriginal;
    private Button mBtnGrey;
    private Button mBtnBack;
    private Button mBtnRotate;
    private ToggleButton mTglBtnWave;
    private Button mBtnDelete;
    private Button mBtnDone;
    private TextView mTxtVwImageCount;

    private Dialog mWaveParamDialog;
    private LinearLayout mLLytGreyBtn;
    private LinearLayout mLLytAutoBtn;
    private LinearLayout mLLytOriginalBtn;

    private ImageView mImgVwDisplay;
    private LinearLayout mStatusBarLayout;
    /**
     * Quarter turns applied with View.setRotation, so the pixels themselves are never rotated
     * here; the count is stored with the parameters on Done and reset to 0 in cleanUpActivity.
     */
    private int mRotationCount = 0;
    /**
     * Index into the holder's images, read in getImageFromHolder and advanced by
     * doneColorCorrection in multi-shot mode.
     */
    private int mImageIndex;

    private SeekBar mSeekBarContrast;
    private SeekBar mSeekBarBrightness;
    private SeekBar mSeekBarSaturation;

    private AlertDialog mConfirmDialog;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    private DSDataHolder mDHolder;

    private Bitmap mBitMapToDisplay;
    /**
     * A clone owned by this activity, so releasing it does not release the Mat kept in the holder.
     */
    private Mat mMatOriginal;
    private Mat mMatToDisplay;
    /**
     * Base for the sliders: the unadjusted colour-mode result, so each slider move is recomputed
     * from it rather than stacking on the previous display.
     */
    private Mat mMatForWaveParams;

    private DSImageDataHolder.ImageProcessedParams mWaveParams = new DSImageDataHolder.ImageProcessedParams(
            DSImageDataHolder.DEFAULT_BRIGHTNESS, DSImageDataHolder.DEFAULT_CONTRAST,
            DSImageDataHolder.DEFAULT_SATURATION, DSImageDataHolder.DEFAULT_COLOR_MODE);

    // used to initialize and manage wave params dialog
    private View.OnClickListener mWaveParamButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // set toggle btn to checked state
            mTglBtnWave.setChecked(true);

            // restore seekbars to last settings
            mSeekBarContrast.setProgress(mWaveParams.mContrast);
            // Setting a progress that differs from the current one fires onProgressChanged, which
            // re-renders the display from the wave base with the restored values.
            mSeekBarBrightness.setProgress(mWaveParams.mBrightness);
            mSeekBarSaturation.setProgress(mWaveParams.mSaturation);

            // the control bar has its height by now, so the dialog sits above it
            initWaveDialogWindowParams(mWaveParamDialog.getWindow());
            mWaveParamDialog.show();
        }
    };

    /**
     * The holder is a singleton taken at construction, so it is available before onCreate runs.
     */
    public DSDisplayCroppedImageActivity() {
        mDHolder = DSDataHolder.getInstance();
    }

    /**
     * Uses the horizontal physical density over the 160 dpi baseline; for example 10 dp on a
     * screen with xdpi 320 gives round(320 / 160 * 10) = 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getApplicationContext().getResources();
        // below statement converts dp to equivalent px (pixels)
        return Math.round(r.getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * dp);
    }

    /**
     * Releasing frees the Mat's native memory, and nulling the field afterwards lets these clean
     * methods and the setters be called again without a second release.
     */
    private void cleanOriginal() {
        if (mMatOriginal != null) {
            mMatOriginal.release();
        }

        mMatOriginal = null;
    }

    private void cleanMatToDisplay() {
        if (mMatToDisplay != null) {
            mMatToDisplay.release();
        }

        mMatToDisplay = null;
    }

    private void cleanMatForWaveParams() {
        if (mMatForWaveParams != null) {
            mMatForWaveParams.release();
        }

        mMatForWaveParams = null;
    }

    /**
     * Recycle frees the bitmap's pixel memory; callers must detach it from the ImageView first, as
     * cleanAllImages does.
     */
    private void cleanBitmap() {
        if (mBitMapToDisplay != null) {
            mBitMapToDisplay.recycle();
        }

        mBitMapToDisplay = null;
    }

    /**
     * Keeps a single bitmap across slider updates, allocating a new one sized to the original only
     * when none exists or the width differs; Utils.matToBitmap then copies the Mat's pixels into
     * it.
     */
    private void updateBitMapToDisplay(Mat mat) {

        if (mBitMapToDisplay != null) {
            if (mBitMapToDisplay.getWidth() != mat.width()) {
                cleanBitmap();
            }
        }

        if (mBitMapToDisplay == null) {
            mBitMapToDisplay = Bitmap.createBitmap(getOriginal().width(), getOriginal().height(),
                    Bitmap.Config.ARGB_8888);
        }
        Utils.matToBitmap(mat, mBitMapToDisplay);

    }

    // update the image on display
    private void updateDisplay(Mat mat) {
        mImgVwDisplay.setImageBitmap(null); // cleans image from view
        mImgVwDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The bitmap is overwritten in place, so it is set on the view again and the view
        // invalidated so the new pixels are drawn.
        updateBitMapToDisplay(mat);

        mImgVwDisplay.setImageBitmap(getBitMapToDisplay());
        mImgVwDisplay.invalidate();
    }

    /**
     * Set the mat to display and clean the previous display mat
     */
    private void setMatToDisplay(Mat mat) {
        // The previous display Mat is released, so the Mat passed in must not be held by another
        // field; the colour handlers pass a fresh Mat and store a clone of it as the wave base.
        cleanMatToDisplay();
        mMatToDisplay = mat;
    }

    private void setMatForWaveParams(Mat mat) {
        cleanMatForWaveParams();
        mMatForWaveParams = mat;
    }

    private void setOriginal(Mat mat) {
        cleanOriginal();
        if (mat == null) {
            mMatOriginal = null;
            return;
        }

        // Stores a copy, so the caller keeps ownership of the Mat it passed.
        mMatOriginal = mat.clone();
    }

    private Mat getOriginalClone() {
        if (mMatOriginal != null) {
            // Returns a copy the caller owns and may release; originalColor uses it so the display
            // Mat never aliases the original.
            return mMatOriginal.clone();
        }
        return null;
    }

    private Mat getOriginal() {
        // Returns the owned Mat itself, so callers may read it but must not release it.
        return mMatOriginal;
    }

    private Bitmap getBitMapToDisplay() {
        return mBitMapToDisplay;
    }

    private Mat getMatToDisplay() {
        return mMatToDisplay;
    }

    private Mat getMatForWaveParams() {
        return mMatForWaveParams;
    }

    private Mat getMatToDisplayClone() {
        // The clone gives the wave base its own Mat, so display and base can each be released
        // independently.
        return mMatToDisplay.clone();
    }

    // getting the mat of the current image user is editing
    private void getImageFromHolder() {
        // The index is read first because the cropped Mat is looked up by it.
        mImageIndex = mDHolder.getCropActivityImageIndex();
        setOriginal(mDHolder.getImageAt(mImageIndex).getCropped());
    }

    // fetch the parameters of the current image user is editing
    private void getImageParamsFromHolder() {
        // Must run after getImageFromHolder, since it relies on mImageIndex.
        mWaveParams = mDHolder.getImageAt(mImageIndex).getImageProcParams();
    }

    // reset the wave params to default values
    private void resetWaveParams() {
        // Colour mode is left unchanged; the colour handlers set it right after calling this.
        mWaveParams.mContrast = DSImageDataHolder.DEFAULT_CONTRAST;
        mWaveParams.mBrightness = DSImageDataHolder.DEFAULT_BRIGHTNESS;
        mWaveParams.mSaturation = DSImageDataHolder.DEFAULT_SATURATION;
    }

    public void cleanAllImages() {
        cleanOriginal();
        cleanMatToDisplay();
        // The view lets go of the bitmap before it is recycled below, so it never draws recycled
        // pixels.
        mImgVwDisplay.setImageBitmap(null);

        cleanBitmap();
        cleanMatForWaveParams();
    }

    // common cleanup methods to do whenever leaving the activity
    private void cleanUpActivity() {
        // The counter and the view's rotation are both reset so the next image starts upright.
        mRotationCount = 0;
        mImgVwDisplay.setRotation(0);
        resetWaveParams();
        cleanAllImages();
    }

    // SHARED INITIALIZATION FUNCTIONS
    private void initializeViews() {

        mLLytGreyBtn = findViewById(R.id.bAndWButtonLayout);
        mLLytAutoBtn = findViewById(R.id.autoButtonLayout);
        mLLytOriginalBtn = findViewById(R.id.originalButtonLayout);

        mBtnAuto = findViewById(R.id.button1);
        mBtnOriginal = findViewById(R.id.button2);
        mBtnGrey = findViewById(R.id.button3);
        mBtnBack = findViewById(R.id.backButton);
        mBtnRotate = findViewById(R.id.rotateButton);
        mTglBtnWave = findViewById(R.id.displayDialogButton);
        mBtnDelete = findViewById(R.id.deleteDisplayCrop);
        mBtnDone = findViewById(R.id.croppedImageDoneButton);
        mTxtVwImageCount = findViewById(R.id.imageCount);
        mImgVwDisplay = findViewById(R.id.croppedImageView);

        // remove the image counter display for single shot mode
        if (mDHolder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE) {
            mTxtVwImageCount.setVisibility(View.INVISIBLE);
        }

        mStatusBarLayout = findViewById(R.id.topBar);

        View statusBarLayout;
        // The status bar without logout uses the registration layout. Any other value uses the
        // default one.
        if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
            statusBarLayout = getLayoutInflater().inflate(R.layout.cropstatusbar_registration,
                    mStatusBarLayout, false);
        } else {
            statusBarLayout = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout,
                    false);
        }

        // Inflated with attachToRoot false so the parent supplies the layout params, then added
        // explicitly.
        mStatusBarLayout.addView(statusBarLayout);
    }

    private void initWaveParamDialog() {
        // Built in onCreate before initializeViews, because initWaveParamDialogSeekBarListeners
        // takes the seekbars from this dialog's content.
        mWaveParamDialog = new Dialog(this, R.style.DialogTheme);

        mWaveParamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mWaveParamDialog.setContentView(R.layout.progress_dialog);

        Window waveParamDialogWindow = mWaveParamDialog.getWindow();
        // Before the first layout pass the control bar reports a height of 0, so the offset set
        // here is only the 10 dp margin; the toggle's click listener recalculates it before each
        // show.
        initWaveDialogWindowParams(waveParamDialogWindow);

        initWaveParamDialogSeekBarListeners();
        // Dismissing the dialog unchecks the toggle, keeping it in step with whether the dialog is
        // open.
        mWaveParamDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTglBtnWave.setChecked(false); // set wave tool button status to
                // false
            }
        });
    }

    /**
     * With bottom gravity, lp.y lifts the window up from the bottom edge; for example a 120 px
     * control bar plus 10 dp at 20 px gives y = 140. Clearing FLAG_DIM_BEHIND keeps the image
     * undimmed while it is adjusted.
     */
    private void initWaveDialogWindowParams(Window waveParamDialogWindow) {
        waveParamDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = waveParamDialogWindow.getAttributes();

        lp.flags = lp.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; // remove Dim
        // behind flag
        lp.gravity = Gravity.BOTTOM;

        LinearLayout controlBarLayout = findViewById(R.id.controlbarDisplayLayout);

        lp.x = 0;
        lp.y = controlBarLayout.getHeight()
                + dpToPx(10);

        waveParamDialogWindow.setAttributes(lp);

        int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        waveParamDialogWindow.setLayout(dialogWidth, dialogHeight);
    }

    private void initWaveParamDialogSeekBarListeners() {
        mSeekBarContrast = mWaveParamDialog.findViewById(R.id.contrastSeekBar);
        mSeekBarBrightness = mWaveParamDialog.findViewById(R.id.brightnessSeekBar);
        mSeekBarSaturation = mWaveParamDialog.findViewById(R.id.saturationSeekBar);

        // Defaults are set before any listener is attached, so no render is attempted while there
        // is no wave base yet.
        mSeekBarContrast.setProgress(DSImageDataHolder.DEFAULT_CONTRAST);
        mSeekBarBrightness.setProgress(DSImageDataHolder.DEFAULT_BRIGHTNESS);
        mSeekBarSaturation.setProgress(DSImageDataHolder.DEFAULT_SATURATION);

        // set listeners for 3 seekbar, and yes they have the same ugly
        // functions
        mSeekBarBrightness.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                            int progress, boolean fromUser) {
                        // Each slider stores its value and rebuilds the display from the wave
                        // base: contrast and brightness first, then saturation with the stored
                        // value.
                        mWaveParams.mBrightness = progress;
                        Mat dst = DScanner.contrastAndBrighten(getMatForWaveParams(), mWaveParams.mContrast,
                                mWaveParams.mBrightness);
                        // the saturation set before stays, applied last as in the saved image
                        setMatToDisplay(DScanner.saturateImage(dst, SrcImageType.RGBA, mWaveParams.mSaturation));
                        // The intermediate from contrastAndBrighten is released once saturation
                        // has been applied, leaving only the display Mat held.
                        dst.release();
                        updateDisplay(getMatToDisplay());
                    }
                });

        mSeekBarContrast.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                            int progress, boolean fromUser) {
                        // Same pipeline as brightness, only the contrast value changes.
                        mWaveParams.mContrast = progress;
                        Mat dst = DScanner.contrastAndBrighten(getMatForWaveParams(), mWaveParams.mContrast,
                                mWaveParams.mBrightness);
                        // the saturation set before stays, applied last as in the saved image
                        setMatToDisplay(DScanner.saturateImage(dst, SrcImageType.RGBA, mWaveParams.mSaturation));
                        dst.release();
                        updateDisplay(getMatToDisplay());
                    }
                });

        mSeekBarSaturation.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                            int progress, boolean fromUser) {
                        // From the colour-mode base, the contrast and brightness set before are
                        // applied first and then the saturation, as in the saved image.
                        mWaveParams.mSaturation = progress;
                        Mat adjusted = DScanner.contrastAndBrighten(getMatForWaveParams(), mWaveParams.mContrast,
                                mWaveParams.mBrightness);
                        // Uses the new progress directly, which equals the value just stored in
                        // mWaveParams.mSaturation.
                        Mat dst = DScanner.saturateImage(adjusted, SrcImageType.RGBA, progress);
                        // The contrast and brightness result is only an intermediate and is
                        // released here.
                        adjusted.release();
                        setMatToDisplay(dst);
                        updateDisplay(getMatToDisplay());
                    }
                });
    }

    /**
     * Also builds the delete confirmation dialog, so it must run after initializeViews has found
     * the buttons.
     */
    private void initializeListeners() {
        initBackButtonListener();
        initRotateButtonListener();
        initDeleteButtonListener();
        initDoneButtonListener();
        mTglBtnWave.setOnClickListener(mWaveParamButtonListener);
    }

    private void initDoneButtonListener() {
        // Press dims the button to half opacity and release restores it and acts; returning true
        // for both consumes the gesture, while any other action returns false.
        mBtnDone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBtnDone.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mBtnDone.setAlpha(1f);
                        // save the image params to the holder and move on
                        doneColorCorrection();
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    private void initDeleteButtonListener() {
        // The confirmation dialog is built once and reused on every delete tap.
        if (mConfirmDialog == null) {
            initConfirmDialog();
        }

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the No button restores the opacity; Yes leaves the screen.
                mBtnDelete.setAlpha(0.5f);
                mConfirmDialog.show();
            }
        });
    }

    private void initConfirmDialog() {
        mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
        mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mConfirmDialog.setMessage("Are you sure you want to delete?");
        mConfirmDialog.setCancelable(true);

        mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes discards all holder images via goToTakePictureActivity, not just the current
                // one.
                goToTakePictureActivity();
            }
        };

        mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBtnDelete.setAlpha(1f);
                dialog.dismiss();
            }
        };

        mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
        mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
    }

    private void initRotateButtonListener() {
        mBtnRotate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBtnRotate.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mBtnRotate.setAlpha(1f);
                        // The count grows without wrapping; five taps give 450 degrees, which
                        // displays the same as 90.
                        mRotationCount++;
                        mImgVwDisplay.setRotation(mRotationCount * 90);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    private void initBackButtonListener() {
        mBtnBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBtnBack.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mBtnBack.setAlpha(1f);
                        back(v);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    // done color correction
    public void doneColorCorrection() {
        // Parameters and rotation are written to the current image before any navigation, so the
        // next screen reads the saved values.
        mDHolder.getImageAt(mImageIndex).setProcessedImageParams(mWaveParams, mRotationCount);
        int shotMode = mDHolder.getShotMode();

        // in multi shot mode, move on to the next image if there is one
        if (shotMode == DSDataHolder.MULTI_SHOT_MODE
                && mImageIndex + 1 < mDHolder.getNumOfImages()) {
            mDHolder.setCropActivityImageIndex(++mImageIndex);
            // The advanced index is already stored in the holder when the back navigation runs.
            goToCropActivity();
        } else {
            goToStackImageActivity();
        }
    }
    // COLOR TOOL BUTTONS LISTENERS

    public void grey(View v) {
        // Each colour handler follows the same order: highlight its button, build the display Mat
        // from the original, clone it as the wave base, show it, then reset the adjustments and
        // record the mode.
        toggleLayoutColors(mLLytGreyBtn, mLLytAutoBtn, mLLytOriginalBtn);
        // The black-and-white result becomes the display Mat, and the previous display Mat is
        // released by setMatToDisplay.
        setMatToDisplay(DScanner.blackAndWhite(getOriginal(), SrcImageType.RGBA));
        setMatForWaveParams(getMatToDisplayClone());
        updateDisplay(getMatToDisplay());
        resetWaveParams();
        mWaveParams.mColorMode = DSCropColorMode.GREY;
    }

    public void originalColor(View v) {
        toggleLayoutColors(mLLytOriginalBtn, mLLytGreyBtn, mLLytAutoBtn);
        setMatToDisplay(getOriginalClone());
        setMatForWaveParams(getMatToDisplayClone());
        updateDisplay(getMatToDisplay());
        resetWaveParams();
        mWaveParams.mColorMode = DSCropColorMode.ORIGINAL;
    }

    public void autoColor(View v) {
        toggleLayoutColors(mLLytAutoBtn, mLLytOriginalBtn, mLLytGreyBtn);
        // getOriginal is passed without cloning, so autoColor must produce a separate Mat for the
        // display.
        setMatToDisplay(DScanner.autoColor(getOriginal()));
        setMatForWaveParams(getMatToDisplayClone());
        updateDisplay(getMatToDisplay());
        resetWaveParams();
        mWaveParams.mColorMode = DSCropColorMode.AUTO;
    }

    /**
     * The first layout is marked grey as the selected mode, and the other two are set to white.
     */
    private void toggleLayoutColors(
            LinearLayout toLeave, LinearLayout toChange1, LinearLayout toChange2) {

        toLeave.setBackgroundColor(getResources().getColor(R.color.grey));
        toChange1.setBackgroundColor(getResources().getColor(R.color.white));
        toChange2.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first so that initializeViews can find the views;
        // cleanAllImages needs mImgVwDisplay, so it runs last.
        setContentView(R.layout.display_cropped_image);

        initWaveParamDialog();
        initializeViews();
        initializeListeners();

        cleanAllImages();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        try {
            getImageFromHolder();
            getImageParamsFromHolder();
            // The counter shows a 1-based position; index 0 is displayed as 1.
            mTxtVwImageCount.setText("" + (mImageIndex + 1));

            // The matching button's click rebuilds the display for the saved mode and resets the
            // adjustments; a mode outside these three leaves nothing displayed.
            switch (mWaveParams.mColorMode) {
                case AUTO:
                    mBtnAuto.callOnClick();
                    break;
                case ORIGINAL:
                    mBtnOriginal.callOnClick();
                    break;
                case GREY:
                    mBtnGrey.callOnClick();
                    break;
                default:
                    break;
            }
            // the colour-mode handlers reset the adjustments, so the saved ones are loaded again
            getImageParamsFromHolder();
        } catch (Exception e) {
            // empty
        }

    }

    @Override
    public void onStop() {
        // Images are dropped whenever the screen is no longer visible; onResume reloads them from
        // the holder.
        cleanUpActivity();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Cleanup runs before the default handling finishes the activity, so the Mats and bitmap
        // are freed first.
        cleanUpActivity();
        super.onBackPressed();
    }

    // convenience function for creating StartActivities
    private void goToActivity(Class<?> cls) {
        // The next activity is started and then local images are cleaned up; this activity is not
        // finished, so it stays in the back stack.
        startActivity(new Intent(getApplicationContext(), cls));

        cleanUpActivity();
    }

    // Back to TakePictureActivity
    private void goToTakePictureActivity() {
        // All holder data is released before returning, and FLAG_ACTIVITY_CLEAR_TOP drops the
        // activities above an existing take-picture instance, after which this one finishes.
        mDHolder.releaseAll();
        Intent i = new Intent(getApplicationContext(), DSTakePictureActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        finish();
    }

    // go to DSStackImageActivity
    private void goToStackImageActivity() {
        goToActivity(DSStackImageActivity.class);
    }

    // back to crop activity
    public void back(View v) {
        goToCropActivity();
    }

    // back to crop activity
    private void goToCropActivity() {
        // Delegates to onBackPressed, so it cleans up and finishes this activity, returning to the
        // previous screen.
        onBackPressed();
    }

    public void cropLogout(View v) {
        // Holder data is released before the logout callback runs.
        mDHolder.releaseAll();
        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
    }
}
