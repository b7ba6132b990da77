/*
 * Binds IntegralRecordActivity's views by looking each required id up under a source view and
 * assigning it into the activity's fields. The back button also gets a debounced click listener
 * that calls onViewClicked. unbind nulls the fields and detaches that listener, and it may run
 * only once per binding.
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

public class IntegralRecordActivity_ViewBinding implements Unbinder {
    private IntegralRecordActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View btnTopLeftView;

    public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
        // With no source given, the lookup searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftView = view;
        // The debouncing listener ignores further clicks until the next frame, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralRecordActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.rvLog = null;
        target.rlTopbar = null;
        target.refreshLayout = null;
        target.progress = null;

        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
    }
}
