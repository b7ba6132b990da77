/*
 * Connects GridWorkMyPatrolActivity's four view fields to a layout root, and routes back-button
 * clicks to onViewClicked, which takes no view argument. The back button gets no field, only a
 * listener kept in topLeftView so that unbind can detach it. unbind nulls the fields and throws if
 * it is called twice.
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

public class GridWorkMyPatrolActivity_ViewBinding implements Unbinder {
  private GridWorkMyPatrolActivity target;

  private View topLeftView;

  public GridWorkMyPatrolActivity_ViewBinding(GridWorkMyPatrolActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GridWorkMyPatrolActivity_ViewBinding(final GridWorkMyPatrolActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    topLeftView = view;
    // A debounced listener, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GridWorkMyPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.progress = null;
    target.rlTopbar = null;

    // Detaching the listener drops the view's link back to the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
