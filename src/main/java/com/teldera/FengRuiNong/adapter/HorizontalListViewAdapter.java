/*
 * Plain ListView adapter that shows category names as tabs and highlights the one at selectIndex.
 * It keeps the list and the selected index as its own state. Each row holder is stored in the
 * view's tag so recycled views skip findViewById. Changing the selection does not redraw by
 * itself; rows only repaint when getView runs again.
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

public class HorizontalListViewAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectIndex = 0;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CategoryListEntity> entities;

    public HorizontalListViewAdapter(Context context, List<CategoryListEntity> entities) {
        mContext = context;
        setEntities(entities);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list is replaced with an empty one so getCount returns 0. This method does not call
     * notifyDataSetChanged.
     */
    public void setEntities(List<CategoryListEntity> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<>();
        }
    }

    /**
     * Replaces the list and refreshes the view. Unlike setEntities, this method does not turn null
     * into an empty list.
     */
    public void upDada(List<CategoryListEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the entity, so callers read entities from their own
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // from the ListView.
            convertView = mInflater.inflate(R.layout.item_shop_info_type, null);
            holder.mTitle = convertView.findViewById(R.id.tv_type);
            holder.llBg = convertView.findViewById(R.id.ll_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set both colours, so a recycled row that was once selected is drawn as
        // unselected again.
        if (position == selectIndex) {
            holder.mTitle.setTextColor(Color.parseColor("#FFFFFF"));
            holder.llBg.setBackgroundColor(Color.parseColor("#FF4200"));
        } else {
            holder.mTitle.setTextColor(Color.parseColor("#888888"));
            holder.llBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.mTitle.setText(entities.get(position).getCategory_name());

        return convertView;
    }

    /**
     * Only stores the index. The caller must trigger a redraw, for example notifyDataSetChanged,
     * before the highlight moves.
     */
    public void setSelectIndex(int i) {
        selectIndex = i;
    }

    private static class ViewHolder {
        private TextView mTitle;
        private LinearLayout llBg;

    }
}
