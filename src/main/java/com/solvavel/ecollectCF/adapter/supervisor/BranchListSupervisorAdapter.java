/*
 * Hands the layout and branch list to ArrayAdapter unchanged; each row's text is the BranchList
 * item's toString(), shown in that layout.
 */
package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solvavel.ecollectCF.pojo.supervisor.BranchList;

import java.util.List;

/**
 * Spinner of branches, labelled by branch name.
 */
public class BranchListSupervisorAdapter extends ArrayAdapter<BranchList> {

    public BranchListSupervisorAdapter(Context context, int resource, List<BranchList> items) {
        super(context, resource, items);
    }
}
