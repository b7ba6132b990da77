/*
 * Connects the receive fragment's annotated fields to the views in its layout and sends taps on
 * the two filter rows and three category tabs to its onViewClicked(View), which picks the action
 * by view id. The constructor resolves every id against the root passed in, casts each view to the
 * field's type, and keeps the five clickable Views privately. unbind clears the fragment's fields,
 * then strips those listeners, and refuses a second call.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class WorkImplementMyReceiveFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; null means the binding has been released.
   */
  private WorkImplementMyReceiveFragment target;

  /**
   * Private copies of the clickable Views, so listener removal does not depend on the fragment's
   * fields, which unbind clears first.
   */
  private View llFilterTimeView;
  private View llFilterTypeView;
  private View btnImportanceView;
  private View btnNormalView;
  private View btnTemporarilyView;

  public WorkImplementMyReceiveFragment_ViewBinding(final WorkImplementMyReceiveFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class stops binding with an exception that names the
    // field, so the layout and the fragment must stay in step.
    target.tvFilterTime = Utils.findRequiredViewAsType(source, R.id.tv_filter_time, "field 'tvFilterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_time, "field 'llFilterTime' and method 'onViewClicked'");
    target.llFilterTime = Utils.castView(view, R.id.ll_filter_time, "field 'llFilterTime'", LinearLayout.class);
    llFilterTimeView = view;
    // Listeners capture the final target; unbind removes them, so no later tap reaches a fragment
    // whose views are gone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
    target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    llFilterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvItem and llNodata are only shown and hidden by the fragment's request code, so they get no
    // listener.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'tvImportance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_importance, "field 'btnImportance' and method 'onViewClicked'");
    target.btnImportance = Utils.castView(view, R.id.btn_importance, "field 'btnImportance'", LinearLayout.class);
    btnImportanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_normal, "field 'btnNormal' and method 'onViewClicked'");
    target.btnNormal = Utils.castView(view, R.id.btn_normal, "field 'btnNormal'", LinearLayout.class);
    btnNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemporarily = Utils.findRequiredViewAsType(source, R.id.tv_temporarily, "field 'tvTemporarily'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_temporarily, "field 'btnTemporarily' and method 'onViewClicked'");
    target.btnTemporarily = Utils.castView(view, R.id.btn_temporarily, "field 'btnTemporarily'", LinearLayout.class);
    btnTemporarilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkImplementMyReceiveFragment target = this.target;
    // Guards against a double release: the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go back to null so the fragment does not hold on to the old view tree.
    target.tvFilterTime = null;
    target.llFilterTime = null;
    target.tvFilterType = null;
    target.llFilterType = null;
    target.rvItem = null;
    target.llNodata = null;
    target.tvImportance = null;
    target.btnImportance = null;
    target.tvNormal = null;
    target.btnNormal = null;
    target.tvTemporarily = null;
    target.btnTemporarily = null;

    // Each stored View loses its listener and then its reference, in turn.
    llFilterTimeView.setOnClickListener(null);
    llFilterTimeView = null;
    llFilterTypeView.setOnClickListener(null);
    llFilterTypeView = null;
    btnImportanceView.setOnClickListener(null);
    btnImportanceView = null;
    btnNormalView.setOnClickListener(null);
    btnNormalView = null;
    btnTemporarilyView.setOnClickListener(null);
    btnTemporarilyView = null;
  }
}
