/*
 * Backs a list of channels in which each row shows a channel's name, a nested list of that
 * channel's articles and a more link. getView binds one SyjArticle per row and gives the nested
 * MyListView its own SyjNewsListAdapter over that channel's article list. Tapping an article
 * starts ArticleWebActivity with that article's url and text, while tapping the more link starts
 * SyjNewListActivity for the whole channel. The constructor runs setEntities before inflater and
 * context are set, and every list method then reads entities.
 */
package com.teldera.FengRuiNong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjArticle;
import com.teldera.FengRuiNong.ui.main.SyjNewListActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SyjMainAdapter extends BaseAdapter {
    /**
     * Channel rows in display order; never null after construction, because setEntities replaces a
     * null list with an empty one.
     */
    private List<SyjArticle> entities;
    private LayoutInflater inflater;
    private Context context;

    public SyjMainAdapter(Context context, List<SyjArticle> entities) {
        setEntities(entities);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setEntities(List<SyjArticle> entities) {
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<SyjArticle>();
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, then redraws. Callers must pass a non-null list,
     * because there is no empty-list fallback here and getCount calls size on it.
     */
    public void upDada(List<SyjArticle> entities) {
        this.entities = entities;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public SyjArticle getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id names a different channel once the list is
        // replaced.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_syj_main, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_title);
            holder.tvMore = convertView.findViewById(R.id.tv_more);
            holder.lView = convertView.findViewById(R.id.lv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that both click listeners below can capture this row's channel.
        final SyjArticle item = entities.get(position);
        holder.tvName.setText(item.getChannel_name());
        // A fresh nested adapter and fresh listeners are set on every bind, because a recycled row
        // may last have shown a different channel.
        SyjNewsListAdapter adapter = new SyjNewsListAdapter(context, item.getArticle_list());
        holder.lView.setAdapter(adapter);
        holder.lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Here position is the index within the nested article list and shadows the row
                // position, so url, describe and shairTitle all come from the tapped article.
                Intent intent = new Intent(context, ArticleWebActivity.class);
                intent.putExtra("url", item.getArticle_list().get(position).getUrl());
                intent.putExtra("title", "文章详情");
                intent.putExtra("type", "1");
                intent.putExtra("img", "");//网络地址
                intent.putExtra("describe", item.getArticle_list().get(position).getTitle());
                intent.putExtra("shairTitle", item.getArticle_list().get(position).getChannel_name());
                context.startActivity(intent);
            }
        });
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SyjNewListActivity.class);
                intent.putExtra("cid", item.getChannel_id());
                intent.putExtra("title", item.getChannel_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tvName, tvMore;
        private MyListView lView;
    }

}
