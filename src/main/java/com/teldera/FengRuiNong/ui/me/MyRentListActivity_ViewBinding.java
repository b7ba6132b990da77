/*
 * Connects MyRentListActivity's annotated view fields to views found by id under a root view, and
 * routes the top-left button's clicks to onViewClicked; unbind reverses all of it and can run only
 * once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyRentListActivity_ViewBinding implements Unbinder {
  private MyRentListActivity target;

  private View btnTopLeftView;

  public MyRentListActivity_ViewBinding(MyRentListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyRentListActivity_ViewBinding(final MyRentListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    // The back button is fetched as a plain View first so the same object can be cast into the
    // field, given the click listener, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // ButterKnife's debouncing listener ignores clicks that come in before it re-enables itself,
    // so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyRentListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.progress = null;
    target.rvRent = null;
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rlTopbar = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
