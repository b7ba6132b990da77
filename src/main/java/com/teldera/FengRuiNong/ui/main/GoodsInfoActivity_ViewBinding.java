/*
 * Binds the views of GoodsInfoActivity's screen into the activity's fields and sends taps on five
 * buttons (btnTopLeft, btnTopRight, btnLessGoods, btnAddGoods, btnAdd) to one method,
 * onViewClicked(View). The constructor does every lookup at once. unbind() reverses it by nulling
 * the activity's fields and removing each click listener. The binding holds the activity from
 * construction until unbind(), and unbind() may be called only once.
 */
package com.teldera.FengRuiNong.ui.main;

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
  private GoodsInfoActivity target;

  /**
   * Only views that were given a click listener are kept here, so that unbind() can remove exactly
   * those listeners. The activity's typed fields are cleared separately.
   */
  private View btnTopLeftView;
  private View btnTopRightView;
  private View btnLessGoodsView;
  private View btnAddGoodsView;
  private View btnAddView;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Views are looked up from the window's decor view, so this must run after the activity's
    // content view is set. If it runs earlier, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is not
    // under source. castView throws if the view is not a FancyButton. Either way a layout mismatch
    // fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the main thread has
    // re-enabled clicks after the previous one. A quick double tap therefore runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound button calls this same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_less_goods, "field 'btnLessGoods' and method 'onViewClicked'");
    target.btnLessGoods = Utils.castView(view, R.id.btn_less_goods, "field 'btnLessGoods'", Button.class);
    btnLessGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_goods, "field 'btnAddGoods' and method 'onViewClicked'");
    target.btnAddGoods = Utils.castView(view, R.id.btn_add_goods, "field 'btnAddGoods'", Button.class);
    btnAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // A second call finds target null and throws, so double unbinding shows up as an error instead
    // of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views of a layout it no longer uses.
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

    // The anonymous listeners capture target, so removing them breaks the reference from each view
    // back to the activity. These fields cannot be null here because the constructor assigns all
    // of them before it returns.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnLessGoodsView.setOnClickListener(null);
    btnLessGoodsView = null;
    btnAddGoodsView.setOnClickListener(null);
    btnAddGoodsView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
