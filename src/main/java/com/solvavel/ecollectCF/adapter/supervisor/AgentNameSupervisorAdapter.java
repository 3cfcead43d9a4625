/*
 * Passes the layout and agent list straight to ArrayAdapter, which keeps that list and labels each
 * row with the item's toString() in the layout's text view.
 */
package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solvavel.ecollectCF.pojo.supervisor.AgentNameBasedOnAgency;

import java.util.List;

/**
 * Spinner of an agency's agents, labelled by name.
 */
public class AgentNameSupervisorAdapter extends ArrayAdapter<AgentNameBasedOnAgency> {

    public AgentNameSupervisorAdapter(Context context, int resource, List<AgentNameBasedOnAgency> items) {
        super(context, resource, items);
    }
}
