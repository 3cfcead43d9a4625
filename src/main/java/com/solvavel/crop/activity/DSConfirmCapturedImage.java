/*
 * Shows the preview bitmap of the first image in the shared DSDataHolder singleton and lets the
 * user accept or discard it, with the screen kept on. onCreate finds the views, adds a status bar
 * chosen by the holder's status bar type, and installs touch listeners on both buttons; onResume
 * then loads the preview into the image view. Done marks image 0 as confirmed, starts
 * DSCropActivity and finishes this screen. Cancel releases everything in the holder and finishes.
 */
package com.solvavel.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;

public class DSConfirmCapturedImage extends Activity {

    private static final String TAG = "Camera Activity";
    private Button mBtnDone = null;
    private Button mBtnCancel = null;
    private ImageView mImgView = null;
    private LinearLayout mStatusBarLayout = null;
    /**
     * Same singleton the crop screen reads, so confirming image 0 here is visible there.
     */
    private DSDataHolder mDHolder = DSDataHolder.getInstance();

    private void initCancelButtonListener() {

        // A touch listener rather than a click listener, so the button dims on ACTION_DOWN and
        // acts only on ACTION_UP; any other action returns false and is left unconsumed.
        mBtnCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //button clicked
                        mBtnCancel.setAlpha(0.50f); //change opacity for some sort of feedback
                        break;
                    case MotionEvent.ACTION_UP://aka, no repeated signals from holding it down
                        mBtnCancel.setAlpha(1.0f); //restore opacity

                        performCancelAction(); //Carry Out desired action
                        break;
                    default:
                        return false;
                }
                return true;
            }

        });

    }

    private void initPhotoConfirmationAndDoneButtonListener() {

        mBtnDone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //button clicked
                        mBtnDone.setAlpha(0.50f); //change opacity for some sort of feedback
                        break;
                    case MotionEvent.ACTION_UP://aka, no repeated signals from holding it down
                    	// Confirmation happens before DSCropActivity starts, so the crop screen
                    	// finds image 0 already confirmed.
                    	mDHolder.getImageAt(0).confirmImage();
			            mBtnDone.setAlpha(1.0f); //restore opacity
			            Intent move = new Intent(DSConfirmCapturedImage.this, DSCropActivity.class);
			            startActivity(move);
			            // Finishing removes this screen from the back stack, so backing out of the
			            // crop screen does not return to this preview.
			            finish();

                        break;
                    default:
                        return false;
                }
                return true;
            }

        });

    }

    private void initializeButtonsAndViews() {
        mImgView = findViewById(R.id.previewImageView);
        mBtnDone = findViewById(R.id.cameraDoneButton);
        mBtnCancel = findViewById(R.id.controlBarCancelButton);
        mStatusBarLayout = findViewById(R.id.topBar);
        // The status bar without logout selects the registration layout; any other value gets the
        // plain flipped bar.
        if(mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
        	mStatusBarLayout.addView(getLayoutInflater().inflate(R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false));
        }
        else {
        	mStatusBarLayout.addView(getLayoutInflater().inflate(R.layout.cropstatusbar_flipped, mStatusBarLayout, false));
        }
    }

    private void performCancelAction() {
    	// releaseAll runs before finish so the held images are dropped along with the screen.
    	mDHolder.releaseAll();
    	finish();
    }

    /**
     * Holder data is released first; the activity is then passed to the logout callback stored in
     * the holder.
     */
    public void cropLogout(View v) {		
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);		
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake only while this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.preview_captured_image);
        // Views must be looked up before the listener setup, because both listeners dereference
        // the button fields.
        initializeButtonsAndViews();
        initCancelButtonListener();
        initPhotoConfirmationAndDoneButtonListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate, so the preview is reloaded each time the screen
        // returns to the foreground; it assumes the holder has an image at index 0.
        mImgView.setImageBitmap(mDHolder.getImageAt(0).getPreviewImageBitmap());
    }
}
