/*
 * Connects the fragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, failing at once if a required view is missing or has the
 * wrong type, and sends clicks on the five clickable views to onViewClicked through debouncing
 * listeners. It keeps its own references to those five views, so unbind can clear their listeners
 * after nulling the fragment's fields. ButterKnife.bind in the fragment returns this object as its
 * Unbinder.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class WorkImplementWorkEvaluationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here marks the bindings as already
     * released.
     */
    private WorkImplementWorkEvaluationFragment target;

    /**
     * Holds the ll_filter_time view so unbind can remove its listener; the view fields below do
     * the same for ll_filter_type, btn_importance, btn_normal and btn_temporarily, in that order.
     */
    private View view7f0a0389;

    private View view7f0a038a;

    private View view7f0a0103;

    private View view7f0a0112;

    private View view7f0a0137;

    public WorkImplementWorkEvaluationFragment_ViewBinding(final WorkImplementWorkEvaluationFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is absent or
        // has another type.
        target.tvFilterTime = Utils.findRequiredViewAsType(source, R.id.tv_filter_time, "field 'tvFilterTime'", TextView.class);
        // Clickable views are looked up untyped first and then cast, so the same view object can
        // be stored in the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.ll_filter_time, "field 'llFilterTime' and method 'onViewClicked'");
        target.llFilterTime = Utils.castView(view, R.id.ll_filter_time, "field 'llFilterTime'", LinearLayout.class);
        view7f0a0389 = view;
        // DebouncingOnClickListener drops clicks on any debounced view that come before its posted
        // re-enable runs on the main thread, then passes the clicked view on so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
        target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.tvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'tvImportance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_importance, "field 'btnImportance' and method 'onViewClicked'");
        target.btnImportance = Utils.castView(view, R.id.btn_importance, "field 'btnImportance'", LinearLayout.class);
        view7f0a0103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_normal, "field 'btnNormal' and method 'onViewClicked'");
        target.btnNormal = Utils.castView(view, R.id.btn_normal, "field 'btnNormal'", LinearLayout.class);
        view7f0a0112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTemporarily = Utils.findRequiredViewAsType(source, R.id.tv_temporarily, "field 'tvTemporarily'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_temporarily, "field 'btnTemporarily' and method 'onViewClicked'");
        target.btnTemporarily = Utils.castView(view, R.id.btn_temporarily, "field 'btnTemporarily'", LinearLayout.class);
        view7f0a0137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkImplementWorkEvaluationFragment target = this.target;
        // A second unbind throws IllegalStateException instead of failing on the already-null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFilterTime = null;
        target.llFilterTime = null;
        target.tvFilterType = null;
        target.llFilterType = null;
        target.rvItem = null;
        target.llNodata = null;
        target.tvImportance = null;
        target.btnImportance = null;
        target.tvNormal = null;
        target.btnNormal = null;
        target.tvTemporarily = null;
        target.btnTemporarily = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous listeners that capture target.
        view7f0a0389.setOnClickListener(null);
        view7f0a0389 = null;
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
        view7f0a0103.setOnClickListener(null);
        view7f0a0103 = null;
        view7f0a0112.setOnClickListener(null);
        view7f0a0112 = null;
        view7f0a0137.setOnClickListener(null);
        view7f0a0137 = null;
    }
}
