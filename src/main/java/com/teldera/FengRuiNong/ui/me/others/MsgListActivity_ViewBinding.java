/*
 * Connects MsgListActivity's view fields to the views in its layout and routes taps on the
 * top-left button to the activity's no-argument onViewClicked. The constructor fills the fields
 * from a source view, and unbind later nulls them and detaches the one click listener; unbind may
 * run only once per binding.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class MsgListActivity_ViewBinding implements Unbinder {
    private MsgListActivity target;

    private View view1266;

    @UiThread
    public MsgListActivity_ViewBinding(MsgListActivity target) {
        // The window's decor view covers the whole activity layout, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an IllegalStateException naming the field when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        // Kept only so unbind can remove the listener later.
        view1266 = view;
        // The debouncing listener drops further clicks until the main thread has run its re-enable
        // post, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgListActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.rvMsg = null;
        target.refreshLayout = null;
        target.progress = null;

        // Detaching the listener stops the button from calling into an activity whose bindings are
        // gone.
        view1266.setOnClickListener(null);
        view1266 = null;

    }
}
