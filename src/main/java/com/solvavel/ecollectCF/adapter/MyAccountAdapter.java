/*
 * Feeds the account list screen. getView inflates myaccount_row only when no row is offered for
 * reuse, keeps its six TextViews in a ViewHolder stored as the row's tag, and on every call writes
 * the TopTenAccount at that position into them. A null list gives a count of zero. POS and bucket
 * are turned into text, and the bucket is first cut to a whole number.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

/**
 * One row per account of the page: account number, name, area, POS, PTP date and bucket, in the
 * order of the screen's column headers. The list is kept by reference, so a sort of it in place
 * shows after notifyDataSetChanged.
 */
public class MyAccountAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<TopTenAccount> accounts;

    public MyAccountAdapter(Context context, List<TopTenAccount> accounts) {
        layoutInflater = LayoutInflater.from(context);
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return (accounts != null) ? accounts.size() : 0;
    }

    @Override
    public TopTenAccount getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's text views so a reused row skips six findViewById lookups on every bind.
     */
    public class ViewHolder {
        private TextView accNo, name, area, pos, ptpDate, bucket;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.myaccount_row, parent, false);
            holder.accNo = (TextView) convertView.findViewById(R.id.rowAccNo);
            holder.name = (TextView) convertView.findViewById(R.id.rowName);
            holder.area = (TextView) convertView.findViewById(R.id.rowArea);
            holder.pos = (TextView) convertView.findViewById(R.id.rowPos);
            holder.ptpDate = (TextView) convertView.findViewById(R.id.rowPtpDate);
            holder.bucket = (TextView) convertView.findViewById(R.id.rowBucket);
            // The else branch reads the holder back from this tag, so it must be set before the
            // new row is returned.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every holder field is rewritten for each position, so a reused row never shows values
        // from its earlier account.
        TopTenAccount account = getItem(position);
        holder.accNo.setText(account.getAccountNo());
        holder.name.setText(account.getCustomerName());
        holder.area.setText(account.getArea());
        holder.pos.setText(String.valueOf(account.getPos()));
        holder.ptpDate.setText(account.getPtpDate());
        // The cast to int drops any fraction before formatting, e.g. 3.0 shows as "3" and 2.7 as
        // "2".
        holder.bucket.setText(String.valueOf((int) account.getBucket()));
        return convertView;
    }
}
