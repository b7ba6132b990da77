/*
 * Connects SelectMemberActivity's fields to views in its layout and sends clicks on both top
 * buttons to onViewClicked(View), which tells them apart by id. The one-argument constructor binds
 * against the window's decor view, so the content view must be set first. Each lookup is required
 * and fails if its id is missing from the layout. unbind clears every field and both click
 * listeners and may run only once.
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
import com.teldera.FengRuiNong.view.QuickIndexBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  /**
   * Held, like the right button view below, so unbind can remove its click listener.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.bar = null;
    target.tvCenter = null;
    target.rvUsers = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
