/*
 * Connects PetitionActivity's fields to views found by id and routes clicks on both top buttons to
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root.
 * unbind clears the fields and removes the two click listeners, and it may be called only once.
 */
package com.teldera.FengRuiNong.ui.ecun;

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

public class PetitionActivity_ViewBinding implements Unbinder {
  private PetitionActivity target;

  /**
   * Holds the top-left button so unbind can remove its click listener.
   */
  private View view2131230865;

  /**
   * Holds the top-right button for the same reason.
   */
  private View view2131230866;

  @UiThread
  public PetitionActivity_ViewBinding(PetitionActivity target) {
    // The decor view contains the whole window, so every id in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetitionActivity_ViewBinding(final PetitionActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view2131230865 = view;
    // A debouncing listener is used, so quick repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetitionActivity target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.tab = null;
    target.vp = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}
