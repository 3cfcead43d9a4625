/*
 * Shows the first cropped image as a stack, lets the user name it, and writes every held image
 * into one PDF file. All image data, the target activity name, the status bar type and the logout
 * callback come from the shared DSDataHolder singleton. onCreate must read the "ProofType"
 * preference before the views are set up, because that value fills the name field. Done writes the
 * PDF, clears the preference and opens the target with the file path. Delete asks for
 * confirmation, then drops the images and returns to the capture screen.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSPDFDoc;
import com.solvavel.crop.view.DSImageStackView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CommonHelpers;

public class DSStackImageActivity extends Activity {

	public static final String CROP_PDF_FILE_PATH = "filePath";
	private static final String TAG = "crop:StackImageActivity";
	public static final String PDF_DIR_NAME = "/DocCrop-PDFs/";
	private DSImageStackView mImgVwStackImg;
	private EditText mEdtTxtDocName;
	private Bitmap mBitmapImage;
	private Button mBtnDone;
	private Button mBtnDelete;
	private AlertDialog mConfirmDialog;
	private DialogInterface.OnClickListener mPositiveButtonListener;
	private DialogInterface.OnClickListener mNegativeButtonListener;
	private LinearLayout mStatusBarLayout;
	private String proofType;

	/**
	 * Singleton shared with the other crop screens. releaseAll() empties it, so it is called
	 * before each navigation away from this screen.
	 */
	private DSDataHolder mDHolder = DSDataHolder.getInstance();

	public Bitmap getBitmapImage() {
		return mBitmapImage;
	}

	public void setBitmapImage(Bitmap mBitmapImage) {
		this.mBitmapImage = mBitmapImage;
	}

	@Override
	public void onBackPressed() {
		cleanUpActivity();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_stack);
		// The calls must keep this order: the preference fills the name field in initializeViews,
		// and both listeners use buttons that initializeViews looks up.
		getValuesFromPref();
		initializeViews();
		initDoneButtonListener();
		initDeleteButtonListener();
	}

	@Override
	public void onDestroy() {
		cleanUpActivity();
		super.onDestroy();
	}

	/**
	 * Resolves to <external storage root>/DocCrop-PDFs/ and creates any missing directories. The
	 * result of mkdirs is not checked, so a failure only shows up when the PDF is written.
	 */
	private String getPDFDocumentPath() {
		String rootPath = Environment.getExternalStorageDirectory().toString();
		File file = new File(CommonHelpers.concat(rootPath, PDF_DIR_NAME));
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	@SuppressLint("WorldWriteableFiles")
	private void getValuesFromPref() {

		try {
			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("ProofType",
							Context.MODE_PRIVATE);
			// When the key is absent, or reading it throws, proofType keeps its previous value,
			// which is null on first creation.
			if (prefs.contains("proofType")) {
				proofType = prefs.getString("proofType", "");
			}
		} catch (Exception exp) {

		}
	}

	private void goToTakePictureActivity() {
		// CLEAR_TOP brings an existing DSTakePictureActivity in the task forward and removes the
		// screens above it, instead of stacking a new copy.
		mDHolder.releaseAll();
		Intent takePictureIntent = new Intent(getApplicationContext(),
				DSTakePictureActivity.class);
		takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(takePictureIntent);
		cleanUpActivity();
		this.finish();
	}

	private void goToTargetActivity(String targetActivityClassName,
			String pdfFilePath) {
		try {
			mDHolder.releaseAll();
			// If the class name cannot be resolved, the exception is swallowed. Nothing is started
			// and this screen stays open, even though the holder was already released.
			Class<?> targetActivity = Class.forName(targetActivityClassName);
			Intent targetActivityIntent = new Intent(getApplicationContext(),
					targetActivity);
			targetActivityIntent.putExtra(CROP_PDF_FILE_PATH, pdfFilePath);
			// The PDF path goes to the target under CROP_PDF_FILE_PATH. The target class name
			// comes from the data holder. CLEAR_TOP removes the crop screens above the target that
			// started the scanner.
			targetActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(targetActivityIntent);
			cleanUpActivity();
			this.finish();
		} catch (ClassNotFoundException lEx) {
		}
	}

	private void initConfirmDialog() {
		mConfirmDialog = new AlertDialog.Builder(this,
				R.style.DialogTheme).create();
		mConfirmDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to delete?");
		mConfirmDialog.setCancelable(true);
		// "Yes" discards the images and restarts capture; "No" only closes the dialog.
		mPositiveButtonListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				goToTakePictureActivity();
			}
		};
		mNegativeButtonListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		// Positive Button
		mConfirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
				mPositiveButtonListener);
		// Negative Button
		mConfirmDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
				mNegativeButtonListener);
	}

	private void initDeleteButtonListener() {
		// The dialog is built once and then shown again on each Delete click.
		if (mConfirmDialog == null) {
			initConfirmDialog();
		}
		mBtnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mConfirmDialog.show();
			}
		});
	}

	private void initDisplayImage() {
		// Only the image at index 0 becomes the bitmap. The view receives the image count
		// separately so it can draw the stack depth.
		setBitmapImage(mDHolder.getCroppedImageParamsAppliedBitmap(0));

		mImgVwStackImg.setBitmapImage(getBitmapImage(),
				mDHolder.getNumOfImages());

	}

	private void initDoneButtonListener() {
		mBtnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: entering "Passport" gives <root>/DocCrop-PDFs/Passport followed by
				// DSPDFDoc.EXT. Entering "id.card" is rejected because '.' is in the forbidden
				// set.
				String edtTxtValue = mEdtTxtDocName.getText().toString().trim();
				if (edtTxtValue != null && !edtTxtValue.trim().isEmpty()
						&& !isNotValidName(edtTxtValue)) {
					String filePath = CommonHelpers.appendThreeStrings(
							new StringBuilder().append(getPDFDocumentPath()),
							File.separator, edtTxtValue, DSPDFDoc.EXT);
					try {
						DSPDFDoc lPdfDoc = new DSPDFDoc(filePath);
						try {
							mDHolder.addAllImagesToPDF(lPdfDoc);
						} finally {
							// The finally block closes the document even when adding images
							// throws; that exception is then caught below and shown as a toast.
							lPdfDoc.close();
						}
					} catch (Exception lExc) {
						Toast.makeText(getApplicationContext(),
								lExc.getMessage(), Toast.LENGTH_LONG).show();
						// no PDF, so the images stay here and nothing goes to the target
						return;
					}

					// clear() removes every key in the "ProofType" file, not just proofType, so
					// the next session opens with an empty name field.
					SharedPreferences prefs = getApplicationContext()
							.getSharedPreferences("ProofType",
									Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.clear();
					editor.commit();

					// Reached only after the PDF was written and closed without an exception.
					goToTargetActivity(mDHolder.getTargetActivity(), filePath);
				} else {
					Toast.makeText(
							getApplicationContext(),
							"Please enter a valid Name for the PDF document.",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private void initializeViews() {
		mBtnDelete = findViewById(R.id.deleteDisplayCrop);
		mBtnDone = findViewById(R.id.croppedImageDoneButton);
		mEdtTxtDocName = findViewById(R.id.documentNameEdit);

		mEdtTxtDocName.setText(proofType);

		mImgVwStackImg = findViewById(R.id.stackImageView);
		initDisplayImage();
		// These two buttons are disabled and dimmed to half opacity on this screen.
		disableButton(findViewById(R.id.displayDialogButton));
		disableButton(findViewById(R.id.rotateButton));

		mStatusBarLayout = findViewById(R.id.topBar);
		View statusBarView;
		// the status bar without logout uses the registration layout
		if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
			statusBarView = getLayoutInflater().inflate(
					R.layout.cropstatusbar_registration, mStatusBarLayout,
					false);
		} else {
			statusBarView = getLayoutInflater().inflate(
					R.layout.cropstatusbar, mStatusBarLayout, false);
		}
		mStatusBarLayout.addView(statusBarView);
	}

	public void back(View view) {
		onBackPressed();
	}

	/**
	 * Releases the held images first, then passes this activity to the logout callback supplied
	 * through the holder.
	 */
	public void cropLogout(View view) {
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	}

	private void disableButton(Button button) {
		button.setEnabled(false);
		button.setAlpha(0.5f);
	}

	// true if the name contains characters not allowed in a file name
	private boolean isNotValidName(String strText) {

		// Rejects the characters ? : > < | . * " / and backslash. For example, "scan/2" matches
		// and is refused, while "scan 2" passes.
		final Pattern pattern = Pattern.compile("[?:><|.*\"/\\\\]");
		final Matcher matcher = pattern.matcher(strText);

		return matcher.find();
	}

	/**
	 * The view drops its bitmap reference before the bitmap is recycled, so it never tries to draw
	 * a recycled bitmap. This runs on back, on destroy and after each navigation.
	 */
	private void cleanUpActivity() {
		mImgVwStackImg.setBitmapImage(null, 0);
		getBitmapImage().recycle();
	}
}
