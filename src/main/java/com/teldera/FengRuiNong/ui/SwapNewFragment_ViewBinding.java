/*
 * Connects SwapNewFragment to its inflated layout: the constructor stores each view found by id in
 * the fragment's fields. It also gives the three tab rows click listeners that call
 * onViewClicked(View). unbind clears those fields, removes the three listeners through the views
 * kept here and releases the target, so a second unbind throws.
 */
package com.teldera.FengRuiNong.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class SwapNewFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SwapNewFragment target;

    /**
     * References to the three clickable tab rows, held only so unbind can remove their listeners.
     */
    private View view7f0a03ab;
    private View view7f0a0375;
    private View view7f0a0393;

    /**
     * ButterKnife.bind(this, rootView) in SwapNewFragment builds this binder. A missing id or a
     * view of the wrong type throws here instead of leaving a null field for showFragment to hit.
     */
    public SwapNewFragment_ViewBinding(final SwapNewFragment target, View source) {
        this.target = target;

        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        View view;
        // Tab rows are found as plain Views, so one reference serves the cast field, the saved
        // copy and the listener.
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
        target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        view7f0a03ab = view;
        // The debouncing listener ignores a click arriving before the main thread re-enables
        // clicks, so a double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
        target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        view7f0a0375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
        target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        view7f0a0393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flChat = Utils.findRequiredViewAsType(source, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SwapNewFragment target = this.target;
        // The target is nulled just below, so this throws on any second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTopbar = null;
        target.tvMessage = null;
        target.llMessage = null;
        target.tvContact = null;
        target.llContact = null;
        target.tvGroup = null;
        target.llGroup = null;
        target.flChat = null;
        target.llTopBar = null;

        // Each listener captures the fragment, so clearing it stops these views from keeping the
        // fragment reachable after unbind.
        view7f0a03ab.setOnClickListener(null);
        view7f0a03ab = null;
        view7f0a0375.setOnClickListener(null);
        view7f0a0375 = null;
        view7f0a0393.setOnClickListener(null);
        view7f0a0393 = null;
    }
}
