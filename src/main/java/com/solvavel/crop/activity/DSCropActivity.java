/*
 * Crops a held document image. onCreate finds the views, builds the progress dialog and the status
 * bar, and wires the button listeners. Each onStart picks the image index from the shot mode, then
 * an AsyncTask runs edge detection off the UI thread and, on completion, replaces the displayed
 * DSCropView. Rotate, maximise and reset delegate to the crop view; Done sends the view's selected
 * points to the holder image and opens DSDisplayCroppedImageActivity. Back either steps to an
 * earlier image in multi shot mode or, after a Yes/No dialog, clears the holder and returns to
 * DSTakePictureActivity.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.view.DSCropView;

import java.util.List;

import org.opencv.core.Point;

/**
 * Crop screen for the holder image at mImageIndex. Each onStart runs edge detection in the background
 * and then builds a DSCropView for that image; onStop releases the view's bitmap.
 */
public class DSCropActivity extends Activity {

    private RelativeLayout mImageDisplayLayout = null;
    private TextView mTxtVwImageCount = null;
    private Button mBtnBack = null;
    private Button mBtnDone = null;
    private Button mBtnMaximiseBounds = null;
    private Button mBtnMinCropBounds = null;
    private Button mBtnRotate = null; 
    
    /**
     * Holds a bitmap that is released only through setCropView; replacing the field any other way
     * would leave the old bitmap unreleased.
     */
    private DSCropView mCropView = null;
    private LinearLayout mStatusBarLayout = null;
    /**
     * Built in initializeViews during onCreate, so it exists before onStart shows it from the
     * edge-detection task.
     */
    private ProgressDialog mDlgProgress = null;
    private AlertDialog mConfirmDialog = null;
    private DialogInterface.OnClickListener mPositiveButtonListener = null;
    private DialogInterface.OnClickListener mNegativeButtonListener = null;
    
    // Index of the image being cropped; in multi shot mode back press steps to the previous one
    private int mImageIndex = 0;

    private DSDataHolder mDHolder = DSDataHolder.getInstance();

    private static final String TAG = "com.solvavel.crop::CropActivity";


    /**
     * Only releases the crop view's bitmap and nulls the field; the view stays in the layout until
     * displayImage removes it.
     */
    private void cleanUpActivity() {

        setCropView(null);
    }

    private void confirmBackPressed() {

    	// Created lazily on the first back press and reused afterwards.
    	if (mConfirmDialog == null) {
    		initConfirmDialog();
    	}
    	mConfirmDialog.show();
    }
    
    
    private void displayImage() {
    	
    	// The old view is detached and its bitmap released before a new DSCropView is built for
    	// mImageIndex, so two image bitmaps are not held at once.
    	mImageDisplayLayout.removeAllViews();
    	setCropView(null);
    	
    	mCropView = new DSCropView(this, mImageIndex);
        mImageDisplayLayout.addView(mCropView);
    }


    private void goToActivity(Class<?> activity) {

        Context context = getApplicationContext();
        Intent intent = new Intent(context, activity);
        startActivity(intent);
        // This activity is not finished here; its crop view bitmap is released now, and the later
        // onStop call finds mCropView already null and does nothing more.
        cleanUpActivity();
    }


    private void goToDisplayCroppedImageActivity() {

        goToActivity(DSDisplayCroppedImageActivity.class);
    }

    private void goToTakePictureActivity() {
    	
    	// Drops every held image before returning to the camera. FLAG_ACTIVITY_CLEAR_TOP brings an
    	// existing DSTakePictureActivity forward and removes the activities above it in the task.
    	mDHolder.releaseAll();
    	Context context = getApplicationContext();
        Intent intent = new Intent(context, DSTakePictureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        
        finish();
    }


    private void initBackButtonListener() {

    	mBtnBack.setOnTouchListener(new View.OnTouchListener() {
    		
    		@Override
            public boolean onTouch(View v, MotionEvent event) {

    			switch (event.getAction()) {

    				case MotionEvent.ACTION_DOWN:
    					mBtnBack.setAlpha(.50f);
    					break;
    					
    				case MotionEvent.ACTION_UP:
    					mBtnBack.setAlpha(1.0f);
    					onBackPressed();
    					break;
    					
    				default:
    					return false;
    			}
    			
    			return true;
    		}
    		
    	});
    }


    private void initConfirmDialog() {
    	
    	// The window background is made transparent so only the dialog theme's styling shows.
    	mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
    	mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));		
		mConfirmDialog.setMessage("Are you sure you want to go back?");
		mConfirmDialog.setCancelable(true);
		
		mPositiveButtonListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				goToTakePictureActivity();				
			}						
		};
		
		mNegativeButtonListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface aDlg, int aWhichBtn) {
				
				mBtnBack.setAlpha(1.0f);
			}
		};
		
		mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
		mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
    }
    

    private void initCropDoneListener() {

    	mBtnDone.setOnTouchListener(new View.OnTouchListener() {

    		@Override
            public boolean onTouch(View v, MotionEvent event) {

    			switch (event.getAction()) {

		    		case MotionEvent.ACTION_DOWN:
		    			mBtnDone.setAlpha(.50f);
		    			break;
		    
		    		case MotionEvent.ACTION_UP:
		    			mBtnDone.setAlpha(1.0f);
		    			crop();
		    			break;
		    
		    		default:
		    			return false;
			    }
			    
			    return true;
		    }
    		
    	});
    }


    private void initMaximiseBoundsButtonListener() {
    	
    	mBtnMaximiseBounds.setOnTouchListener(new View.OnTouchListener() {

    		@Override
		    public boolean onTouch(View v, MotionEvent event) {

     			switch (event.getAction()) {

		    		case MotionEvent.ACTION_DOWN:
		    			mBtnMaximiseBounds.setAlpha(.50f);
		    			break;
		    
		    		case MotionEvent.ACTION_UP:
		    			mBtnMaximiseBounds.setAlpha(1.0f);
		    			mCropView.maximiseFlexiQuadBounds();
		    			break;
		    
		    		default:
		    			return false;
			    }
			    
			    return true;
		    }
    	});
    }


    private void initMinimizeBoundsButtonListener() {
    	
    	mBtnMinCropBounds.setOnTouchListener(new View.OnTouchListener() {
    		
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {

     			switch (event.getAction()) {

		    		case MotionEvent.ACTION_DOWN:
		    			mBtnMinCropBounds.setAlpha(.50f);
		    			break;
		    
		    		case MotionEvent.ACTION_UP:
		    			mBtnMinCropBounds.setAlpha(1.0f);
		    			mCropView.resetToDetectedPoints();
		    			break;
		    
		    		default:
		    			return false;
			    }
			    
			    return true;
    		}
    		
    	});
    	
    }

    private void initRotateButtonListener() {

    	mBtnRotate.setOnTouchListener(new View.OnTouchListener() {
    		
    		@Override
            public boolean onTouch(View v, MotionEvent event) {

    			switch (event.getAction()) {

    				case MotionEvent.ACTION_DOWN:
    					mBtnRotate.setAlpha(.50f);
    					break;
    					
    				case MotionEvent.ACTION_UP:
    					mBtnRotate.setAlpha(1.0f);
    					mCropView.rotate();
    					break;
    					
    				default:
    					return false;
    			}
    			
    			return true;
    		}
    		
    	});
    }


    private void initializeMultiShotView() {
        
    	// In multi shot mode the index comes from the holder, and the counter shows it one-based:
    	// index 2 displays "3".
    	mImageIndex = mDHolder.getCropActivityImageIndex();
        setCurrentImageNumber(mImageIndex + 1);
        mTxtVwImageCount.setVisibility(View.VISIBLE);
	}


	private void setCropView(DSCropView aCropView) {
		
		if (mCropView != null) {
			mCropView.releaseBitmap();			
		}
		
        mCropView = aCropView;
    }
    

    private void setCurrentImageNumber(int imageNumber) {
   
    	// The empty string concatenation makes the number a String; TextView.setText(int) would
    	// treat the int as a string resource id.
    	mTxtVwImageCount.setText(imageNumber + "");
    }


    @SuppressLint("NewApi")
	public void crop() {
    	
    	// A null list means the view has no usable selection; the screen then stays put and shows
    	// a toast.
    	List<Point> lPoints = mCropView.getSelectedCropPoints();
    	if (lPoints != null) {
    		mDHolder.getImageAt(mImageIndex).cropImage(lPoints);
    		goToDisplayCroppedImageActivity();
    	}
    	else {
    		Toast.makeText(this, "Cant crop", Toast.LENGTH_LONG).show();
    	}    	
    }
    
    public void cropLogout(View v) {
    
    	mDHolder.releaseAll();    	
    	mDHolder.getLogoutCallBackInterface().cropAARlogout(this);    	
    }

    public void detectDocEdgesInBackground() {
    	
    	// The Integer parameter carries the image index and the Boolean result reports whether
    	// detection completed without an exception.
    	AsyncTask<Integer, Integer, Boolean> lDetectDocEdgesTask = new AsyncTask<Integer, Integer, Boolean>() {

			@Override
			public void onPreExecute() {
				
				super.onPreExecute();
				// onPreExecute runs on the UI thread, and the non-cancelable dialog blocks input
				// until onPostExecute dismisses it.
				mDlgProgress.show();
			}

			@Override
			public Boolean doInBackground(Integer... params) {

				boolean didFindDocument = false;

				try {
					// The index passed to execute overrides the field, so the image detected is
					// the one current when the task started, even if mImageIndex changes
					// meanwhile.
					int imgIdx = mImageIndex;
					if (params.length > 0) {
						imgIdx = params[0].intValue();
					}
					mDHolder.getImageAt(imgIdx).detectDocEdges();
					System.gc();
					didFindDocument = true;

				} catch (Exception e) {
					e.printStackTrace();
				}

				return didFindDocument;
			}

			
			@Override
			public void onPostExecute(Boolean didFindDocument) {
				
				super.onPostExecute(didFindDocument);
				mDlgProgress.dismiss();
		        // The crop view is rebuilt even when detection failed, and it uses mImageIndex as
		        // it is at completion time.
		        displayImage();
		        
		        if (!didFindDocument) {
		        	Toast.makeText(getApplicationContext(), "Could not detect Doc edges", Toast.LENGTH_LONG).show(); 
		        }
		    }
			
		};
		
		lDetectDocEdgesTask.execute(mImageIndex);
    }


    public void initializeListeners() {
    	
        initBackButtonListener();        
        initRotateButtonListener();        
        initMaximiseBoundsButtonListener();        
        initMinimizeBoundsButtonListener();       
        initCropDoneListener();
    }


    public void initializeSingleShotView() {
        
    	// INVISIBLE hides the counter but keeps its layout space, unlike GONE.
    	mTxtVwImageCount.setVisibility(View.INVISIBLE);
    }


    public void initializeViews() {

        mTxtVwImageCount = findViewById(R.id.imageCount);
        mImageDisplayLayout = findViewById(R.id.resize);
        
        mBtnBack = findViewById(R.id.cropActivityBackButton);
        mBtnMaximiseBounds = findViewById(R.id.cropActivityMaxButton);
        mBtnMinCropBounds = findViewById(R.id.cropActivityMinButton);
        mBtnDone = findViewById(R.id.cropActivityDoneButton);
        mBtnRotate = findViewById(R.id.cropActivityRotateButton);
        mStatusBarLayout = findViewById(R.id.topBar);
        if(mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
        	mStatusBarLayout.addView(getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false));        	
        }
        else {
        	mStatusBarLayout.addView(getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false));
        }
                
        mDlgProgress = new ProgressDialog(this, R.style.DialogTheme);
        mDlgProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDlgProgress.setTitle("Processing image...");
        mDlgProgress.setMessage("Detecting edges...");
        mDlgProgress.setCancelable(false);
        
    }

    @Override
    public void onBackPressed() { 
    
    	// Example: in multi shot mode at index 2, back stores 1 in the holder and opens the
    	// cropped-image screen without finishing this one. At index 0, or in single shot mode, the
    	// confirm dialog appears instead.
    	if (this.mDHolder.getShotMode() == DSDataHolder.MULTI_SHOT_MODE && mImageIndex > 0) {
    		mImageIndex -= 1;
    		mDHolder.setCropActivityImageIndex(mImageIndex);
    	 	goToDisplayCroppedImageActivity();
    	 	return;
    	}
    	
    	confirmBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_captured_image);
        initializeViews();
        initializeListeners();
    }


    @Override
    public void onStart() {

        super.onStart();
        // Placed in onStart so every return to this screen re-runs detection and rebuilds the crop
        // view, pairing with onStop releasing its bitmap.
        if (mDHolder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE) {
        	initializeSingleShotView();
        } else {
        	initializeMultiShotView();
        }
        
        detectDocEdgesInBackground();
        
    }


    @Override
    public void onStop() {
        // The bitmap is freed before the superclass stop so the view's memory goes while the
        // screen is hidden.
        cleanUpActivity();
        super.onStop();
    }
}
