package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjArticleList;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a food and drug channel's articles: one title per row.
 */
public class SyjNewsListAdapter extends BaseAdapter {
    private List<SyjArticleList> entities;
    private LayoutInflater inflater;

    public SyjNewsListAdapter(Context context, List<SyjArticleList> entities) {
        setEntities(entities);
        inflater = LayoutInflater.from(context);
    }

    public void setEntities(List<SyjArticleList> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<SyjArticleList>();
        }
    }

    public void upDada(List<SyjArticleList> entities) {
        setEntities(entities);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public SyjArticleList getItem(int position) {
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
            convertView = inflater.inflate(R.layout.item_syj_news, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SyjArticleList item = entities.get(position);
        holder.tvTitle.setText(item.getTitle());
        return convertView;
    }

    class ViewHolder {
        private TextView tvTitle;
    }

}
