package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the XUI library (not served by any registry here): the tag list of a
 * FlowTagLayout. It holds the tags and which of them are selected; a subclass names the tag
 * layout, makes a holder from an inflated tag and fills it.
 *
 * @param <T> a tag's data
 * @param <H> the holder a subclass keeps per tag view
 */
public abstract class BaseTagAdapter<T, H> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<Integer> mSelectedPositions = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Appends tags and redraws.
     */
    public void addTags(T[] tags) {
        if (tags != null) {
            Collections.addAll(mData, tags);
        }
        notifyDataSetChanged();
    }

    public void addTags(List<T> tags) {
        if (tags != null) {
            mData.addAll(tags);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mData;
    }

    /**
     * Marks exactly these positions as selected (a copy of the list is kept).
     */
    public void setSelectedPositions(List<Integer> positions) {
        mSelectedPositions.clear();
        if (positions != null) {
            for (Integer position : positions) {
                if (position != null && !mSelectedPositions.contains(position)) {
                    mSelectedPositions.add(position);
                }
            }
            Collections.sort(mSelectedPositions);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only this position as selected.
     */
    public void setSelectedPosition(int position) {
        setSelectedPositions(Collections.singletonList(position));
    }

    public boolean isSelectedPosition(int position) {
        return mSelectedPositions.contains(position);
    }

    /**
     * A copy of the selected positions in ascending order.
     */
    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(mSelectedPositions);
    }

    protected abstract H newViewHolder(View convertView);

    protected abstract void convert(H holder, T item, int position);

    protected abstract int getLayoutId();
}
