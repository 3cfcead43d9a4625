/*
 * Binds a list of LastNTrailsPojo feedback records to rows inflated from viewlastnfeedbackbody,
 * for display in an Android list view. The hosting Context also acts as the click callback: the
 * constructor casts it to OnclickItem, and tapping a row's media label passes that row's uploaded
 * file name to it. getCount and getItem both read the same list and turn failures into 0 or null,
 * and getView reads almost every field through getItem. Most text fields treat null, the literal
 * "null" and often the empty string as blank, and each field is written in both branches so a
 * recycled row's old text is overwritten.
 */
package com.solvavel.ecollectCF.trails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.interfaces.OnclickItem;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.lasttrails.LastNTrailsPojo;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

public class LastNFeedBackAdapter extends BaseAdapter {

    private final String TAG="LastNFeedBackAdapter";
    private Context context;
    private List<LastNTrailsPojo> feedBackList;
    private LayoutInflater inflater;
    /**
     * Shared across calls: each getView call replaces it with the holder of the row being bound,
     * so it only has meaning during a single call.
     */
    private ViewHolder holder;
    public OnclickItem clickAdapter;

    public LastNFeedBackAdapter(Context context, List<LastNTrailsPojo> feedBackList) {
        this.context = context;
        this.feedBackList = feedBackList;
        // The context must implement OnclickItem, otherwise this cast throws ClassCastException
        // and the adapter is never built.
        this.clickAdapter = (OnclickItem) context;
    }


