package com.solvavel.ecollectCF.adapter;

import android.content.Context;

import com.solvavel.ecollectCF.pojo.TopTenAccount;

import java.util.List;

/**
 * The top accounts shown with the same rows as MyAccountAdapter.
 */
public class TopTenAccountAdapter extends MyAccountAdapter {

    public TopTenAccountAdapter(Context context, List<TopTenAccount> accounts) {
        super(context, accounts);
    }
}
