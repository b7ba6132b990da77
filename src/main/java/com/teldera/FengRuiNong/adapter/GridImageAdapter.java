/*
 * Each grid cell is built in code with no layout file: a square FrameLayout holding a
 * centre-cropped image and one label. The label is either the full-cell "+" of the add cell or a
 * small "×" in the top end corner of a picture. The add cell sits at the position just past the
 * last picture, so it exists only while list.size() < selectMax. When setList was given a list,
 * the remove button changes that same list object in place. It then notifies the grid of the
 * removal, of the add cell coming back, and of the shifted positions.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the older publish screens: one square cell per picked picture, each with a
 * remove button, and after them an add cell while fewer than selectMax pictures are picked. The add
 * cell reports to onAddPicClickListener; the screen opens the picker and gives the new list back
 * with setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the trailing add cell; every other shown position is TYPE_PICTURE.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Never null, because setList swaps a null for an empty list; positions 0..size-1 are the
     * pictures.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures, 9 unless set. Once list.size() reaches it, getItemCount drops the
     * add cell.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Nothing is notified here, so a new limit shows on the next layout or notify.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself and does not notify, so the grid redraws only when the caller
     * notifies it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 cells, the fourth being the add cell; 9
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the grid is full, index list.size() is past getItemCount, so no shown position gets
        // TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 4dp on every side; the margins come out of the column width, and the square is measured
        // inside them.
        int margin = MyUtils.dp2px(context, 4);
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Square cells: as tall as the grid column is wide.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // One TextView serves both types: the add cell's "+" or a picture's remove button. The
        // holder keeps it as delete either way.
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        if (viewType == TYPE_ADD) {
            label.setText("+");
            label.setTextSize(32);
            label.setTextColor(Color.GRAY);
            label.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // A 20dp remove button pinned to the top end corner over the image, on translucent
            // black.
            int size = MyUtils.dp2px(context, 20);
            label.setText("×");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            cell.addView(label, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        return new ViewHolder(cell, image, label);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add cell only reports the tap; the screen does the picking and hands the result back
        // through setList.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file when there is one, otherwise the picked file.
        String path = media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.image);
        // The position is looked up at tap time, since removals before this cell shift it after it
        // was bound.
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // NO_POSITION means the cell is being removed or is detached; the size check skips
            // stale indexes past the pictures.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // A grid that was full shows the add cell again at the end.
                if (list.size() == selectMax - 1) notifyItemInserted(list.size());
                // Rebinds from the removed index to the end, add cell included. Example: 5
                // pictures, remove index 1, leaving 4; the range starts at 1 with 4 + 1 - 1 = 4
                // items, positions 1..4.
                notifyItemRangeChanged(index, list.size() + 1 - index);
            }
        });
    }

    /**
     * Callback of the add cell; it passes no position or count.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * delete holds the "+" label when the holder belongs to an add cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
