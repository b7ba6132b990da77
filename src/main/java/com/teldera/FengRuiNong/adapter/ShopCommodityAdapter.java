/*
 * Shows GoodsEntity items for a shop in the item_shop_commodity layout: a shortened name, a price,
 * an image and an add control. Row backgrounds alternate by position. setEntities turns null into
 * an empty list, and upDada replaces the list and redraws. Tapping the add control does not modify
 * a cart here. It sends a broadcast with action "FENGRUINONGADD_CART" carrying the item's id and
 * goods_sn, and a receiver registered for that action handles it.
 */
package com.teldera.FengRuiNong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GoodsEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 店商品
 * 
 */
@SuppressLint("InflateParams")
public class ShopCommodityAdapter extends BaseAdapter {
	private List<GoodsEntity> entities;
	private LayoutInflater inflater;
	/**
	 * Needed by the click listener to send the add broadcast.
	 */
	private Context context;

	public ShopCommodityAdapter(Context context, List<GoodsEntity> entities) {
		setEntities(entities);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setEntities(List<GoodsEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<GoodsEntity>();
		}
	}

	public void upDada(List<GoodsEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public GoodsEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Inflate and cache five children only for a new view; a recycled view supplies its holder
		// through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_shop_commodity, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.tvMoney = convertView.findViewById(R.id.tv_money);
			holder.ivPic = convertView.findViewById(R.id.iv_pic);
			holder.viewAdd = convertView.findViewById(R.id.view_add);
			holder.llBg = convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Final so the click listener below can capture the item bound to this row.
		final GoodsEntity item = entities.get(position);
		// The length test uses the trimmed name, but the cut takes the first 8 characters of the
		// untrimmed name: "ABCDEFGHI" shows as "ABCDEFGH...", while "ABCDEFGH" stays whole.
		if (item.getGoods_name().trim().length() > 8) {
			holder.tvName.setText(item.getGoods_name().subSequence(0, 8) + "...");
		} else {
			holder.tvName.setText(item.getGoods_name());
		}
		holder.tvMoney.setText("¥" + item.getGoods_price());
		ImageUitl.getImageLoader().displayImage(item.getImgurl(),
				holder.ivPic, ImageUitl.optionCircle);

		// Even positions get goods_0 and odd positions goods_1, so a recycled view is always
		// repainted to match its new position.
		if (position % 2 == 0) {
			holder.llBg.setBackgroundResource(R.drawable.goods_0);
		} else {
			holder.llBg.setBackgroundResource(R.drawable.goods_1);
		}

		// A new listener replaces the previous one on every bind, so the broadcast always carries
		// the item now shown in this row.
		holder.viewAdd.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGADD_CART");
				// Receivers get the goods id and sn, not a position, so the extras stay valid even
				// if the list changes before the tap.
				intent.putExtra("id", item.getId());
				intent.putExtra("sn", item.getGoods_sn());
				context.sendBroadcast(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private TextView tvMoney;
		private ImageView ivPic;
		private View viewAdd;
		private LinearLayout llBg;
	}
}
