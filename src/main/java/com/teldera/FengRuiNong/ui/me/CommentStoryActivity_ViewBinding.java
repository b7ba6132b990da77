/*
 * Connects CommentStoryActivity's annotated fields to views in its layout and routes both top-bar
 * buttons to onViewClicked, then undoes this in unbind. All binding happens in the constructor;
 * unbind clears the activity's view references and the two click listeners, and may run only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommentStoryActivity_ViewBinding implements Unbinder {
    private CommentStoryActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View topLeftView;
    private View topRightView;

    public CommentStoryActivity_ViewBinding(CommentStoryActivity target) {
        // Lookups start at the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommentStoryActivity_ViewBinding(CommentStoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails the bind when the id is missing; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        topLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        topRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentStoryActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.tvCommentCount = null;
        target.rvComment = null;
        target.rlTopbar = null;
        target.refreshLayout = null;
        target.progress = null;

        // Listeners are detached so these views no longer call back into the closed activity.
        topLeftView.setOnClickListener(null);
        topLeftView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;
    }
}
