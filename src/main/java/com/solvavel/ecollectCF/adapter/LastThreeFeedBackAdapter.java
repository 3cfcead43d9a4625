/*
 * Fills a list with feedback rows: getView inflates or reuses a row, then writes each Feedback
 * field into its TextView through setValue, converting the feedback and PTP dates with
 * IssueReceiptHelper. The constructor casts the context to OnclickItem, so that context must
 * implement it. A tap on the file-name view passes the uploaded file name to that OnclickItem. The
 * list is kept by reference and may be null, which shows as empty.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.interfaces.OnclickItem;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

/**
 * Binds each Feedback to one feedback row (the last-N row layout); a tap on the file name is handed to
 * the context as OnclickItem.
 */
public class LastThreeFeedBackAdapter extends BaseAdapter {

	private Context context;
	private List<Feedback> feedBackList;
	private OnclickItem clickAdapter;

	public LastThreeFeedBackAdapter(Context context, List<Feedback> feedBackList) {
		this.context = context;
		this.feedBackList = feedBackList;
		// The cast runs once, here, so a context that isn't an OnclickItem fails with
		// ClassCastException when the adapter is built, not at the first tap.
		this.clickAdapter = (OnclickItem) context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getItem and getView are never called for it.
		return (feedBackList != null) ? feedBackList.size() : 0;
	}

	@Override
	public Feedback getItem(int pos) {
		return feedBackList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled row skips inflation; every field below is rewritten, so nothing from the
			// row's earlier item stays on screen.
			view = LayoutInflater.from(context).inflate(R.layout.viewlastnfeedbackbody, parent, false);
		}
		final Feedback feedback = getItem(pos);
		// A null date is passed on as null so setValue clears the field; converDateFormat throws
		// on any text not in the server's yyyy-MM-dd'T'HH:mm:ss form.
		setValue(view, R.id.feedbackdatetextview1, feedback.getFeedbackDate() == null ? null
				: IssueReceiptHelper.converDateFormat(feedback.getFeedbackDate()));
		setValue(view, R.id.rightpartycontact, feedback.getRightPartyContact());
		setValue(view, R.id.dispositioncodetextview1, feedback.getDispositionCode());
		// Both name parts are joined with a space, so the result never equals "null" and setValue
		// never clears it; a null part appears as the text null.
		setValue(view, R.id.collectornametextview1, feedback.getCollectorFirstName() + " " + feedback.getCollectorLastName());
		// "0001-01-01T00:00:00" is treated like null and clears the field; any other value, e.g.
		// "2023-04-05T10:00:00", shows as "05-04-2023".
		setValue(view, R.id.ptpdatetextview1, feedback.getPtpDate() == null || feedback.getPtpDate().equals("0001-01-01T00:00:00")
				? null : IssueReceiptHelper.converDate_Instrumentdate(feedback.getPtpDate()));
		setValue(view, R.id.contactnumbertextview1, feedback.getContactNumber());
		setValue(view, R.id.remarkstextview1, feedback.getRemarks());
		setValue(view, R.id.ptpAmttextview1, feedback.getPtpAmount());
		setValue(view, R.id.newarea, feedback.getNewarea());
		setValue(view, R.id.newaddress, feedback.getNewaddress());
		setValue(view, R.id.viewfeedbackMedia, feedback.getUploadedFileName());
		// Setting null on rows without a file removes a listener left by the row's previous item,
		// so such a row can't report another feedback's file name.
		view.findViewById(R.id.viewfeedbackMedia).setOnClickListener(feedback.getUploadedFileName() == null ? null
				: new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clickAdapter.onClickEvent(feedback.getUploadedFileName());
					}
				});
		return view;
	}

	/**
	 * A null value or the text "null" clears the field, so a reused row keeps no old value.
	 */
	private void setValue(View row, int id, String value) {
		((TextView) row.findViewById(id)).setText(value == null || value.equalsIgnoreCase("null") ? "" : value);
	}
}
