/*
 * Fills member rows from GroupUserEntity items, where the item's tag picks one of three row kinds:
 * an add icon, a less icon, or a member with an avatar and a nickname. Each bind of a known tag
 * logs the tag and position through DebugLog. Data is held by reference and replaced through
 * setEntities or upDada, and only upDada redraws.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GroupUserEntity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群列表适配器
 */
public class GroupInfoAdapter extends BaseAdapter {
	private List<GroupUserEntity> entities;
	private LayoutInflater inflater;

	public GroupInfoAdapter(Context context, List<GroupUserEntity> entities) {
		this.setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list becomes an empty list, so getCount returns 0 after a null is passed here.
	 */
	public void setEntities(List<GroupUserEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<GroupUserEntity>();
		}
	}

	public void upDada(List<GroupUserEntity> entities) {
		this.entities = entities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public GroupUserEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated without a parent and caches its two views in a ViewHolder tag for
		// recycling.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.ivPic = convertView
					.findViewById(R.id.iv_pic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GroupUserEntity item = entities.get(position);
		// The add and less rows set the background icon and clear the image and tvName.
		if (item.getTag().equals("add")) {
			DebugLog.d("flag=" + item.getTag() + "   position=" + position);
			holder.ivPic.setBackgroundResource(R.mipmap.icon_add_group_member);
			holder.ivPic.setImageDrawable(null);
			holder.tvName.setText("");
		} else if (item.getTag().equals("less")) {
			DebugLog.d("flag=" + item.getTag() + "   position=" + position);
			holder.ivPic.setBackgroundResource(R.mipmap.icon_less_gropu_member);
			holder.ivPic.setImageDrawable(null);
			holder.tvName.setText("");
		} else if (item.getTag().equals("member")) {
			DebugLog.d("flag=" + item.getTag() + "   position=" + position);
			// Nicknames longer than three characters are cut to three plus an ellipsis: "abcdef"
			// shows as "abc...", while "abc" is shown whole.
			if (item.getNickname().length() > 3) {
				holder.tvName.setText(item.getNickname().subSequence(0, 3)
						+ "...");
			} else {
				holder.tvName.setText(item.getNickname());
			}
			ImageUitl.getImageLoader().displayImage(item.getHeadimg(),
					holder.ivPic, ImageUitl.optionRound);
		}
		return convertView;
	}

	class ViewHolder {
		private RoundImageView ivPic;
		private TextView tvName;
	}
}
