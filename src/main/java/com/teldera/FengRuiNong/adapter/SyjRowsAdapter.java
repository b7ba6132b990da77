/*
 * Base list adapter for the food and drug lists; each subclass gives a row layout and field
 * readers. getView inflates that layout only for new rows and caches tv_title and tv_name in a
 * tagged holder. It then writes title(item), and writes name(item) only when the layout has
 * tv_name. upDada replaces the list and redraws, while setEntities replaces it without notifying.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the food and drug lists: each row shows an entry's title, and in layouts that have
 * tv_name, who wrote it. The lists' adapters say which fields those are.
 */
public abstract class SyjRowsAdapter<T> extends BaseAdapter {
    /**
     * Never null after construction, because setEntities swaps a null for an empty list.
     */
    private List<T> entities;
    private final LayoutInflater inflater;
    private final int layout;

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    SyjRowsAdapter(Context context, List<T> entities, int layout) {
        setEntities(entities);
        inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    /**
     * No notify here; use upDada once the list view already shows rows.
     */
    public void setEntities(List<T> entities) {
        this.entities = entities != null ? entities : new ArrayList<T>();
    }

    public void upDada(List<T> entities) {
        setEntities(entities);
        this.notifyDataSetChanged();
    }

    protected abstract String title(T item);

    /** Who wrote the entry; only asked for in layouts with tv_name. */
    protected String name(T item) {
        return null;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public T getItem(int position) {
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
            convertView = inflater.inflate(layout, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            // findViewById returns null when the layout has no tv_name; getView checks for that.
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = entities.get(position);
        holder.tvTitle.setText(title(item));
        // Layouts without tv_name never call name(), so single-field subclasses need not override
        // it.
        if (holder.tvName != null) {
            holder.tvName.setText(name(item));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tvTitle, tvName;
    }

}
