/*
 * Renders one flat cart list in which each entry is either a shop heading or a goods line, chosen
 * by isShop. Goods lines show an image, name, price and quantity, with plus and minus buttons
 * whose icons depend on the quantity. The checkbox and every button send a broadcast carrying the
 * row's position under "index". The adapter never edits quantities or checks itself, so a change
 * shows only after a list arrives through upDada.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CartGoodsListEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表适配器
 */
public class CartGoodsAdapter extends BaseAdapter {
	private List<CartGoodsListEntity> entities;
	private LayoutInflater inflater;
	private Context context;

	public CartGoodsAdapter(Context context, List<CartGoodsListEntity> entities) {
		this.setEntities(entities);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list is replaced by an empty one; unlike upDada, this does not trigger a redraw.
	 */
	public void setEntities(List<CartGoodsListEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<CartGoodsListEntity>();
		}
	}

	public void upDada(List<CartGoodsListEntity> entities) {
		this.entities = entities;
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up once per inflated row and cached in the tag, so the shop heading
		// part and the goods part both exist in every row and are only toggled by visibility.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_cart_goods, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.ivPic = convertView.findViewById(R.id.iv_pic);
			holder.cBox = convertView.findViewById(R.id.checkBox);
			holder.tvCount = convertView
					.findViewById(R.id.tv_goods_count);
			holder.tvPrice = convertView.findViewById(R.id.tv_money);
			holder.tvShopName = convertView
					.findViewById(R.id.tv_shop_name);
			holder.btnAdd = convertView.findViewById(R.id.btn_add_goods);
			holder.btnLess = convertView
					.findViewById(R.id.btn_less_goods);
			holder.btnDelete = convertView
					.findViewById(R.id.btn_delete);
			holder.llTop = convertView.findViewById(R.id.ll_top);
			holder.llConten = convertView
					.findViewById(R.id.ll_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CartGoodsListEntity item = entities.get(position);
		ImageUitl.getImageLoader().displayImage(item.getImgurl(), holder.ivPic,
				ImageUitl.optionCircle);
		holder.tvName.setText(item.getGoods_name());
		// The price string is shown as given after the currency sign; no formatting or rounding
		// happens here.
		holder.tvPrice.setText("¥" + item.getGoods_price());
		// setText gets a String here, so the count is shown as text and not used as a resource id.
		holder.tvCount.setText(item.getCounts());
		if (item.getIsShop().equals("0")) {// 店铺
			holder.llTop.setVisibility(View.VISIBLE);
			holder.llConten.setVisibility(View.GONE);
			holder.tvShopName.setText(item.getShop_name());
		} else {// 商品
			holder.llTop.setVisibility(View.GONE);
			holder.llConten.setVisibility(View.VISIBLE);
			// counts and num must be decimal integer strings, since parseInt throws
			// NumberFormatException otherwise. Example: counts "1" gives goods_less_s and counts
			// "3" gives goods_less; num "5" with counts "5" gives goods_add_s, and with counts "4"
			// gives goods_add.
			if (Integer.parseInt(item.getCounts()) > 1) {
				holder.btnLess.setBackgroundResource(R.mipmap.goods_less);
			} else {
				holder.btnLess.setBackgroundResource(R.mipmap.goods_less_s);
			}
			if (Integer.parseInt(item.getNum()) == Integer.parseInt(item
					.getCounts())) {
				holder.btnAdd.setBackgroundResource(R.mipmap.goods_add_s);
			} else {
				holder.btnAdd.setBackgroundResource(R.mipmap.goods_add);
			}
		}
		// The checkbox is set from isChecked on each bind, so a recycled row never keeps another
		// row's tick.
		holder.cBox.setChecked(item.isChecked());
		holder.cBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGCART_GOODS_CHECKED");
				intent.putExtra("index", position);
				// The extra carries the wanted new state, the inverse of the item's current flag;
				// the item itself is left unchanged here.
				intent.putExtra("checked", !item.isChecked());
				context.sendBroadcast(intent);
			}
		});
		holder.btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGCART_GOODS_DELETE");
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
			}
		});
		holder.btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGCART_GOODS_ADD");
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
			}
		});
		holder.btnLess.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("FENGRUINONGCART_GOODS_LESS");
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		private LinearLayout llTop;
		private LinearLayout llConten;
		private ImageView ivPic;
		private CheckBox cBox;
		private TextView tvShopName;
		private TextView tvName;
		private TextView tvPrice;
		private TextView tvCount;
		private Button btnAdd;
		private Button btnLess;
		private Button btnDelete;
	}
}
