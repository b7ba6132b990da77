/*
 * Connects IntegralFragment to its inflated root. The constructor finds each required view by id,
 * assigns the fragment's fields and gives btn_look, btn_list and btn_goods debouncing listeners
 * that call onViewClicked. btn_look has a field and calls both onViewClicked overloads; btn_list
 * and btn_goods get only a listener and no field. unbind clears fields and listeners and can run
 * once, since it nulls target and a second call throws IllegalStateException.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.github.mikephil.charting.charts.LineChart;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralFragment_ViewBinding implements Unbinder {
    private IntegralFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners; two of them have no field
     * in the fragment.
     */
    private View btnLookView;
    private View btnListView;
    private View btnGoodsView;

    public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
        this.target = target;

        View view;
        target.chartLinechart = Utils.findRequiredViewAsType(source, R.id.chart_linechart, "field 'chartLinechart'", LineChart.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The description names the btn_look field and two onViewClicked methods, since both
        // handlers are bound to it.
        view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook', method 'onViewClicked', and method 'onViewClicked'");
        target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", FancyButton.class);
        btnLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The View overload runs first and does the real work; the no-argument overload
                // that follows is empty.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        // btn_list has no field, so its view is kept only here for unbind.
        view = Utils.findRequiredView(source, R.id.btn_list, "method 'onViewClicked'");
        btnListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_goods, "method 'onViewClicked'");
        btnGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralFragment target = this.target;
        // Nulling target makes a second unbind throw instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chartLinechart = null;
        target.tvAll = null;
        target.tvMonth = null;
        target.tvOverdue = null;
        target.tvDate = null;
        target.tvTime = null;
        target.noData = null;
        target.llRoot = null;
        target.btnLook = null;

        // btn_list and btn_goods were never assigned to fields, so their listeners are cleared
        // only through these stored views.
        btnLookView.setOnClickListener(null);
        btnLookView = null;
        btnListView.setOnClickListener(null);
        btnListView = null;
        btnGoodsView.setOnClickListener(null);
        btnGoodsView = null;
    }
}
