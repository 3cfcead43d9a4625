/*
 * Fills a list of today's PTP records, one row per TodayPTPResponse, showing the account number,
 * customer name, TOS, bucket and mobile number. getView inflates a row once, keeps its text views
 * in a ViewHolder on the tag, and rebinds them for each position. Rows alternate between two
 * background colours, and a null list counts as empty.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.ecollectCF.pojo.TodayPTPResponse;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

public class TodaysPtpAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
    private List<TodayPTPResponse> appoinmentPojos;
    /**
     * Index 0 colours even positions and index 1 colours odd ones.
     */
    private int[] colors = new int[]{ Color.parseColor("#e9e4e1") , Color.parseColor("#fcf7f4") };
    private Context context;
    
    public TodaysPtpAdapter(Context context, List<TodayPTPResponse> appoinmentPojos) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.appoinmentPojos = appoinmentPojos;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return (appoinmentPojos != null) ? appoinmentPojos.size() : 0;
    }

    @Override
    public TodayPTPResponse getItem(int position) {
        return appoinmentPojos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    
    public class ViewHolder {
        private CustomTextView tvAccNo,  tvFirstName, tvTos,tvBkt, tvMobile;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.my_ptp_row_listview_layout, parent, false);
            
            holder.tvAccNo = convertView.findViewById(R.id.tvAccNo);
            holder.tvFirstName = convertView.findViewById(R.id.tvFirstName);
            holder.tvTos = convertView.findViewById(R.id.tvTos);
            holder.tvBkt = convertView.findViewById(R.id.tvBkt);
            holder.tvMobile = convertView.findViewById(R.id.tvMobile);

            convertView.setTag(holder);
        }
        else
        {
            // A recycled row gives back the holder that its first inflation stored in the tag.
            holder = (ViewHolder) convertView.getTag();
        }

        TodayPTPResponse appPojo = getItem(position);
        
    	// A null field clears the text a recycled row showed before.
    	if(appPojo.getAccountNo() != null){
    		holder.tvAccNo.setText(appPojo.getAccountNo());
    	} else {
    		holder.tvAccNo.setText("");
    	}

    	if (appPojo.getCustomerName() != null) {
            holder.tvFirstName.setText(appPojo.getCustomerName());
        } else {
            holder.tvFirstName.setText("");
        }

        if (appPojo.getTos() != null) {
            holder.tvTos.setText(appPojo.getTos());
        } else {
            holder.tvTos.setText("");
        }

        // The bucket is written on every bind, turned into text with String.valueOf.
        holder.tvBkt.setText(String.valueOf(appPojo.getBucket()));
        
        if (appPojo.getMobileNumber() != null) {
            holder.tvMobile.setText(appPojo.getMobileNumber());
        } else {
            holder.tvMobile.setText("");
        }
        
        // For example, position 3 gives 3 % 2 = 1, so the row gets colors[1]. The colour is set on
        // every bind because a recycled row may still carry the other one.
        int colour = (position % 2 == 0) ? colors[0] : colors[1];
        convertView.setBackgroundColor(colour);
        

        return convertView;
    }

}
