/*
 * Adapts a list of SyjMainItemEntity items to rows inflated from item_service_list, each showing
 * the item's name and an image loaded from its imgurl. The list is replaced through setEntities,
 * which treats null as empty, or through upDada, which also logs the new size and redraws. Rows
 * are recycled through a ViewHolder kept in each view's tag, so findViewById runs only when a row
 * is first inflated.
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
import com.teldera.FengRuiNong.bean.SyjMainItemEntity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

public class SyjMainItemAdapter extends BaseAdapter {
    private List<SyjMainItemEntity> entities;
    private LayoutInflater inflater;

    public SyjMainItemAdapter(Context context, List<SyjMainItemEntity> entities) {
        setEntities(entities);
        inflater = LayoutInflater.from(context);
    }

    public void setEntities(List<SyjMainItemEntity> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<SyjMainItemEntity>();
        }
    }

    /**
     * The list must be non-null, because its size is read for the log line before the redraw.
     */
    public void upDada(List<SyjMainItemEntity> entities) {
        this.entities = entities;
        DebugLog.d(entities.size() + "---");
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public SyjMainItemEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change meaning whenever the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_list, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_title);
            holder.ivPic = convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SyjMainItemEntity item = entities.get(position);
        // Loads through ImageUitl's shared loader with its optionCircle options, and is called
        // again on every bind, recycled rows included.
        ImageUitl.getImageLoader().displayImage(item.getImgurl(), holder.ivPic, ImageUitl.optionCircle);
        holder.tvName.setText(item.getItem_name());
        return convertView;
    }

    /**
     * Holds the row's views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView tvName;
        private ImageView ivPic;
    }

}
