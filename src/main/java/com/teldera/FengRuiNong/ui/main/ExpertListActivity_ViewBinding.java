/*
 * Binds the expert list screen's top bar, title, grid and progress layout into ExpertListActivity
 * and routes the back button to onViewClicked. The constructor finds and type-checks each view.
 * unbind, allowed once, nulls the fields and removes the single click listener.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertListActivity_ViewBinding implements Unbinder {
  private ExpertListActivity target;

  /**
   * Holds the back button only so unbind can detach its listener.
   */
  private View topLeftView;

  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertListActivity_ViewBinding(final ExpertListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_top_left is missing; the quoted text only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // The debouncing listener suppresses rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpertListActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvExpert = null;
    target.rlTopbar = null;
    target.progress = null;

    // Removing the listener drops its reference to the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
