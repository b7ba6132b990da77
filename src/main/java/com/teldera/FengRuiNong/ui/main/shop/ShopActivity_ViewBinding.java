/*
 * Connects ShopActivity's annotated fields and its click handler to the inflated layout, and can
 * undo that. The two top buttons get debouncing listeners that forward to onViewClicked, and both
 * are kept in this binder's fields. The title, the banner and both RecyclerViews are only looked
 * up and assigned. unbind clears the activity's six fields, then detaches the two listeners, and
 * throws if called a second time.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.youth.banner.Banner;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;

    private View view2131230892;
    private View view2131230893;

    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target) {
        // The activity's decor view is the root searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if the layout lacks an id or holds a view of a
        // different class there.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131230892 = view;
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
        target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
        target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeat call hits the check above.
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.banner = null;
        target.rvOther = null;
        target.rvMy = null;

        // Both stored buttons still hold listeners that point at the activity until they are set
        // to null here.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
    }
}
