/*
 * Binds a list of ShopEntity rows to the item_market layout, one row per entity in list order. The
 * list comes in through setEntities in the constructor, where null becomes an empty list. upDada
 * later replaces it and tells the list view to rebuild its rows. getView reuses recycled row views
 * through a ViewHolder stored as the view's tag, then fills in the image, shop name and
 * description, and shows the view_ziying marker only for flag "1".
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
import com.teldera.FengRuiNong.bean.ShopEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场列表
 * 
 */
public class MarketListAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list reference, not a copy, so getCount and getView read that list
	 * directly.
	 */
	private List<ShopEntity> entities;
	private LayoutInflater inflater;
	private boolean isShow;

	public MarketListAdapter(Context context, List<ShopEntity> entities) {
		// Going through setEntities means a null list gives getCount 0 rather than failing on the
		// first size call.
		setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	public void setEntities(List<ShopEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<ShopEntity>();
		}
	}

	public void upDada(List<ShopEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
		isShow = false;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public ShopEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// No recycled view: inflate one and cache its children in a holder tag, so findViewById
		// runs once per view and not on every bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_market, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.tvInfo = convertView.findViewById(R.id.tv_info);
			holder.ivPic = convertView.findViewById(R.id.iv_pic);
			holder.view = convertView.findViewById(R.id.view_ziying);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ShopEntity entity = entities.get(position);
		// Both branches set visibility because a recycled row may still show the previous entity's
		// state; only "1" shows the marker.
		if (entity.getFlag().equals("1")) {
			holder.view.setVisibility(View.VISIBLE);
		} else {
			holder.view.setVisibility(View.GONE);
		}

		ImageUitl.getImageLoader().displayImage(entity.getImgurl(),
				holder.ivPic, ImageUitl.optionCircle);
		holder.tvName.setText(entity.getShop_name());
		holder.tvInfo.setText(entity.getDes());
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private TextView tvInfo;
		private ImageView ivPic;
		private View view;
	}
}
