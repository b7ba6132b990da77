/*
 * Connects RegOrLogActivity's fields to its layout views and routes the back button's clicks to
 * onViewClicked; unbind drops those references and the listener again.
 */
package com.teldera.FengRuiNong.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds RegOrLogActivity's back button, title, tab strip and pager by id, and clears them in
 * unbind().
 */
public class RegOrLogActivity_ViewBinding implements Unbinder {
  private RegOrLogActivity target;

  private View topLeftView;

  public RegOrLogActivity_ViewBinding(RegOrLogActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public RegOrLogActivity_ViewBinding(final RegOrLogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so that unbind can remove the click listener.
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RegOrLogActivity target = this.target;
    // A second unbind call fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tab = null;
    target.vp = null;

    // Clearing the listener stops a later click from reaching the closed activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
