/*
 * Binds a list of AddressEntity records to rows showing name, mobile and address, and marks the
 * row whose flag is "Y" as the default. Clicking a row's checkbox or delete button sends a
 * broadcast that carries only that address's id. The edit button starts AddAddressActivity with
 * the row's fields. The adapter never changes the list itself; a new list arrives through upDada,
 * which redraws the rows.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.AddressEntity;
import com.teldera.FengRuiNong.ui.me.address.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表适配器
 */
public class AddressListAdapter extends BaseAdapter {
	private List<AddressEntity> entities;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * setEntities runs before the inflater is created, and a null list becomes an empty one, so
	 * getCount then returns 0.
	 */
	public AddressListAdapter(Context context, List<AddressEntity> entities) {
		this.setEntities(entities);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setEntities(List<AddressEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<AddressEntity>();
		}
	}

	/**
	 * Replaces the backing list and calls notifyDataSetChanged so the visible rows are bound
	 * again; setEntities, used by the constructor, swaps the list without a redraw.
	 */
	public void upDada(List<AddressEntity> entities) {
		this.entities = entities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public AddressEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an address when the list is replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated once and its child views are cached in a ViewHolder tag; recycled rows
		// read the tag back, so findViewById runs only for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_address, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.tvPhone = convertView.findViewById(R.id.tv_phone);
			holder.tvAddress = convertView
					.findViewById(R.id.tv_address);
			holder.tvSetDefult = convertView
					.findViewById(R.id.tv_set_default);
			holder.cBox = convertView.findViewById(R.id.checkBox);
			holder.btnDelete = convertView
					.findViewById(R.id.btn_delete);
			holder.btnEdit = convertView
					.findViewById(R.id.btn_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AddressEntity item = entities.get(position);
		holder.tvName.setText(item.getName());
		holder.tvPhone.setText(item.getMobile());
		holder.tvAddress.setText(item.getAddress());
		// Both branches set the checkbox, the text color and the label, because a recycled row
		// still carries the previous address's state.
		if (item.getFlag().equals("Y")) {
			holder.cBox.setChecked(true);
			holder.tvSetDefult.setTextColor(Color.parseColor("#FF4200"));
			holder.tvSetDefult.setText("默认收货地址");
		} else {
			holder.cBox.setChecked(false);
			holder.tvSetDefult.setTextColor(Color.parseColor("#AAAAAA"));
			holder.tvSetDefult.setText("设置默认地址");
		}
		// Listeners are set again on every bind so they capture this row's item; a recycled view
		// would otherwise report the id of the address it showed before.
		holder.cBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGUPDATE_DEFAULT_ADDRESS");
				intent.putExtra("id", item.getId());
				context.sendBroadcast(intent);
			}
		});
		holder.btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGDELETE_ADDRESS");
				intent.putExtra("id", item.getId());
				context.sendBroadcast(intent);
			}
		});
		holder.btnEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddAddressActivity.class);
				intent.putExtra("type", "edit");
				intent.putExtra("id", item.getId());
				intent.putExtra("name", item.getName());
				intent.putExtra("phone", item.getMobile());
				intent.putExtra("address", item.getAddress());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private TextView tvPhone;
		private TextView tvAddress;
		private TextView tvSetDefult;
		private CheckBox cBox;
		private LinearLayout btnEdit;
		private LinearLayout btnDelete;
	}
}
