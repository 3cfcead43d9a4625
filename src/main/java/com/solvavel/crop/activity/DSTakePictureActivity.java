/*
 * Runs a camera screen for capturing document images. It opens the first camera on resume, shows
 * it through a DSPreview and releases it on pause. A shutter tap freezes the orientation tracked
 * by the nested OrientationListener, autofocuses first when continuous-picture focus is supported,
 * and takes a JPEG; the decoded bitmap, scaled to 70%, goes into the shared DSDataHolder
 * singleton. In single-shot mode each picture goes straight to the confirmation screen. In
 * multi-shot mode pictures pile up with a counter until Done opens the crop screen, while mode
 * switches and Cancel clear the holder.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.crop.view.DSPreview;

import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

@SuppressLint("WorldReadableFiles")
public class DSTakePictureActivity extends Activity {
    private final static String TAG = "Camera Activity";
    public final static String SINGLE_SHOT = "Singleshot";
    public final static String MULTI_SHOT = "MultiShot";
    /**
     * Starts in single shot; every change is mirrored into the holder with setShotMode so the
     * following screens read the same mode.
     */
    private int mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
    private DSPreview mPreview;
    /**
     * Counts the multi-shot pictures shown in mTxtVwImageCount; it is reset to 0 by init, cancel
     * and both mode switches.
     */
    private int mCurrentPictureCount = 0;
    private Button mBtnSingleShot;
    private Button mBtnMultiShot;
    private Button mBtnDone;
    private Button mBtnCancel;
    private Button mBtnCameraShutter;
    private TextView mTxtVwImageCount;
    private DSDataHolder mDHolder = DSDataHolder.getInstance();
    /**
     * Set by a shutter tap and cleared before takePhoto, on the direct path and in the autofocus
     * callback alike.
     */
    private boolean isCaptured = false;
    private Context mContext;

    private OrientationListener mOrientationListener;
    /**
     * Null before the first successful open in onResume and again after onPause releases it;
     * resetCam and the shutter handler dereference it.
     */
    private Camera mCamera;
    private LinearLayout mStatusBarLayout;
    private AlertDialog mConfirmDialog;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    private LogoutCallBackInterface mLogoutCallBackInterface;

    /**
     * Non-success statuses go to the base class handling; SUCCESS needs no further step here.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };
    /**
     * Receives the JPEG bytes, because takePhoto passes this as the third callback of takePicture.
     */
    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            // Each side is cut to 70%, so for example a 4000x3000 capture becomes 2800x2100, about
            // half the pixels.
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (0.7D * bitmap.getWidth()), (int) (0.7D * bitmap.getHeight()), true);

            if (bitmap.getHeight() != 0 && bitmap.getWidth() != 0) {
                // Single shot: the image goes in unconfirmed and the confirmation screen decides on
                // it. Multi shot: the image is confirmed at once, the counter rises, and Done and
                // Cancel become usable.
                if (mCurrentShotMode == DSDataHolder.SINGLE_SHOT_MODE) {
                    // getLastOrientation is the value frozen at the shutter tap, not the device's
                    // current orientation.
                    addToDataHolder(scaledBitmap, mOrientationListener.getLastOrientation(), false);
                    Intent intent = new Intent(DSTakePictureActivity.this, DSConfirmCapturedImage.class);
                    startActivity(intent);
                } else {
                    addToDataHolder(scaledBitmap, mOrientationListener.getLastOrientation(), true);
                    mCurrentPictureCount = (1 + mCurrentPictureCount);
                    mTxtVwImageCount.setText("" + mCurrentPictureCount);
                    enableButton(mBtnDone);
                    enableButton(mBtnCancel);
                }
            }

            // The camera stops its preview after takePicture, so multi shot restarts it and
            // unlocks the shutter for the next picture; single shot leaves it stopped because the
            // confirmation screen takes over.
            if (mCurrentShotMode == DSDataHolder.MULTI_SHOT_MODE) {
                enableButton(mBtnCameraShutter);
                resetCam();
            }

        }

    };
    /**
     * Only reached when continuous-picture focus is supported; the photo is taken whatever the
     * focus result was.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(final boolean success, final Camera camera) {

            isCaptured = false;
            takePhoto();
        }

    };

    @Override
    public void onBackPressed() {
        // With at least one image held in multi shot, leaving needs confirmation; otherwise the
        // screen returns to the target and finishes through super.
        if (mCurrentShotMode == DSDataHolder.MULTI_SHOT_MODE && mDHolder.getNumOfImages() >= 1) {
            confirmBackPressed();
        } else {
            goToTargetActivity();
            super.onBackPressed();
        }
    }

    /**
     * Helper method to add the image data and metadata to the Data Holder for processing
     *
     * @param bitmap
     * @param photoOrientation
     * @param willConfirmImage
     */
    private void addToDataHolder(final Bitmap bitmap, final int photoOrientation,final boolean willConfirmImage) {
        // confirmImage marks the image as already accepted, which multi shot uses in place of the
        // confirmation screen.
        final DSImageDataHolder imageDataHolder = new DSImageDataHolder(bitmap, photoOrientation);
        if (willConfirmImage) {
            imageDataHolder.confirmImage();
        }
        mDHolder.addImageData(imageDataHolder);
    }

    private void confirmBackPressed() {
        // The dialog is built lazily on the first back press and reused afterwards.
        if (mConfirmDialog == null) {
            initConfirmDialog();
        }
        mConfirmDialog.show();
    }

    /**
     * Mode buttons are locked without dimming, so they keep their look while a capture is in
     * progress.
     */
    private void disableButton(final Button button,final boolean willReduceOpacity) {
        if (willReduceOpacity)
            button.setAlpha(0.5f);
        button.setEnabled(false);
    }

    private void enableButton(final Button button) {
        button.setAlpha(1f);
        button.setEnabled(true);
    }

    /**
     * Helper method for returning to the target activity given in the launching intent
     */
    private void goToTargetActivity() {
        try {
            // With no target given, nothing is started and the holder is left as it is.
            final String targetActivity = mDHolder.getTargetActivity();
            if (targetActivity != null) {
                // Clearing before leaving keeps captured images from reaching a later session.
                mDHolder.releaseAll();
                final Intent intent = new Intent(getApplicationContext(), Class.forName(targetActivity));
                // CLEAR_TOP returns to the target that started the scanner rather than stacking
                // a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (final ClassNotFoundException e) {
            // An unknown class name is only printed, so callers such as onBackPressed still go on
            // to finish this screen.
            e.printStackTrace();
        }
    }

    private void initCameraButtonListener() {
        mBtnCameraShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCaptured = true;
                // Freezes the orientation at the moment of the tap, so rotating during focus or
                // capture does not change the value stored with the picture.
                mOrientationListener.setLastOrientation(mOrientationListener.getOrientation());
                // The shutter stays locked until the multi-shot callback, Cancel or onResume
                // unlocks it, which blocks a second takePicture while one is pending.
                disableButton(mBtnCameraShutter, true);
                try {
                    Camera.Parameters params = mCamera.getParameters();
                    List<String> focusModes = params.getSupportedFocusModes();
                    // With continuous-picture focus supported, the photo is taken from
                    // autoFocusCallback; otherwise it is taken here at once, since isCaptured was
                    // just set.
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        mCamera.autoFocus(autoFocusCallback);
                    } else {
                        if (isCaptured) {
                            isCaptured = false;
                            takePhoto();
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a null mCamera after a failed open, is only printed,
                    // and the mode lock below still runs.
                    e.printStackTrace();
                }
                // Locks the other mode so a switch, which would clear the holder, cannot happen
                // mid-session; Cancel and onResume unlock both.
                if (mCurrentShotMode == DSDataHolder.SINGLE_SHOT_MODE) {
                    disableButton(mBtnMultiShot, false);
                } else {
                    disableButton(mBtnSingleShot, false);
                }

            }
        });
    }

    private void initCameraView() {
        // DSPreview is given the cameraView view and added as a full-size child of cameraLayout.
        mPreview = new DSPreview(this, findViewById(R.id.cameraView));
        mPreview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(R.id.cameraLayout)).addView(this.mPreview);
        mPreview.setKeepScreenOn(true);
    }

    private void initCancelButtonListener() {
        mBtnCancel.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dims on press and acts only on release; returning true for ACTION_DOWN keeps the
                // rest of the gesture coming to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBtnCancel.setAlpha(0.5f);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        mBtnCancel.setAlpha(1f);
                        performCancelAction();
                        return true;
                }
                return false;
            }
        });
    }

    private void initConfirmDialog() {
        // A transparent window background lets the DialogTheme styling show without the default
        // frame.
        mConfirmDialog = new AlertDialog.Builder(this,R.style.DialogTheme).create();
        mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mConfirmDialog.setMessage("Are you sure you want to go back?");
        mConfirmDialog.setCancelable(true);
        mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes leaves for the target and finishes; No has an empty listener, so the dialog
                // only dismisses.
                goToTargetActivity();
                finish();
            }
        };
        mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
        mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
    }

    /**
     * Initialize data holder and the target activity for after the end of the capture
     */
    private void initDataHolder()
    {
        // making sure the holder is empty incase previous data was not used
        mDHolder.releaseAll();
        mDHolder.setShotMode(mCurrentShotMode);
        if (getIntent().getExtras() != null) {
            // Expects three extras: the target class name as a String, statusBarType as an Integer
            // and the logout callback as a Serializable. A missing statusBarType would fail on
            // unboxing.
            final String targetActivity = (String) getIntent().getExtras().get("targetActivity");
            mDHolder.setTargetActivity(targetActivity);
            final int statusBarType = (Integer) getIntent().getExtras().get("statusBarType");
            mDHolder.setStatusBarType(statusBarType);
            mLogoutCallBackInterface = (LogoutCallBackInterface) getIntent().getSerializableExtra("logout");
            mDHolder.setLogoutCallBackInterface(mLogoutCallBackInterface);
        }
        mCurrentPictureCount = 0;
    }

    private void initOpenCV() {
        // initDebug tries the bundled OpenCV libraries; only if that fails is the async loader for
        // 3.1.0 requested and the callback invoked directly with SUCCESS.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_1_0, this, mLoaderCallback);
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    private void initPhotoConfirmationAndDoneButtonListener() {
        mBtnDone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBtnDone.setAlpha(0.5f);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        mBtnDone.setAlpha(1f);
                        // Done with an empty holder only restores the button's opacity.
                        if (mDHolder.getNumOfImages() != 0) {
                            Intent intent = new Intent(DSTakePictureActivity.this, DSCropActivity.class);
                            startActivity(intent);
                        }
                        return true;
                }
                return false;
            }
        });
    }

    private void initSingleShotMultiShotButtons() {
        mBtnSingleShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already-active mode is ignored, so the holder is not cleared for
                // nothing.
                if (mCurrentShotMode != DSDataHolder.SINGLE_SHOT_MODE)
                    toggleToSingleShot();
            }
        });
        mBtnMultiShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentShotMode != DSDataHolder.MULTI_SHOT_MODE)
                    toggleToMultiShot();
            }
        });
    }

    private void initializeButtonsAndViews() {
        mBtnSingleShot = findViewById(R.id.singleShot);
        mBtnMultiShot = findViewById(R.id.multiShot);
        mBtnDone = findViewById(R.id.cameraDoneButton);
        mBtnCancel = findViewById(R.id.controlBarCancelButton);
        mBtnCameraShutter = findViewById(R.id.cameraShutter);
        mTxtVwImageCount = findViewById(R.id.imageCount);
        mStatusBarLayout = findViewById(R.id.topBar);
        // The counter is hidden until multi shot makes it visible.
        mTxtVwImageCount.setVisibility(View.GONE);
        mStatusBarLayout.removeAllViews();
        View statusBarView = null;
        // Reads the status bar type stored by initDataHolder, which is why onCreate runs
        // initDataHolder before this method.
        if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
            statusBarView = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false);
        } else {
            statusBarView = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped, mStatusBarLayout, false);
        }
        mStatusBarLayout.addView(statusBarView);
    }

    /**
     * Discards every held image, unlocks both modes and the shutter, dims Cancel and Done, and
     * restarts the preview.
     */
    private void performCancelAction() {
        mDHolder.releaseAll();
        mDHolder.setShotMode(mCurrentShotMode);
        mCurrentPictureCount = 0;
        mTxtVwImageCount.setText("0");
        enableButton(mBtnSingleShot);
        enableButton(mBtnMultiShot);
        enableButton(mBtnCameraShutter);
        disableButton(mBtnCancel,true);
        disableButton(mBtnDone,true);
        resetCam();
    }

    private void resetCam() {
        // The preview is restarted before it is reattached to DSPreview.
        mCamera.startPreview();
        mPreview.setCamera(mCamera);
    }

    private void takePhoto() {
        // The shutter and raw callbacks are null; only the JPEG result is used.
        mCamera.takePicture(null, null, jpegCallback);
    }

    /**
     * Switching clears the holder, so pictures already taken in the other mode are dropped.
     */
    private void toggleToMultiShot() {
        mCurrentShotMode = DSDataHolder.MULTI_SHOT_MODE;
        mCurrentPictureCount = 0;
        mDHolder.releaseAll();
        mDHolder.setShotMode(mCurrentShotMode);
        mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot_active);
        mBtnSingleShot.setBackgroundResource(R.drawable.single_shot);
        mTxtVwImageCount.setVisibility(View.VISIBLE);
        mTxtVwImageCount.setText("" + mCurrentPictureCount);
    }

    private void toggleToSingleShot() {
        mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
        mCurrentPictureCount = 0;
        mDHolder.releaseAll();
        mDHolder.setShotMode(mCurrentShotMode);
        mTxtVwImageCount.setVisibility(View.GONE);
        mBtnSingleShot.setBackgroundResource(R.drawable.single_shot_active);
        mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot);
    }


    /**
     * Public with a View parameter, the signature an android:onClick layout attribute calls; it
     * clears the holder before handing logout to the stored callback.
     */
    public void cropLogout(View view) {
        mDHolder.releaseAll();
        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Keeps the display on for the whole capture session, alongside the preview's own
        // keep-screen-on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.upload_doc_flipped);
        // The data holder is set up first because the status bar built in
        // initializeButtonsAndViews depends on it, and the preview is attached before the buttons
        // are wired.
        initDataHolder();
        initCameraView();
        initializeButtonsAndViews();
        initSingleShotMultiShotButtons();
        initCameraButtonListener();
        initCancelButtonListener();
        initPhotoConfirmationAndDoneButtonListener();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onPause() {
        // The preview is stopped and detached before release, so it does not use a released
        // camera; the null marks the camera as closed.
        if (mCamera != null) {
            mCamera.stopPreview();
            mPreview.setCamera(null);
            mCamera.release();
            mCamera = null;
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens camera 0; an open failure shows a toast and leaves mCamera null.
        if (Camera.getNumberOfCameras() > 0) {
            try {
                mCamera = Camera.open(0);
                mCamera.startPreview();
                mPreview.setCamera(mCamera);
            } catch (RuntimeException e) {
                Toast.makeText(mContext, "Camera Not Found.", Toast.LENGTH_LONG).show();
            }

        }

        initOpenCV();
        // A fresh listener is made on each resume; the previous one was disabled in onPause.
        mOrientationListener = new OrientationListener(getApplicationContext());
        if (mOrientationListener.canDetectOrientation())
            mOrientationListener.enable();
        enableButton(mBtnCameraShutter);
        enableButton(mBtnSingleShot);
        enableButton(mBtnMultiShot);
        disableButton(mBtnCancel,true);
        // Returning in single shot re-applies that mode, which clears the holder and counter;
        // multi-shot state survives a pause.
        if (mDHolder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE)
            toggleToSingleShot();
    }

    /**
     * Orientation Listener to help track phone rotation while capturing document images
     */
    public static class OrientationListener extends OrientationEventListener {

        /**
         * Both values stay -1 until the sensor reports and a shutter tap copies the current value.
         */
        private int mOrientation = -1;
        private int mLastPhotoOrientation = -1;

        public OrientationListener(Context context) {
            super(context);
        }

        public int getLastOrientation() {
            return mLastPhotoOrientation;
        }

        public int getOrientation() {
            return mOrientation;
        }

        // Maps the sensor angle to one of five orientation codes (1 to 5)
        @Override
        public void onOrientationChanged(int orientation) {
            // Exactly 0 maps to cannot-determine. Values from 45 to 314 are split into thirds, and
            // anything else, including 1 to 44, 315 to 359 and the unknown value -1, is portrait
            // normal. For example, 270 gives landscape normal, 180 portrait reverse, 100 landscape
            // reverse and 350 portrait normal.
            if (orientation == 0) {
                mOrientation = DSDataHolder.ORIENTATION_CANNOT_DETERMINE;
            } else if ((orientation < 315) && (orientation >= 45)) {
                if ((orientation < 315) && (orientation >= 225)) {
                    mOrientation = DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL;
                } else if ((orientation < 225) && (orientation >= 135)) {
                    mOrientation = DSDataHolder.ORIENTATION_PORTRAIT_REVERSE;
                } else {
                    mOrientation = DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE;
                }
            } else {
                mOrientation = DSDataHolder.ORIENTATION_PORTRAIT_NORMAL;
            }
        }

        public void setLastOrientation(int lastOrientation) {
            mLastPhotoOrientation = lastOrientation;
        }
    }
}
