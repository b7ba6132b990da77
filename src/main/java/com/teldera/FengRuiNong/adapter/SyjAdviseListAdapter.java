package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.AdviseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the food and drug advice entries: the entry's title and who wrote it.
 */
public class SyjAdviseListAdapter extends BaseAdapter {
    private List<AdviseEntity> entities;
    private LayoutInflater inflater;

    public SyjAdviseListAdapter(Context context, List<AdviseEntity> entities) {
        setEntities(entities);
        inflater = LayoutInflater.from(context);
    }

    public void setEntities(List<AdviseEntity> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<AdviseEntity>();
        }
    }

    public void upDada(List<AdviseEntity> entities) {
        setEntities(entities);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public AdviseEntity getItem(int position) {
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
        AdviseEntity item = entities.get(position);
        holder.tvTitle.setText(item.getVadvtitle());
        holder.tvName.setText(item.getVclientname());
        return convertView;
    }

    class ViewHolder {
        private TextView tvTitle, tvName;
    }

}
