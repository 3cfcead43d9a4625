/*
 * Plain ArrayAdapter over agency entries; nothing is overridden, so each row's text comes from the
 * item's toString.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solvavel.ecollectCF.pojo.supervisor.AgencyNamesList;

import java.util.List;

/**
 * Spinner of agencies, labelled by first name.
 */
public class AgencyNamesadapter extends ArrayAdapter<AgencyNamesList> {

    public AgencyNamesadapter(Context context, int resource, List<AgencyNamesList> items) {
        super(context, resource, items);
    }
}
