/*
 * Connects RecTaskAllFragment to its inflated view by finding the task list, the refresh layout
 * and the progress layout by id and storing them in its fields. unbind nulls those fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecTaskAllFragment_ViewBinding implements Unbinder {
    private RecTaskAllFragment target;

    public RecTaskAllFragment_ViewBinding(RecTaskAllFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view is not of the given
        // type.
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        RecTaskAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvTask = null;
        target.refreshLayout = null;
        target.progress = null;
    }
}
