/*
 * Connects IntegralExchangeGoodsActivity to its layout. The constructor finds each required view
 * by id under the source view, stores it in the activity's field, and gives the four buttons
 * debouncing listeners that forward to onViewClicked. unbind undoes this by clearing the fields
 * and listeners; because it nulls target, only the first call succeeds and a later one throws
 * IllegalStateException.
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

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralExchangeGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind uses it to detect a repeat call.
     */
    private IntegralExchangeGoodsActivity target;

    /**
     * The four button views are kept here so unbind can still remove their listeners after it has
     * nulled the activity's fields.
     */
    private View btnTopLeftView;
    private View btnRuleView;
    private View btnInfoView;
    private View btnHistoryView;

    public IntegralExchangeGoodsActivity_ViewBinding(IntegralExchangeGoodsActivity target) {
        // With the window's decor view as the source, ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralExchangeGoodsActivity_ViewBinding(final IntegralExchangeGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error ButterKnife raises when the id is missing
        // or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftView = view;
        // The debouncing listener drops a click that comes right after another, so a fast double
        // tap doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rule, "field 'btnRule' and method 'onViewClicked'");
        target.btnRule = Utils.castView(view, R.id.btn_rule, "field 'btnRule'", FancyButton.class);
        btnRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCount has no click handler, so it is only looked up and cast.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onViewClicked'");
        target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", LinearLayout.class);
        btnInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
        target.btnHistory = Utils.castView(view, R.id.btn_history, "field 'btnHistory'", LinearLayout.class);
        btnHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralExchangeGoodsActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvGoods = null;
        target.llNodata = null;
        target.llData = null;
        target.btnTopLeft = null;
        target.btnRule = null;
        target.tvCount = null;
        target.btnInfo = null;
        target.btnHistory = null;

        // The local button views still hold the listeners after the fields are cleared; each
        // listener is removed and then the reference is dropped.
        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        btnRuleView.setOnClickListener(null);
        btnRuleView = null;
        btnInfoView.setOnClickListener(null);
        btnInfoView = null;
        btnHistoryView.setOnClickListener(null);
        btnHistoryView = null;
    }
}
