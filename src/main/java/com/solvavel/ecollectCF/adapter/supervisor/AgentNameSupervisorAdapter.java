package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.supervisor.AgentNameBasedOnAgency;

import java.util.List;

/**
 * Spinner of an agency's agents, labelled by name.
 */
public class AgentNameSupervisorAdapter extends ArrayAdapter<AgentNameBasedOnAgency> {

    public AgentNameSupervisorAdapter(Context context, int resource, List<AgentNameBasedOnAgency> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
