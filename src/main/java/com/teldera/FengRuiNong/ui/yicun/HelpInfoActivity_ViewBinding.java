/*
 * Binds HelpInfoActivity's annotated fields to views in a layout and sends clicks on the back and
 * delete buttons to onViewClicked. Every lookup is required, so a missing id throws during
 * construction; unbind clears the fields and both listeners and may run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpInfoActivity_ViewBinding implements Unbinder {
    private HelpInfoActivity target;

    /**
     * The two views given click listeners, btn_top_left and btn_delete, kept so unbind can detach
     * them.
     */
    private View view7f0a0139;
    private View view7f0a00ed;

    public HelpInfoActivity_ViewBinding(HelpInfoActivity target) {
        // Looks up every id under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HelpInfoActivity_ViewBinding(final HelpInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five detail text views have no click handling, so they are only looked up and cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpInfoActivity target = this.target;
        // Nulling target first makes any later unbind call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvProjectName = null;
        target.tvProductName = null;
        target.tvCount = null;
        target.tvTime = null;
        target.btnDelete = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // activity.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
    }
}
