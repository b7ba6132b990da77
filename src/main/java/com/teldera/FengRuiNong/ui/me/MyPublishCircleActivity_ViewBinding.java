/*
 * Binds MyPublishCircleActivity's top bar, post list, refresh layout and progress views, and wires
 * the top-left button to the activity's onViewClicked, which closes the screen. The constructor
 * finds each view under the source view, casts it to the declared type and assigns it to the
 * activity's field. unbind nulls those fields, removes the button's click listener and may run
 * only once.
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

public class MyPublishCircleActivity_ViewBinding implements Unbinder {
  private MyPublishCircleActivity target;

  /**
   * Holds the top-left button so that unbind can remove its click listener.
   */
  private View view7f0a0139;

  public MyPublishCircleActivity_ViewBinding(MyPublishCircleActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding; onCreate binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishCircleActivity_ViewBinding(final MyPublishCircleActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the button must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // The debouncing listener ignores quick repeat taps, so the finish call is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishCircleActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rlTopbar = null;
    target.rvCircle = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removes the listener, so the button no longer holds the activity through the click callback.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
