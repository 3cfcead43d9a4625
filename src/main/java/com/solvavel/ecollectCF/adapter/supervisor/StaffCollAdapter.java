package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;

import java.util.List;

/**
 * Spinner of collection staff, labelled by first and last name.
 */
public class StaffCollAdapter extends ArrayAdapter<StaffCollectionName> {

    public StaffCollAdapter(Context context, int resource, List<StaffCollectionName> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getFirstName() + " " + getItem(position).getLastName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getFirstName() + " " + getItem(position).getLastName());
        return view;
    }
}
