/*
 * Binds six fields of EmailsActivity to views under a root view and sends back-button clicks to
 * onViewClicked, which takes no view argument. The one-argument constructor uses the window's
 * decor view as that root. Each lookup fails with the quoted description if its view is missing or
 * has the wrong type. unbind clears the fields and the listener, and a second call throws.
 */
package com.teldera.FengRuiNong.ui.yicun;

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

public class EmailsActivity_ViewBinding implements Unbinder {
    private EmailsActivity target;

    /**
     * Kept only so that unbind can detach the back button's listener.
     */
    private View view7f0a0139;

    public EmailsActivity_ViewBinding(EmailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmailsActivity_ViewBinding(final EmailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        // Repeated rapid taps are debounced before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_email, "field 'rvEmail'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        EmailsActivity target = this.target;
        // Bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.rlTopbar = null;
        target.rvEmail = null;
        target.refreshLayout = null;
        target.progress = null;

        // After this, the back button no longer calls into the cleared activity.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
