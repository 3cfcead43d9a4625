package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.supervisor.AgencyNamesList;

import java.util.List;

/**
 * Spinner of agencies, labelled by first name.
 */
public class AgencyNamesadapter extends ArrayAdapter<AgencyNamesList> {

    public AgencyNamesadapter(Context context, int resource, List<AgencyNamesList> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getFirstName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getFirstName());
        return view;
    }
}
