/*
 * Connects ActivitySelectLook's annotated fields and click method to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each of the three clickable views gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Each listener's view is kept in a field so unbind can detach it. unbind
 * can succeed only once; a second call throws.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ActivitySelectLook_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which also serves as the marker that bindings were cleared.
     */
    private ActivitySelectLook target;

    /**
     * These hold the three clickable views (top-left button, llAll, llBufen, in that order) so
     * their listeners can still be removed after the target's fields are nulled.
     */
    private View view2131230892;
    private View view2131231178;
    private View view2131231189;

    @UiThread
    public ActivitySelectLook_ViewBinding(ActivitySelectLook target) {
        // This needs setContentView to have run first, because every lookup searches under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySelectLook_ViewBinding(final ActivitySelectLook target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error that findRequiredView
        // raises when the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131230892 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewAll and viewBufen only display the checked state, so they are looked up without a
        // cast or a listener.
        target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        view2131231178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBufen = Utils.findRequiredView(source, R.id.view_bufen, "field 'viewBufen'");
        view = Utils.findRequiredView(source, R.id.ll_bufen, "field 'llBufen' and method 'onViewClicked'");
        target.llBufen = Utils.castView(view, R.id.ll_bufen, "field 'llBufen'", LinearLayout.class);
        view2131231189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the TextView cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySelectLook target = this.target;
        // A second unbind reaches this line with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.viewAll = null;
        target.llAll = null;
        target.viewBufen = null;
        target.llBufen = null;
        target.tvTitle = null;

        // The saved views are used here because the target's fields are already null. Removing the
        // listeners stops the views from keeping the activity reachable through the anonymous
        // classes.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131231178.setOnClickListener(null);
        view2131231178 = null;
        view2131231189.setOnClickListener(null);
        view2131231189 = null;
    }
}
