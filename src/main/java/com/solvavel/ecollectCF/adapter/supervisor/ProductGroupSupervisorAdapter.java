/*
 * Hands the layout and product-group list to ArrayAdapter unchanged; each row shows the
 * ProductGroupData item's toString() in that layout's text view.
 */
package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solvavel.ecollectCF.pojo.supervisor.ProductGroupData;

import java.util.List;

/**
 * Spinner of product groups, labelled by name.
 */
public class ProductGroupSupervisorAdapter extends ArrayAdapter<ProductGroupData> {

    public ProductGroupSupervisorAdapter(Context context, int resource, List<ProductGroupData> items) {
        super(context, resource, items);
    }
}
