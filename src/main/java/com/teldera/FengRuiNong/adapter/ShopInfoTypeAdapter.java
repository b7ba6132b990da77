/*
 * List adapter that inflates item_shopinfo_type rows and reuses them through a holder stored in
 * the row's tag. The row at selectIndex gets the selected background and orange text, the rest the
 * plain background and grey text. upDada swaps the whole list and resets the choice to the first
 * entry; setSelectIndex only moves the choice.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CategoryListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the sub categories of the chosen goods category. The entry at selectIndex is drawn
 * chosen, the others plain.
 */
public class ShopInfoTypeAdapter extends BaseAdapter {
    /**
     * Starts at 0. A value outside 0..count-1 leaves every row plain.
     */
    private int selectIndex = 0;
    private LayoutInflater inflater;
    private List<CategoryListEntity> entities;

    public ShopInfoTypeAdapter(Context context, List<CategoryListEntity> entities) {
        inflater = LayoutInflater.from(context);
        // A null list becomes empty, so getCount and getView never meet null.
        this.entities = entities != null ? entities : new ArrayList<>();
    }

    /**
     * Shows another category's sub categories, the first one chosen.
     */
    public void upDada(List<CategoryListEntity> entities) {
        this.entities = entities != null ? entities : new ArrayList<>();
        selectIndex = 0;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the highlight moves only once the caller notifies or
     * the grid redraws.
     */
    public void setSelectIndex(int i) {
        selectIndex = i;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public CategoryListEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change meaning whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled one is offered; the tagged holder lets recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shopinfo_type, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.llBg = convertView.findViewById(R.id.ll_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(entities.get(position).getCategory_name());
        // Both branches set the background and the colour, because a recycled row still looks like
        // the position it showed before.
        if (position == selectIndex) {
            holder.llBg.setBackgroundResource(R.drawable.shop_type_bg_select);
            holder.tvName.setTextColor(Color.parseColor("#FF4200"));
        } else {
            holder.llBg.setBackgroundResource(R.drawable.shop_type_bg);
            holder.tvName.setTextColor(Color.parseColor("#555555"));
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvName;
        private LinearLayout llBg;
    }
}
