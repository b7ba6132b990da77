/*
 * Assigns VideoCommentFragment's six annotated views from the source view and routes clicks on the
 * comment row to onViewClicked through a debouncing listener. Each lookup throws with the field
 * name if its id is missing, or, for typed lookups, if the view has the wrong class. unbind nulls
 * the target and each field, detaches the listener, and throws if called again.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressRelativeLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoCommentFragment_ViewBinding implements Unbinder {
    private VideoCommentFragment target;

    /**
     * The comment row, kept so unbind can clear its listener.
     */
    private View view7f0a0370;

    public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
        this.target = target;

        View view;
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        // Looked up once and used both for the llComment field and as the click target.
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
        target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        view7f0a0370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressRelativeLayout.class);
        // viewLine is declared as a plain View, so no typed lookup is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        VideoCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the throw above.
        this.target = null;

        target.rvComment = null;
        target.llComment = null;
        target.refreshLayout = null;
        target.llBottom = null;
        target.progress = null;
        target.viewLine = null;

        // Detaching keeps the row from holding the fragment after unbind.
        view7f0a0370.setOnClickListener(null);
        view7f0a0370 = null;
    }
}
