/*
 * Links IntegralListActivity's title, list, top bar and progress fields to views by id. Taps on
 * both top buttons go to onViewClicked(View), which tells them apart by view id. The top-left
 * button has no field, so its view is kept in btnTopLeftView only so unbind can detach its
 * listener. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralListActivity_ViewBinding implements Unbinder {
  private IntegralListActivity target;

  private View btnTopRightView;

  private View btnTopLeftView;

  @UiThread
  public IntegralListActivity_ViewBinding(IntegralListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralListActivity_ViewBinding(IntegralListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw when the id is absent, and castView also fails if the view is not a
    // FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    // Passes the tapped view on so the activity's switch can route by id. Repeat taps in quick
    // succession are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    // The message names only the method because no field holds this view.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListActivity target = this.target;
    // Throws on a second call, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvList = null;
    target.rlTopbar = null;
    target.progress = null;

    // Both listeners are cleared, so neither button keeps the activity reachable after unbind.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
