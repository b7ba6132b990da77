/*
 * List adapter over item_together_friend rows: each row shows the friend's avatar and nickname.
 * The avatar comes through ImageUitl's shared loader with the circle options. upDada replaces the
 * list and redraws. A null list counts as empty, both there and in the constructor.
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
import com.teldera.FengRuiNong.bean.TogetherFriendEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends two users have in common, one row each: avatar and name.
 */
public class TogetherFriendAdapter extends BaseAdapter {
	/**
	 * Never null: a null list passed in becomes an empty one.
	 */
	private List<TogetherFriendEntity> entities;
	private LayoutInflater inflater;

	public TogetherFriendAdapter(Context context, List<TogetherFriendEntity> entities) {
		this.entities = entities != null ? entities : new ArrayList<TogetherFriendEntity>();
		inflater = LayoutInflater.from(context);
	}

	public void upDada(List<TogetherFriendEntity> entities) {
		this.entities = entities != null ? entities : new ArrayList<TogetherFriendEntity>();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public TogetherFriendEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when upDada swaps the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when the list view has none to recycle; the holder travels in
		// the row's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_together_friend, parent, false);
			holder = new ViewHolder();
			holder.ivPic = convertView.findViewById(R.id.iv_pic);
			holder.tvName = convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TogetherFriendEntity entity = entities.get(position);
		// Runs on every bind, recycled rows included, so each row requests its own avatar rather
		// than keeping the previous friend's; headimg is passed as given.
		ImageUitl.getImageLoader().displayImage(entity.getHeadimg(), holder.ivPic, ImageUitl.optionCircle);
		holder.tvName.setText(entity.getNickname());
		return convertView;
	}

	class ViewHolder {
		private ImageView ivPic;
		private TextView tvName;
	}
}
