/*
 * Finds RentMapActivity's pager, tab strip, title and two top-bar buttons in the window's decor
 * view, and sends clicks on both buttons to its onViewClicked method. unbind clears those five
 * fields, removes both click listeners and drops the saved button views. Calling it twice throws.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.NoTouchViewPager;

import mehdi.sakout.fancybuttons.FancyButton;

public class RentMapActivity_ViewBinding implements Unbinder {
  private RentMapActivity target;

  /**
   * view7f0a0139 keeps the top-left button so unbind can remove its listener after the activity's
   * field is nulled.
   */
  private View view7f0a0139;

  /**
   * view7f0a013a does the same for the top-right button.
   */
  private View view7f0a013a;

  @UiThread
  public RentMapActivity_ViewBinding(RentMapActivity target) {
    // The decor view covers the whole window, including the title bar that holds both buttons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentMapActivity_ViewBinding(final RentMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if vp is absent or is not a NoTouchViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // A debouncing listener keeps a quick double tap from finishing the screen or starting
    // RentEditActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentMapActivity target = this.target;
    // This check makes a repeated unbind fail before it reaches the views, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.tab = null;

    // Removing the listeners breaks their capture of the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
