/*
 * Reuses the given row or inflates the layout, then sets the item's name into spinnerValue; the
 * drop-down rows are built the same way.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Product;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

/**
 * Spinner adapter over master-list entries; each row shows the entry's name in the given row
 * layout, whose TextView is spinnerValue.
 */
public class ProductSpinnerAdapter extends ArrayAdapter<Product> {

	private final int layout;

	public ProductSpinnerAdapter(Context context, int layout, List<Product> items) {
		super(context, layout, items);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row only has its text replaced, so every row layout must contain spinnerValue.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.spinnerValue)).setText(getItem(position).getName());
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The same rows as the closed spinner, so the list and the selection look alike.
		return getView(position, convertView, parent);
	}
}
