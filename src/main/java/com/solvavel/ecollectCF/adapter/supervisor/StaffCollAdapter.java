package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;

import java.util.List;

/**
 * Spinner of collection staff, labelled by first and last name.
 */
public class StaffCollAdapter extends ArrayAdapter<StaffCollectionName> {

    public StaffCollAdapter(Context context, int resource, List<StaffCollectionName> items) {
        super(context, resource, items);
    }
}
