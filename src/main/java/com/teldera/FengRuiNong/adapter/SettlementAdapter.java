/*
 * Renders CartGoodsListEntity items for a settlement screen in the item_settlement_goods layout.
 * Each row fills image, goods name, price and count. The isShop field then decides which section
 * is visible. With "0" the top section with the shop name shows and the content section is hidden;
 * with any other value it is the reverse. The list is supplied through setEntities, where null
 * becomes empty, or through upDada, which replaces it and redraws. getView recycles views through
 * a ViewHolder tag.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CartGoodsListEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

public class SettlementAdapter extends BaseAdapter {
	/**
	 * The caller's list reference; getCount and getView read it without copying.
	 */
	private List<CartGoodsListEntity> entities;
	private LayoutInflater inflater;

	public SettlementAdapter(Context context,
			List<CartGoodsListEntity> entities) {
		// Guards against null so an empty list gives 0 rows.
		setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	public void setEntities(List<CartGoodsListEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<CartGoodsListEntity>();
		}
	}

	public void upDada(List<CartGoodsListEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public CartGoodsListEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Seven child views are looked up once per new view and cached in the holder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_settlement_goods, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.ivPic = convertView.findViewById(R.id.iv_pic);
			holder.tvCount = convertView.findViewById(R.id.tv_goods_count);
			holder.tvPrice = convertView.findViewById(R.id.tv_money);
			holder.tvShopName = convertView
					.findViewById(R.id.tv_shop_name);
			holder.llTop = convertView.findViewById(R.id.ll_top);
			holder.llConten = convertView.findViewById(R.id.ll_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CartGoodsListEntity entity = entities.get(position);
		// Goods fields are bound for every row, including rows whose content section is hidden.
		ImageUitl.getImageLoader().displayImage(entity.getImgurl(),
				holder.ivPic, ImageUitl.optionCircle);
		holder.tvName.setText(entity.getGoods_name());
		// Prefixes are added by string concatenation: a price of 12.50 and a count of 3 show as
		// "¥12.50" and "x3".
		holder.tvPrice.setText("¥" + entity.getGoods_price());
		holder.tvCount.setText("x" + entity.getCounts());
		// Both sections get explicit visibility in each branch, so a recycled row from the other
		// kind cannot keep its old layout; the shop name is only set when the top section is
		// shown.
		if (entity.getIsShop().equals("0")) {
			holder.llTop.setVisibility(View.VISIBLE);
			holder.llConten.setVisibility(View.GONE);
			holder.tvShopName.setText(entity.getShop_name());
		} else {
			holder.llTop.setVisibility(View.GONE);
			holder.llConten.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private ImageView ivPic;
		private TextView tvCount;
		private TextView tvPrice;
		private TextView tvShopName;
		private LinearLayout llTop;
		private LinearLayout llConten;
	}
}
