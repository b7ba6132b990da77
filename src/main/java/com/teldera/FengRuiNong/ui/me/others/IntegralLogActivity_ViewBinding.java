/*
 * Binds an IntegralLogActivity to its layout. The two-argument constructor finds each required
 * view by id in the source view, casts it to the field's type and assigns it to the activity. Only
 * the top-left button gets a click listener, which calls the activity's no-argument onViewClicked.
 * unbind nulls the six activity fields and removes that listener, and throws if called twice. The
 * one-argument constructor uses the window's decor view, so the content view must already be set.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralLogActivity_ViewBinding implements Unbinder {
  private IntegralLogActivity target;

  /**
   * Only the one clickable view is kept, since it is the only one whose listener must be removed
   * in unbind.
   */
  private View btnTopLeftView;

  @UiThread
  public IntegralLogActivity_ViewBinding(IntegralLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralLogActivity_ViewBinding(IntegralLogActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the target's handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType both finds and casts, throwing if the view is missing or of another
    // type.
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralLogActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvLog = null;
    target.rlTopbar = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removing the listener stops clicks after unbind from reaching an activity whose fields are
    // now null.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
