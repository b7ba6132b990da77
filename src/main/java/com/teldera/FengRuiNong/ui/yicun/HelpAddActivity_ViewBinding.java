/*
 * Binds HelpAddActivity's annotated view fields to views in a layout and routes clicks on the two
 * top buttons and the name, project and time rows to onViewClicked. The constructor looks up each
 * id with a required lookup, which throws if the view is missing, and casts it to the field's
 * type. unbind reverses the work: it clears every bound field, detaches the five click listeners
 * and marks the binding as cleared so it cannot run twice.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpAddActivity_ViewBinding implements Unbinder {
    private HelpAddActivity target;

    /**
     * Each field keeps one view that received a click listener so unbind can detach it; they are
     * filled in the order btn_top_left, btn_top_right, ll_name, ll_project, ll_time.
     */
    private View view7f0a0139;
    private View view7f0a013a;
    private View view7f0a03af;
    private View view7f0a03bb;
    private View view7f0a03d8;

    public HelpAddActivity_ViewBinding(HelpAddActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public HelpAddActivity_ViewBinding(final HelpAddActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only feeds the error message thrown when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread runs the
        // reset it posts after each click, so two taps inside that window reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
        target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        view7f0a03af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onViewClicked'");
        target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
        view7f0a03bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edProductsName = Utils.findRequiredViewAsType(source, R.id.ed_products_name, "field 'edProductsName'", EditText.class);
        target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'edCount'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view7f0a03d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    }

    @Override
    public void unbind() {
        HelpAddActivity target = this.target;
        // Bindings can be cleared once; a second unbind throws here because target was set to null
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.tvName = null;
        target.llName = null;
        target.tvProjectName = null;
        target.llProject = null;
        target.edProductsName = null;
        target.edCount = null;
        target.tvTime = null;
        target.llTime = null;
        target.edDes = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity, which would
        // otherwise stay reachable from the views.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a03af.setOnClickListener(null);
        view7f0a03af = null;
        view7f0a03bb.setOnClickListener(null);
        view7f0a03bb = null;
        view7f0a03d8.setOnClickListener(null);
        view7f0a03d8 = null;
    }
}
