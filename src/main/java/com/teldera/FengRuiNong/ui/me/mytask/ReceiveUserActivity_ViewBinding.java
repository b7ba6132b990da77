/*
 * Binds ReceiveUserActivity's title, list, top bar, progress layout and both top buttons from a
 * root view, and routes both buttons' clicks to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root, so setContentView must come first, as the activity's
 * onCreate does before calling ButterKnife.bind. The button views are also kept here so unbind can
 * remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReceiveUserActivity_ViewBinding implements Unbinder {
  private ReceiveUserActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public ReceiveUserActivity_ViewBinding(ReceiveUserActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveUserActivity_ViewBinding(final ReceiveUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debounced listener ignores rapid repeat taps, and onViewClicked tells the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCun = Utils.findRequiredViewAsType(source, R.id.rv_cun, "field 'rvCun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTopbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'viewTopbar'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveUserActivity target = this.target;
    // Target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvCun = null;
    target.btnTopRight = null;
    target.viewTopbar = null;
    target.progress = null;

    // Detaching the listeners drops the buttons' references to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
