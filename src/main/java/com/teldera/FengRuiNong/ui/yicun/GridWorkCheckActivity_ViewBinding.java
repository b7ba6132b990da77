/*
 * Binds GridWorkCheckActivity's six view fields by id, and fails with IllegalStateException at
 * bind time if any id is missing or has another view class. Only the back button gets a listener,
 * and because onViewClicked takes no argument, the tapped view is not passed on. unbind may run
 * once; after it the fields are null and the listener is removed.
 */
package com.teldera.FengRuiNong.ui.yicun;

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

/**
 * Binds GridWorkCheckActivity's views into its fields and sends the back button's click to
 * onViewClicked. unbind() reverses this.
 */
public class GridWorkCheckActivity_ViewBinding implements Unbinder {
  private GridWorkCheckActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnTopLeftView;

  public GridWorkCheckActivity_ViewBinding(GridWorkCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridWorkCheckActivity_ViewBinding(final GridWorkCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // progress is the layout the activity switches between its content and the empty state after
    // each load.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    GridWorkCheckActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rlTopbar = null;
    target.tvTime = null;
    target.rvList = null;
    target.progress = null;

    // The listener is removed through the kept view because the activity's btnTopLeft was just
    // nulled.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
