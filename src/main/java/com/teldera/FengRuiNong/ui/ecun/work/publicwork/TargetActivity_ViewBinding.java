/*
 * Connects TargetActivity's views to its fields and sends back-button taps to onViewClicked, then
 * undoes both on unbind. The two-argument constructor finds each id under the given root and
 * stores the view in the matching field. The back button is the only clickable view it wires.
 * unbind clears the fields and that button's listener, and may run only once.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TargetActivity_ViewBinding implements Unbinder {
    private TargetActivity target;
    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View view2131230892;

    @UiThread
    public TargetActivity_ViewBinding(TargetActivity target) {
        // Resolves ids under the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetActivity_ViewBinding(final TargetActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids throw, with the field and method named in the message.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131230892 = view;
        // The debounced listener calls the no-argument onViewClicked and drops the clicked view,
        // since that method takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // These views have no click handler; they are only looked up by id and cast to their
        // types.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.rlTopbar = null;
        target.tvDes = null;
        target.rvMembers = null;
        target.ivBanner = null;

        // Detaching the listener drops its reference to the activity held through target.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
    }
}
