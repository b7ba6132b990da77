/*
 * Connects ShopInfoActivity's annotated view fields to views found in a layout and routes clicks
 * on the two top buttons to onViewClicked. The constructor fills every field and keeps the two
 * button views. Unbind later nulls the fields and detaches the listeners, and it may run only once
 * per binding.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is absent from
    // the layout. The same view serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The listener passes p0, the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rcBg = Utils.findRequiredViewAsType(source, R.id.rc_bg, "field 'rcBg'", RCRelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'llNoGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second call throws rather than silently succeeding, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.ivPic = null;
    target.rcBg = null;
    target.tvName = null;
    target.tvInfo = null;
    target.rvType = null;
    target.rvItem = null;
    target.rvGoods = null;
    target.refreshLayout = null;
    target.llNoGoods = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold a path to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
