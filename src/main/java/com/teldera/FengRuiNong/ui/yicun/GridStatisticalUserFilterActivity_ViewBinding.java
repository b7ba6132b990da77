/*
 * Binds the title, town label, list and close button of GridStatisticalUserFilterActivity. It
 * routes clicks on the close button and the top-left button to the same onViewClicked, which
 * switches on the view's id. The top-left button has no field, so only view7f0a0139 refers to it.
 * unbind clears the four fields and removes both listeners.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class GridStatisticalUserFilterActivity_ViewBinding implements Unbinder {
  private GridStatisticalUserFilterActivity target;

  private View view7f0a00e6;

  private View view7f0a0139;

  /**
   * An activity binds against its window's decor view, which contains every id in the content
   * layout.
   */
  public GridStatisticalUserFilterActivity_ViewBinding(GridStatisticalUserFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridStatisticalUserFilterActivity_ViewBinding(
      final GridStatisticalUserFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The close button is fetched untyped because it needs both a cast for btnClose and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", FancyButton.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method, because this button is bound for its click and has no
    // field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GridStatisticalUserFilterActivity target = this.target;
    // Once target is cleared, any further unbind call throws instead of touching listeners that
    // were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTown = null;
    target.rvList = null;
    target.btnClose = null;

    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
