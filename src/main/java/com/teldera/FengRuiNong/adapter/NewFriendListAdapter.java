/*
 * Shows friend-request rows from NewFriendEntity items in the item_new_friend layout. Data enters
 * through setEntities, where null becomes empty, or through upDada, which replaces the list and
 * redraws. Each row shows an add button when the flag is "0" and an already-added label otherwise.
 * Tapping the button does not change anything here. It sends a broadcast with action
 * "FENGRUINONGADD_FRIEND" carrying the row position, and whatever receiver is registered for that
 * action does the work.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.NewFriendEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

public class NewFriendListAdapter extends BaseAdapter {
	private List<NewFriendEntity> entities;
	private LayoutInflater inflater;
	/**
	 * Kept so the click listener in getView can send its broadcast.
	 */
	private Context context;

	public NewFriendListAdapter(Context context, List<NewFriendEntity> entities) {
		setEntities(entities);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setEntities(List<NewFriendEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<NewFriendEntity>();
		}
	}

	public void upDada(List<NewFriendEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public NewFriendEntity getItem(int index) {
		return entities.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflate and cache child views only when no recycled view is offered; otherwise reuse the
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_new_friend, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.tvInfo = convertView.findViewById(R.id.tv_info);
			holder.tvAdded = convertView.findViewById(R.id.tv_added);
			holder.ivPic = convertView.findViewById(R.id.iv_pic);
			holder.btnAdd = convertView.findViewById(R.id.btn_add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewFriendEntity entity = entities.get(position);
		// Both views are set every time, because a recycled row keeps its old state: a view last
		// used for a flag "0" entity, then bound to a flag "1" one, gets its button hidden and its
		// label shown.
		if (entity.getFlag().equals("0")) {
			holder.btnAdd.setVisibility(View.VISIBLE);
			holder.tvAdded.setVisibility(View.GONE);
		} else {
			holder.btnAdd.setVisibility(View.GONE);
			holder.tvAdded.setVisibility(View.VISIBLE);
		}
		ImageUitl.getImageLoader().displayImage(entity.getHeadimg(),
				holder.ivPic, ImageUitl.optionCircle);
		holder.tvName.setText(entity.getNickname());
		holder.tvInfo.setText(entity.getApply_info());
		// A fresh listener replaces the one from the view's earlier position on each bind, so the
		// captured position matches the entity now shown.
		holder.btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGADD_FRIEND");
				// The receiver gets a position in this adapter's list, not an id, so it has to
				// look the entry up in the same list.
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private TextView tvInfo;
		private TextView tvAdded;
		private ImageView ivPic;
		private Button btnAdd;
	}
}
