/*
 * Butter Knife binding for the history screen: it looks each view up by id, stores it in the
 * activity's fields and routes the top-left button to onViewClicked. unbind reverses this by
 * clearing the fields and the button's listener. It can be called only once.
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

public class GridWorkHistoryActivity_ViewBinding implements Unbinder {
  private GridWorkHistoryActivity target;

  /**
   * Keeps the button so unbind can detach its listener later.
   */
  private View view7f0a0139;

  public GridWorkHistoryActivity_ViewBinding(GridWorkHistoryActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GridWorkHistoryActivity_ViewBinding(final GridWorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    view7f0a0139 = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GridWorkHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.progress = null;
    target.rlTopbar = null;

    // The listener's inner class holds the activity, so clearing it drops that reference.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
