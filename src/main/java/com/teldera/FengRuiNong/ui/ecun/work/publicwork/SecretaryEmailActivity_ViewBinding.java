/*
 * Wires SecretaryEmailActivity's views and clicks to its fields, and undoes that wiring on unbind.
 * The two-argument constructor looks up each view by id under the given root, stores it in the
 * activity's matching field, and routes taps on the back and commit buttons to onViewClicked.
 * unbind clears those fields and detaches both listeners; it may run only once.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SecretaryEmailActivity_ViewBinding implements Unbinder {
    private SecretaryEmailActivity target;
    /**
     * Each clickable view is kept here so unbind can remove its listener after the activity's
     * fields are cleared.
     */
    private View view2131230892;
    private View view2131230846;

    @UiThread
    public SecretaryEmailActivity_ViewBinding(SecretaryEmailActivity target) {
        // Uses the window's decor view as the root, so all bound ids must be in the content view
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretaryEmailActivity_ViewBinding(final SecretaryEmailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131230892 = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the current click has
        // finished dispatching, so a quick double tap on commit triggers one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edTitlet = Utils.findRequiredViewAsType(source, R.id.ed_titlet, "field 'edTitlet'", EditText.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
        view2131230846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecretaryEmailActivity target = this.target;
        // A second unbind call throws instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.edTitlet = null;
        target.edContent = null;
        target.recycler = null;
        target.btnCommit = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // target.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230846.setOnClickListener(null);
        view2131230846 = null;
    }
}
