package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.crop.activity.DSStackImageActivity;
import com.solvavel.crop.activity.DSTakePictureActivity;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_Lendinkart.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import unnamed.CommonHelpers;

/**
 * Uploads documents of the repossession case whose save body RepoCaseDetails left in the
 * SharedPreferences "repojson"/"repodocs". A file comes from the scanner, which starts this screen
 * again with the PDF under "filePath", or from a file chooser; each upload is stored with the
 * chosen document type as its description.
 */
public class UploadDocumentRepo extends Activity implements OnTaskCompleted {

	private static final int PICK_FILE = 1;

	private Spinner documentType;
	private TextView fileText;
	private String repoId = "";
	private String uploadUrl = "";
	private final ArrayList<File> files = new ArrayList<File>();

	/** The scanner's logout button ends the session like the app's own logout. */
	static class ScannerLogout implements LogoutCallBackInterface {
		@Override
		public void cropAARlogout(Activity activity) {
			CommonHelper.logout(activity);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uploaddocumentrepo);
		documentType = (Spinner) findViewById(R.id.uploadDocType);
		fileText = (TextView) findViewById(R.id.uploadFiles);

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getString("leadId") != null) {
			((TextView) findViewById(R.id.uploadHeader)).setText("Upload Documents " + extras.getString("leadId"));
		}
		// The case id comes from the stored save body, which also outlives the scanner's restart of
		// this screen; a case not saved yet has the id "".
		try {
			repoId = new JSONObject(getSharedPreferences("repojson", 0).getString("repodocs", "{}")).optString("id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() == 0) {
			Collections.addAll(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE, getResources().getStringArray(R.array.repo_document_types));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		documentType.setAdapter(adapter);

		if (extras != null && extras.getString(DSStackImageActivity.CROP_PDF_FILE_PATH) != null) {
			addFile(new File(extras.getString(DSStackImageActivity.CROP_PDF_FILE_PATH)));
			// The scanner starts this screen with the PDF only: the type and the header come back from
			// where the scan button kept them.
			documentType.setSelection(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.indexOf(
					getSharedPreferences("repojson", 0).getString("scanType", "")));
			((TextView) findViewById(R.id.uploadHeader)).setText(getSharedPreferences("repojson", 0).getString("scanHeader", ""));
		}

		findViewById(R.id.uploadScan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The scanner offers the document type as the PDF's name.
				getSharedPreferences("ProofType", Context.MODE_PRIVATE).edit()
						.putString("proofType", documentType.getSelectedItem().toString()).commit();
				// The scanner clears "ProofType", so the type and the header are kept beside the case for its return.
				getSharedPreferences("repojson", 0).edit().putString("scanType", documentType.getSelectedItem().toString())
						.putString("scanHeader", ((TextView) findViewById(R.id.uploadHeader)).getText().toString()).commit();
				Intent intent = new Intent(UploadDocumentRepo.this, DSTakePictureActivity.class);
				intent.putExtra("targetActivity", UploadDocumentRepo.class.getName());
				intent.putExtra("statusBarType", DSDataHolder.STATUSBAR_WITH_LOGOUT);
				intent.putExtra("logout", new ScannerLogout());
				startActivity(intent);
			}
		});
		findViewById(R.id.uploadChoose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
				startActivityForResult(intent, PICK_FILE);
			}
		});
		findViewById(R.id.uploadSubmit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (files.size() == 0) {
					CommonHelper.showCustomAlert(UploadDocumentRepo.this, getLayoutInflater(), " ", "Please choose a document.");
					return;
				}
				try {
					uploadUrl = EcollectConstants.SERVER_URL + "/api/mvp/upload/repossessiondocuments?repossessionId="
							+ URLEncoder.encode(repoId, "UTF-8") + "&description="
							+ URLEncoder.encode(documentType.getSelectedItem().toString(), "UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				new PostToServer(UploadDocumentRepo.this, new ArrayList<File>(files)).execute(uploadUrl, null,
						CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), null);
			}
		});
	}

	private void addFile(File file) {
		files.add(file);
		fileText.setText(fileText.getText().length() == 0 ? file.getName() : fileText.getText() + "\n" + file.getName());
	}

	/** A chosen file is copied into the cache under its own name, so it can be sent as a file. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		File file = new File(getCacheDir(), new File(uri.getPath()).getName());
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			addFile(file);
		} catch (Exception e) {
			CommonHelper.showCustomAlert(UploadDocumentRepo.this, getLayoutInflater(), " ", "Couldn't read the file.");
		}
	}

	@Override
	public void onTaskCompleted(String urlString, String response, int statusCode) {
		if (!urlString.equals(uploadUrl)) {
			return;
		}
		if (statusCode == 200) {
			files.clear();
			fileText.setText("");
			CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), " ",
					"Document uploaded successfully");
		} else if (statusCode == 401) {
			HomeFragment.logout401error(UploadDocumentRepo.this);
		} else {
			CommonHelper.showCustomAlert(UploadDocumentRepo.this, getLayoutInflater(), " ", response);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}
}
