/*
 * Connects RecTaskFeedFragment to its view by finding the reply list by id and storing it in
 * rvFeed. unbind nulls that field, and a second unbind throws IllegalStateException because target
 * is already cleared.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class RecTaskFeedFragment_ViewBinding implements Unbinder {
    private RecTaskFeedFragment target;

    public RecTaskFeedFragment_ViewBinding(RecTaskFeedFragment target, View source) {
        this.target = target;

        target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecTaskFeedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFeed = null;
    }
}
