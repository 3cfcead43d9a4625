/*
 * Serves rows from the list given at construction and reuses recycled row views. The static
 * HomeFragment.isRepossession flag, read on every getView, decides which fields fill the last
 * three text views.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.pojo.MyCaseResultPojo;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;

/**
 * Rows of the case search result, in the columns of MyCaseResult's header: repossession rows show
 * the agency and status in the last two columns and hide the case-status column, legal rows show
 * product, originator and case status.
 */
public class CaseResultAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Stored as passed, not copied; getCount and getItem read it live, so changes to the caller's
	 * list show after the next refresh.
	 */
	private final ArrayList<MyCaseResultPojo> result;

	public CaseResultAdapter(Context context, ArrayList<MyCaseResultPojo> result) {
		this.context = context;
		this.result = result;
	}

	@Override
	public int getCount() {
		return result.size();
	}

	@Override
	public MyCaseResultPojo getItem(int position) {
		return result.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, and BaseAdapter reports no stable ids by default.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused without re-inflating, so each view below must be set on every
		// call, or it would keep the previous row's text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mycaseresultrow, parent, false);
		}
		MyCaseResultPojo item = result.get(position);
		((TextView) convertView.findViewById(R.id.casenumber_row)).setText(item.getCaseNumber());
		((TextView) convertView.findViewById(R.id.accnumber_row)).setText(item.getAccountNumber());
		((TextView) convertView.findViewById(R.id.cName_row)).setText(item.getCustomerName());
		((TextView) convertView.findViewById(R.id.mNo_row)).setText(item.getMobileNumber());
		TextView product = (TextView) convertView.findViewById(R.id.product_row);
		TextView status = (TextView) convertView.findViewById(R.id.status_row);
		TextView toc = (TextView) convertView.findViewById(R.id.toc_row);
		// The flag is static and read per row, so changing it between searches changes how every
		// row renders on the next redraw.
		if (HomeFragment.isRepossession) {
			product.setText(item.getRepossessionAgency());
			toc.setText(item.getRepossessionStatus());
			status.setVisibility(View.GONE);
		} else {
			product.setText(item.getProduct());
			toc.setText(item.getCaseOriginator());
			status.setText(item.getCaseStatus());
			// Set back to VISIBLE because a recycled row may come from a repossession render that
			// hid it.
			status.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
