/*
 * Keeps nine ImageViews made once in the constructor. set decides how many are visible, loads
 * their thumbnails with Glide, records them by position in shownViews, and then requests a layout.
 * onMeasure and onLayout both work from the number of shown thumbnails and one square cell size,
 * so they place exactly the views that set made visible.
 */
package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a message: up to 9 square thumbnails in rows of three (a 2 x 2 grid for four).
 * A tap on a thumbnail goes to the Callback with that thumbnail, the shown thumbnails by position
 * and the full-size picture list, so the full-screen viewer can open at it.
 */
public class MessagePicturesLayout extends ViewGroup {
    private static final int MAX_DISPLAY_COUNT = 9;

    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList);
    }

    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Maps each position to its visible thumbnail and is handed to the Callback so the viewer can
     * find the thumbnail of each page; every call to set rebuilds it.
     */
    private final SparseArray<ImageView> shownViews = new SparseArray<>();
    private final List<Uri> thumbList = new ArrayList<>();
    private final List<Uri> dataList = new ArrayList<>();
    private final int space;
    private Callback callback;

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            final ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            iv.setVisibility(GONE);
            iv.setOnClickListener(v -> {
                if (callback != null) {
                    // A copy is passed, so a later call to set leaves the list the viewer already
                    // holds unchanged.
                    callback.onThumbPictureClick(iv, shownViews, new ArrayList<>(dataList));
                }
            });
            imageViews.add(iv);
            addView(iv);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the first 9 of thumbList as thumbnails; dataList holds the full-size pictures at the
     * same positions. An empty list hides the layout.
     */
    public void set(List<Uri> thumbList, List<Uri> dataList) {
        this.thumbList.clear();
        this.dataList.clear();
        if (thumbList != null) {
            this.thumbList.addAll(thumbList);
        }
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        shownViews.clear();
        int count = Math.min(this.thumbList.size(), MAX_DISPLAY_COUNT);
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            ImageView iv = imageViews.get(i);
            if (i < count) {
                iv.setVisibility(VISIBLE);
                shownViews.put(i, iv);
                Glide.with(getContext()).load(this.thumbList.get(i)).into(iv);
            } else {
                iv.setVisibility(GONE);
                // A hidden view drops its old picture.
                iv.setImageDrawable(null);
            }
        }
        requestLayout();
    }

    private int shownCount() {
        return Math.min(thumbList.size(), MAX_DISPLAY_COUNT);
    }

    private int columns() {
        // Four pictures use two columns to form a 2 x 2 square; every other count uses three.
        return shownCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // The cell is always a third of the inner width minus two gaps, even with two columns, so
        // a 2 x 2 grid keeps the three-column cell size. With 300 pixels, no padding and 8-pixel
        // gaps, the cell is (300 - 16) / 3 = 94.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * space) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = shownCount();
        int cell = cellSize(width);
        // The division rounds up: five pictures in three columns need (5 + 2) / 3 = 2 rows, which
        // with 94-pixel cells gives a height of 2 * 94 + 8 = 196.
        int rows = (count + columns() - 1) / columns();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            imageViews.get(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * space;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = shownCount();
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // The column is i % columns and the row is i / columns: with three columns the fifth
            // picture (i = 4) sits at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + space);
            int top = getPaddingTop() + (i / columns) * (cell + space);
            imageViews.get(i).layout(left, top, left + cell, top + cell);
        }
    }
}
