/*
 * Binds InviteUserActivity's views by id under a source view and assigns them into the activity's
 * fields. Both top buttons get debounced listeners that call the same onViewClicked, passing the
 * clicked view so the activity can switch on its id. unbind nulls every bound field, detaches both
 * listeners and may run only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class InviteUserActivity_ViewBinding implements Unbinder {
    private InviteUserActivity target;

    private View btnTopLeftView;
    /**
     * Each clickable view is kept in its own field so unbind can remove exactly the listener it
     * set.
     */
    private View btnTopRightView;

    public InviteUserActivity_ViewBinding(InviteUserActivity target) {
        // With no source given, the lookup searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftView = view;
        // The clicked view is passed through because one activity method handles both buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // view is reused for the second clickable lookup; its first value is already saved in
        // btnTopLeftView.
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        btnTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    }

    @Override
    public void unbind() {
        InviteUserActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.edNumber = null;

        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        btnTopRightView.setOnClickListener(null);
        btnTopRightView = null;
    }
}
