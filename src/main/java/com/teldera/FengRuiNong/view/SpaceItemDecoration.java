/*
 * Spaces items of a staggered grid: every item gets space above it, and the side margins follow
 * whether its span index is even or odd. Views must carry staggered-grid layout params.
 */
package com.teldera.FengRuiNong.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 描述：SpaceItemDecoration
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = SpaceItemDecoration.class.getName();

    private int space;
    private int columnCount;

    public SpaceItemDecoration(int space, int columnCount) {
        super();
        this.space = space;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //顶部间距
        outRect.top = space;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        // With space 20, even spans get left 20 and right 10 and odd spans get 10 and 20, so two
        // columns share a 20-pixel middle gap matching the edges.
        if (spanIndex % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}
