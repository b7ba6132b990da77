/*
 * Connects MySwapActivity's fields to its layout views: each required view is looked up by id and
 * cast to the field's type. Clicks on the back button reach onViewClicked through a debouncing
 * listener. unbind reverses this by clearing the fields and the listener, and may run once per
 * binding.
 */
package com.teldera.FengRuiNong.ui.me.myswap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MySwapActivity_ViewBinding implements Unbinder {
  private MySwapActivity target;

  private View btnTopLeftView;

  @UiThread
  public MySwapActivity_ViewBinding(MySwapActivity target) {
    // With no view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySwapActivity_ViewBinding(final MySwapActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with the quoted field description in its message,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so unbind can detach the listener from this same view.
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySwapActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tab = null;
    target.vp = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
