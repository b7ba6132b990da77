/*
 * Connects HelpMemberListActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked, which is what ButterKnife.bind(this) in onCreate sets up. The
 * one-argument constructor searches from the window's decor view, and the two-argument constructor
 * does the actual lookups. unbind undoes those lookups. All five views are required, so a layout
 * missing any of these ids fails when binding rather than later on first use.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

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
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpMemberListActivity_ViewBinding implements Unbinder {
  private HelpMemberListActivity target;

  /**
   * The button view is kept so that unbind can detach its click listener.
   */
  private View btnTopLeftView;

  @UiThread
  public HelpMemberListActivity_ViewBinding(HelpMemberListActivity target) {
    // The decor view is the root of the whole window, so the ids in the activity's content are
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMemberListActivity_ViewBinding(final HelpMemberListActivity target, View source) {
    this.target = target;

    View view;
    // This throws, with the given description, if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMemberListActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rv = null;
    target.progress = null;
    target.rlTopbar = null;

    // Removing the listener drops its reference to target, so after unbind the binding holds
    // nothing of the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
