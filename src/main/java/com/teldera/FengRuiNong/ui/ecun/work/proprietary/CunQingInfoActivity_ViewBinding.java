/*
 * Assigns CunQingInfoActivity's bound fields from views found under a source view and sends clicks
 * on the top-left button to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source, so it can only find the views after setContentView has run. unbind nulls the
 * fields, removes the click listener, and may be called only once.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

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

public class CunQingInfoActivity_ViewBinding implements Unbinder {
  private CunQingInfoActivity target;

  /**
   * Kept so unbind can remove the listener that the constructor set on this view.
   */
  private View btnTopLeftView;

  @UiThread
  public CunQingInfoActivity_ViewBinding(CunQingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CunQingInfoActivity_ViewBinding(final CunQingInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and the method
    // so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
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
    CunQingInfoActivity target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws.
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
