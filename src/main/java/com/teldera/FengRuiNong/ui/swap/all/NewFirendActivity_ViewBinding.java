/*
 * Connects NewFirendActivity's fields to views in its layout and routes top-left button clicks to
 * onViewClicked. The one-argument constructor binds against the window's decor view, so
 * setContentView must already have run. Each lookup is required and fails if its id is absent.
 * unbind reverses all of this and may be called only once.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewFirendActivity_ViewBinding implements Unbinder {
  private NewFirendActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View btnTopLeftView;

  @UiThread
  public NewFirendActivity_ViewBinding(NewFirendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFirendActivity_ViewBinding(final NewFirendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Clicks pass through a debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFirendActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvFriends = null;
    target.refreshLayout = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
