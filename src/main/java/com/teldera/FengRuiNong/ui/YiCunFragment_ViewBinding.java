/*
 * Binds a YiCunFragment's thirteen view fields to views found by id under the fragment's root
 * view, and sends clicks on the top-right button and the four tab rows to the fragment's single
 * onViewClicked through ButterKnife's debouncing listener. All lookups and listener hookups happen
 * in the constructor. unbind nulls every bound field and removes the five listeners, and it may
 * succeed only once.
 */
package com.teldera.FengRuiNong.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class YiCunFragment_ViewBinding implements Unbinder {
  private YiCunFragment target;

  /**
   * view1 to view5 hold btnTopRight, llCircle, llDes, llService and llIntegral in that order, so
   * unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * This is the only constructor, so the fragment must pass the view it inflated as the lookup
   * root.
   */
  public YiCunFragment_ViewBinding(YiCunFragment target, View source) {
    this.target = target;

    // goneView is declared as a plain View, so it needs no cast.
    target.goneView = Utils.findRequiredView(source, R.id.gone_view, "field 'goneView'");
    View view;
    // Views with a click handler are looked up first and cast second, because the uncast view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view1 = view;
    // One debounced listener per view stops a quick double tap from switching tabs or opening a
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", RelativeLayout.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_des, "field 'llDes' and method 'onViewClicked'");
    target.llDes = Utils.castView(view, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    // The frame is bound as a field even though the child fragment transactions refer to it by id.
    target.flContent1 = Utils.findRequiredViewAsType(source, R.id.fl_content1, "field 'flContent1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YiCunFragment target = this.target;
    // The target is read into a local and cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goneView = null;
    target.btnTopRight = null;
    target.llTopbar = null;
    target.tvCircle = null;
    target.llCircle = null;
    target.tvDes = null;
    target.llDes = null;
    target.tvService = null;
    target.llService = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.rlTopbar = null;
    target.flContent1 = null;

    // Once the listeners are removed, the tab rows and button no longer call back into the
    // fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
