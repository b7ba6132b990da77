/*
 * Binds a list screen's title bar, RecyclerView and SmartRefreshLayout into a
 * PaiMaiHistoryActivity, with one click listener on the top-left button. unbind() clears the four
 * fields and that listener, and throws if it is called twice.
 */
package com.teldera.FengRuiNong.ui.main;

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

public class PaiMaiHistoryActivity_ViewBinding implements Unbinder {
  private PaiMaiHistoryActivity target;

  /**
   * This is the only clickable view. It is kept so unbind() can detach its listener.
   */
  private View btnTopLeftView;

  @UiThread
  public PaiMaiHistoryActivity_ViewBinding(PaiMaiHistoryActivity target) {
    // The lookup root is the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiMaiHistoryActivity_ViewBinding(final PaiMaiHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener ignores a repeat tap until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the activity cannot tell which view was tapped. It is
        // bound to btn_top_left alone.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPaimai = Utils.findRequiredViewAsType(source, R.id.rv_paimai, "field 'rvPaimai'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiMaiHistoryActivity target = this.target;
    // A repeated call finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvPaimai = null;
    target.refreshLayout = null;

    // Removing the listener drops its captured reference to the activity. The field was set in the
    // constructor.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
