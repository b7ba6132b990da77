/*
 * Connects GoodsInfoActivity's annotated fields and its click handler to the inflated layout, and
 * can undo that. The constructor looks up each view by id in the source view, checks its type and
 * assigns it to the activity's field. The five clickable views also get a debouncing listener that
 * forwards to onViewClicked, which tells them apart by id. Those five views are kept in fields of
 * this binder so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.youth.banner.Banner;

import mehdi.sakout.fancybuttons.FancyButton;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    private GoodsInfoActivity target;

    /**
     * Holds the clickable view so unbind can detach its listener; there is one such field for each
     * of the five click-bound views.
     */
    private View view2131230892;
    private View view2131230893;
    private View view2131230857;
    private View view2131230829;
    private View view2131230824;

    @UiThread
    public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
        // With only the activity given, its window's decor view is the root in which every id is
        // looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is missing from the layout, and castView
        // throws if the view is not the declared class, so a layout change shows up here at bind
        // time.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131230892 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a fast double tap on any of these buttons reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view2131230893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_less_goods, "field 'btnLessGoods' and method 'onViewClicked'");
        target.btnLessGoods = Utils.castView(view, R.id.btn_less_goods, "field 'btnLessGoods'", Button.class);
        view2131230857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_goods, "field 'btnAddGoods' and method 'onViewClicked'");
        target.btnAddGoods = Utils.castView(view, R.id.btn_add_goods, "field 'btnAddGoods'", Button.class);
        view2131230829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        view2131230824 = view;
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
        GoodsInfoActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled first, so any later access to them from the
        // activity sees null.
        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.banner = null;
        target.tvName = null;
        target.tvMoney = null;
        target.btnLessGoods = null;
        target.tvGoodsCount = null;
        target.btnAddGoods = null;
        target.tvNum = null;
        target.tvDes = null;
        target.btnAdd = null;

        // Removing each listener drops the inner object that points back at the activity; after
        // that the stored view is released.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
        view2131230857.setOnClickListener(null);
        view2131230857 = null;
        view2131230829.setOnClickListener(null);
        view2131230829 = null;
        view2131230824.setOnClickListener(null);
        view2131230824 = null;
    }
}
