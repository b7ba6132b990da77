/*
 * Lists SelectFriendEntity items in the item_cate_list layout, each row showing a head image and a
 * nickname. setEntities turns a null list into an empty one. upDada swaps the list and triggers a
 * redraw. getView inflates only when no recycled view is given and otherwise reuses the ViewHolder
 * kept in the view's tag.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SelectFriendEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendListAdapter extends BaseAdapter {
	/**
	 * Keeps the caller's list reference; rows reflect whatever that list holds when getView runs.
	 */
	private List<SelectFriendEntity> entities;
	private LayoutInflater inflater;

	public SelectFriendListAdapter(Context context,
			List<SelectFriendEntity> entities) {
		// A null argument becomes an empty list, so getCount returns 0 instead of failing.
		setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	public void setEntities(List<SelectFriendEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<SelectFriendEntity>();
		}
	}

	public void upDada(List<SelectFriendEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public SelectFriendEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new view gets its two children cached once in a holder tag; recycled views skip the
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_cate_list, null);
			holder = new ViewHolder();
			holder.tvName = convertView
					.findViewById(R.id.tv_item_cate_list_title);
			holder.ivPic = convertView
					.findViewById(R.id.iv_item_cate_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SelectFriendEntity entity = entities.get(position);
		// The head image goes through the shared loader with optionCircle; the nickname is bound
		// on every call, so reused rows never show stale text.
		ImageUitl.getImageLoader().displayImage(entity.getHeadimg(),
				holder.ivPic, ImageUitl.optionCircle);
		holder.tvName.setText(entity.getNickname());
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private ImageView ivPic;
	}
}
