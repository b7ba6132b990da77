/*
 * Binds MyFlowActivity's tab strip, pager and top-left button by id, and sends clicks on that
 * button to onViewClicked. unbind nulls the fields and removes the click listener.
 */
package com.teldera.FengRuiNong.ui.me.myflow;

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

public class MyFlowActivity_ViewBinding implements Unbinder {
  private MyFlowActivity target;

  private View btnTopLeftView;

  /**
   * The one-argument form searches the activity's window decor view, so the content view must
   * already be set when binding runs.
   */
  @UiThread
  public MyFlowActivity_ViewBinding(MyFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFlowActivity_ViewBinding(final MyFlowActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    View view;
    // The button view is looked up once and then used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so unbind can remove the listener after the activity's field has been cleared.
    btnTopLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // rapid double tap calls onViewClicked only once.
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
    MyFlowActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.btnTopLeft = null;
    target.vp = null;

    // The listener holds the activity through target, so it is detached here as well as the
    // fields.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
