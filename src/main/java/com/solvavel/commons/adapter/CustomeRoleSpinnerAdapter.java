/*
 * Adapter that shows each Role of a list as one spinner row, built from the spinnervalue layout
 * with the role's name as its text. Rows are recycled through a ViewHolder stored in the view's
 * tag, and getItem and getItemId both index the same list by position.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.Role;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

/**
 * Adapter for the role list.
 *
 */
public class CustomeRoleSpinnerAdapter extends BaseAdapter {

	private ViewHolder holder;
	private Context context;
	private List<Role> data;
	private LayoutInflater inflater;

	/**
	 * Constructor
	 * 
	 * @param context
	 * 			Context used to inflate the rows.
	 * @param data
	 * 			List of Roles available.
	 */
	public CustomeRoleSpinnerAdapter(Context context,List<Role> data ){
		this.context=context;	
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list must be non-null, because its size is read on every call.
		return data.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Role role = data.get(position);
		holder = new  ViewHolder();
		if(convertView==null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.spinnervalue,parent,false);
			holder.value = convertView.findViewById(R.id.spinnerValue);

			// The tag lets a recycled view give back its holder without another findViewById.
			convertView.setTag(holder);	
		}
		else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(role != null){
			holder.value.setText(role.getName());
		}
	
		return convertView;

	}

	@Override
	public Role getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change if the list is reordered.
		return position;
	}
	/**
	 * Class to handle view components for this layout.
	 *
	 */
	public class ViewHolder 
	{
		public TextView value;

		private ViewHolder() {}
	}
}
