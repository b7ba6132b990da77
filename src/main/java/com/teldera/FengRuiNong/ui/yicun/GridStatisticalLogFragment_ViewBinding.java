/*
 * Fills GridStatisticalLogFragment's bound fields from views under the given root and sends
 * filter-button clicks to onViewClicked. It passes the clicked view so the id check there matches.
 * unbind clears the fields and the listener. There is only a two-argument constructor;
 * onCreateView supplies rootView through ButterKnife.bind and keeps the returned Unbinder.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

public class GridStatisticalLogFragment_ViewBinding implements Unbinder {
  private GridStatisticalLogFragment target;

  /**
   * Keeps the filter button so unbind can remove its listener once target's fields are null.
   */
  private View view7f0a00f7;

  public GridStatisticalLogFragment_ViewBinding(final GridStatisticalLogFragment target,
      View source) {
    this.target = target;

    View view;
    // The filter button is looked up untyped first because it needs both a cast for its field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    // viewArrow is a plain View field, so the untyped lookup needs no cast.
    target.viewArrow = Utils.findRequiredView(source, R.id.view_arrow, "field 'viewArrow'");
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridStatisticalLogFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilter = null;
    target.rvList = null;
    target.progress = null;
    target.viewArrow = null;
    target.llFilter = null;

    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
