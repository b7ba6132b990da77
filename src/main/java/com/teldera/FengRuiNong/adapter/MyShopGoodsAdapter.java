/*
 * Backs a list of shop goods with a plain BaseAdapter. getView inflates item_myshop_goods only for
 * a new view, caches its children in a ViewHolder tag, and then fills the name, price, picture and
 * an alternating background from the entity at that position. Tapping the add view opens
 * GoodsEditActivity with that entry's fields as extras. The goods list is the only data state:
 * setEntities and upDada both replace it, but only upDada tells the list to redraw.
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
import com.teldera.FengRuiNong.ui.me.shop.GoodsEditActivity;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：MyShopGoodsAdapter
 */
@SuppressLint("InflateParams")
public class MyShopGoodsAdapter extends BaseAdapter {

    private List<GoodsEntity> entities;
    private LayoutInflater inflater;
    private Context context;

    public MyShopGoodsAdapter(Context context, List<GoodsEntity> entities) {
        this.setEntities(entities);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Stores the list without notifying the view, and swaps a null argument for a new empty
     * ArrayList so getCount returns 0 instead of throwing; the constructor relies on this.
     */
    public void setEntities(List<GoodsEntity> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<>();
        }
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so visible rows rebind at once, keeping the
     * argument exactly as given.
     */
    public void upDada(List<GoodsEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids follow list order rather than any goods id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myshop_goods, null);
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

        final GoodsEntity item = entities.get(position);

        // A name longer than 8 characters after trimming is cut to its first 8 characters plus
        // "...". For example, a 10-character name shows 8 characters and the ellipsis.
        if (item.getGoods_name().trim().length() > 8) {
            holder.tvName.setText(item.getGoods_name().subSequence(0, 8) + "...");
        } else {
            holder.tvName.setText(item.getGoods_name());
        }

        holder.tvMoney.setText("¥" + item.getGoods_price());

        MyGlide.showImage(context, item.getImgurl(), holder.ivPic);

        // Even positions get goods_0 and odd ones get goods_1, so backgrounds alternate 0, 1, 0, 1
        // down the list. Both branches set the background because the view may be recycled.
        if (position%2 == 0){
            holder.llBg.setBackgroundResource(R.drawable.goods_0);
        }else {
            holder.llBg.setBackgroundResource(R.drawable.goods_1);
        }

       // The listener is replaced on every bind, so a recycled view always opens the editor for
       // the item it now shows.
       holder.viewAdd.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(context, GoodsEditActivity.class);
               intent.putExtra("id",item.getGoods_id());
               intent.putExtra("name",item.getGoods_name());
               intent.putExtra("price",item.getGoods_price());
               intent.putExtra("count",item.getNum());
               intent.putExtra("pic",item.getImgurl());
               context.startActivity(intent);
           }
       });

        return convertView;
    }

  class ViewHolder {
        private TextView tvName,tvMoney;
        private ImageView ivPic;
        private View viewAdd;
        private LinearLayout llBg;
    }
}