    @Override
    public int getCount() {
        // A null list raises NullPointerException here, which is caught so the list simply shows
        // no rows.
        try{
            return feedBackList.size();
        }catch(Exception e){
            return 0;
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        try{
            LastNTrailsPojo mPojo = feedBackList.get(pos);
            // A new row inflates the layout and looks up its TextViews once, storing them as the
            // view's tag; a recycled row reuses that tag and skips findViewById.
            if(view==null){

                holder = new ViewHolder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent, the layout root's own layout parameters are not resolved
                // against the list.
                view = inflater.inflate(R.layout.viewlastnfeedbackbody, null);

                holder.feedBackDateTV1 = (TextView)view.findViewById(R.id.feedbackdatetextview1);
                holder.rightPartyContact= (TextView)view.findViewById(R.id.rightpartycontact);
                holder.dispositionCodeTV1 = (TextView)view.findViewById(R.id.dispositioncodetextview1);
                holder.collectorNameTV1 = (TextView)view.findViewById(R.id.collectornametextview1);
                holder.ptpDateTV1 = (TextView)view.findViewById(R.id.ptpdatetextview1);
                holder.contactNumberTV1 = (TextView)view.findViewById(R.id.contactnumbertextview1);
                holder.remarksTV1=(TextView)view.findViewById(R.id.remarkstextview1);
                holder.ptpAmount=(TextView)view.findViewById(R.id.ptpAmttextview1);
                holder.newArea=(TextView)view.findViewById(R.id.newarea);
                holder.newAddress=(TextView)view.findViewById(R.id.newaddress);
                holder.viewfeedbackMedia=(TextView)view.findViewById(R.id.viewfeedbackMedia);

                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            holder.dispositionCodeTV1.setText(getItem(pos).getDispositionCode());
            // First and last name are joined with a space; string concatenation turns a null part
            // into the text "null".
            holder.collectorNameTV1.setText(getItem(pos).getCollectorFirstName()+" "+getItem(pos).getCollectorLastName());

            // Example: a contact number of "NULL" or "" leaves the field blank, while any other
            // value is shown unchanged.
            if(getItem(pos).getContactNumber()!=null && !getItem(pos).getContactNumber().equalsIgnoreCase("null") && !getItem(pos).getContactNumber().equalsIgnoreCase("")){
                holder.contactNumberTV1.setText(getItem(pos).getContactNumber());
            }else{
                holder.contactNumberTV1.setText("");
            }

            if(getItem(pos).getRemarks()!=null && !getItem(pos).getRemarks().equalsIgnoreCase("null") && !getItem(pos).getRemarks().equalsIgnoreCase("")){
                holder.remarksTV1.setText(getItem(pos).getRemarks());
            }else{
                holder.remarksTV1.setText("");
            }

            if(mPojo.getRightPartyContact() ==null)
            {
                holder.rightPartyContact.setText("");
            }else
            {
                // Prefixing "" turns whatever type the getter returns into its string form.
                holder.rightPartyContact.setText(""+mPojo.getRightPartyContact());
            }

            if(getItem(pos).getUploadedFileName()!=null)
            {
                holder.viewfeedbackMedia.setText(getItem(pos).getUploadedFileName());
                holder.viewfeedbackMedia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures pos and reads the item again when tapped, so it
                        // uses the list contents at click time.
                        clickAdapter.onClickEvent(getItem(pos).getUploadedFileName());
                    }
                });
            }else
            {
                // recycled rows must not keep a previous item's media link
                holder.viewfeedbackMedia.setText("");
                holder.viewfeedbackMedia.setOnClickListener(null);
            }

            if(mPojo.getNewarea() ==null)
            {
                holder.newArea.setText("");
            }else
            {
                holder.newArea.setText(""+mPojo.getNewarea());
            }

            if(mPojo.getNewaddress() ==null)
            {
                holder.newAddress.setText("");
            }else
            {
                holder.newAddress.setText(""+mPojo.getNewaddress());
            }

            try{
                // Only null and the exact text "null" are blanked here, so an empty string is
                // shown as is; any exception while reading the amount shows "0".
                if(getItem(pos).getPtpAmount()!=null && !getItem(pos).getPtpAmount().equals("null")){
                    holder.ptpAmount.setText(String.valueOf(getItem(pos).getPtpAmount()));
                }else{
                    holder.ptpAmount.setText("");
                }
            }catch (Exception e){
                holder.ptpAmount.setText("0");
            }

            try{
                // A conversion failure in IssueReceiptHelper is caught and leaves the date blank.
                if(getItem(pos).getFeedbackDate()!=null && !getItem(pos).getFeedbackDate().equals("null") && !getItem(pos).getFeedbackDate().equals("")){
                    holder.feedBackDateTV1.setText(IssueReceiptHelper.converDateFormat(getItem(pos).getFeedbackDate()));
                }else{
                    holder.feedBackDateTV1.setText("");
                }
            }catch (Exception e){
                holder.feedBackDateTV1.setText("");
            }

            try{

                if(getItem(pos).getPtpDate()!=null && !getItem(pos).getPtpDate().equals("null") && !getItem(pos).getPtpDate().equals("")){
                    try{
                        // This exact timestamp is shown as a single space instead of going through
                        // the date conversion.
                        if(getItem(pos).getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00")){
                            holder.ptpDateTV1.setText(" ");
                        }else {
                            holder.ptpDateTV1.setText(IssueReceiptHelper.converDate_Instrumentdate(getItem(pos).getPtpDate()));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        holder.ptpDateTV1.setText("");
                    }
                }else{
                    holder.ptpDateTV1.setText("");
                }
            }catch (Exception e){
                holder.ptpDateTV1.setText("");
            }

        }catch(Exception e){
            // Any exception raised while binding makes getView return null instead of the row
            // view.
            return null;
        }
        return view;
    }




    @Override
    public LastNTrailsPojo getItem(int pos) {
        // A position out of range or a null list yields null rather than throwing.
        try{
            return feedBackList.get(pos);
        }catch(Exception e){
            return null;
        }
    }

    @Override
    public long getItemId(int pos) {
        // Row ids are the positions themselves, so an item's id changes when items before it are
        // added or removed.
        return pos;
    }


    /**
     * Holds the eleven TextViews of one row, so binding only sets text and listeners and does not
     * search the view tree again.
     */
    public class ViewHolder{

        private TextView feedBackDateTV1,dispositionCodeTV1,collectorNameTV1,ptpDateTV1,contactNumberTV1,remarksTV1,ptpAmount,
                viewfeedbackMedia,newArea,newAddress,rightPartyContact;

    }
}
