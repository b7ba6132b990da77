/*
 * Binds PetitionActivity's two top buttons, tab strip and pager, and sends clicks on both buttons
 * to onViewClicked, which branches on the view id. The one-argument constructor searches from the
 * window's decor view, so the content view must already be set, as onCreate does before
 * ButterKnife.bind. Both button views are also kept in this class so unbind can detach their click
 * listeners after the activity's fields are nulled. unbind throws IllegalStateException if it is
 * called a second time.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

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

public class PetitionActivity_ViewBinding implements Unbinder {
  private PetitionActivity target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View viewTopLeft;

  private View viewTopRight;

  @UiThread
  public PetitionActivity_ViewBinding(PetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetitionActivity_ViewBinding(final PetitionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    viewTopLeft = view;
    // ButterKnife's debouncing listener swallows quick repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tab and pager have no click handler, so the typed lookup is enough here.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.btnTopRight = null;
    target.tab = null;
    target.vp = null;

    // Clearing the listeners stops the buttons from calling back into an activity whose bindings
    // are gone.
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
