package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.supervisor.BranchList;

import java.util.List;

/**
 * Spinner of branches, labelled by branch name.
 */
public class BranchListSupervisorAdapter extends ArrayAdapter<BranchList> {

    public BranchListSupervisorAdapter(Context context, int resource, List<BranchList> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getBranchName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getBranchName());
        return view;
    }
}
