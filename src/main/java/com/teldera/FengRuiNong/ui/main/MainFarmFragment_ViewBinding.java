/*
 * Binds MainFarmFragment's tag layout, chart, price list and More button to its fields, sends More
 * clicks to onViewClicked(), and reverses this in unbind. Every lookup is required, so the layout
 * must contain all four ids with compatible view types. unbind may run only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.github.mikephil.charting.charts.LineChart;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/** MainFarmFragment_ViewBinding inject */
public class MainFarmFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null value is what makes a second call throw.
     */
    private MainFarmFragment target;

    /**
     * Kept so unbind can detach the listener from the same view instance that received it.
     */
    private View btnMoreClickView;

    public MainFarmFragment_ViewBinding(final MainFarmFragment targetParam, View sourceParam) {
        this.target = targetParam;

        View view;
        targetParam.flowlayout = Utils.findRequiredViewAsType(sourceParam, R.id.flowlayout, "field 'flowlayout'", FlowTagLayout.class);
        targetParam.chartLinechart = Utils.findRequiredViewAsType(sourceParam, R.id.chart_linechart, "field 'chartLinechart'", LineChart.class);
        targetParam.rvPrice = Utils.findRequiredViewAsType(sourceParam, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
        view = Utils.findRequiredView(sourceParam, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        targetParam.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", FancyButton.class);
        btnMoreClickView = view;
        // Repeat clicks that arrive before the previous click has been handled are dropped, so a
        // double tap opens the price screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewTmp) {
                targetParam.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainFarmFragment targetParam = this.target;
        if (targetParam == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before anything else, so a failure later in unbind still leaves this
        // binding marked as cleared.
        this.target = null;

        targetParam.flowlayout = null;
        targetParam.chartLinechart = null;
        targetParam.rvPrice = null;
        targetParam.btnMore = null;

        // The anonymous listener captured the fragment, so removing it keeps the button from
        // holding on to the fragment.
        btnMoreClickView.setOnClickListener(null);
        btnMoreClickView = null;
    }
}
