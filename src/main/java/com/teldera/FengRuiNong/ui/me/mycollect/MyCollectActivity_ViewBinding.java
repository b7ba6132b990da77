/*
 * Wires MyCollectActivity's annotated fields to views from its layout and routes back-button
 * clicks to onViewClicked, and unbind reverses this once. The one-argument constructor searches
 * the window's decor view, which is the view ButterKnife.bind(activity) uses.
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View viewBtnTopLeft;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change shows up here at bind time.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept in this field so that unbind can remove its listener later.
    viewBtnTopLeft = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.btnTopLeft = null;
    target.vp = null;

    viewBtnTopLeft.setOnClickListener(null);
    viewBtnTopLeft = null;
  }
}
