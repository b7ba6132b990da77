package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjAskListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the food and drug consultations: the consultation's title and who asked.
 */
public class SyjAskListAdapter extends BaseAdapter {
    private List<SyjAskListEntity> entities;
    private LayoutInflater inflater;

    public SyjAskListAdapter(Context context, List<SyjAskListEntity> entities) {
        setEntities(entities);
        inflater = LayoutInflater.from(context);
    }

    public void setEntities(List<SyjAskListEntity> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<SyjAskListEntity>();
        }
    }

    public void upDada(List<SyjAskListEntity> entities) {
        setEntities(entities);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public SyjAskListEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_syj_list, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SyjAskListEntity item = entities.get(position);
        holder.tvTitle.setText(item.getVcslttitle());
        holder.tvName.setText(item.getVclientname());
        return convertView;
    }

    class ViewHolder {
        private TextView tvTitle, tvName;
    }

}
