/*
 * Looks up the views of GridStatisticalGridWorkActivity in a root view and writes them into its
 * @BindView fields. Clicks on the filter, time, search-entry, close, search/cancel and back views
 * go to its onViewClicked(View), which tells them apart by id. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView. The six view fields hold
 * the clickable views only so unbind can detach their listeners. unbind then nulls every bound
 * field and throws if called a second time.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.gcssloop.widget.RCRelativeLayout;

public class GridStatisticalGridWorkActivity_ViewBinding implements Unbinder {
  private GridStatisticalGridWorkActivity target;

  /**
   * Holds btn_filter for listener removal. The next five fields do the same, in assignment order,
   * for btn_time, ll_search_button, btn_close, tv_cancle and btn_top_left.
   */
  private View view7f0a00f7;

  private View view7f0a0138;

  private View view7f0a03c7;

  private View view7f0a00e6;

  private View view7f0a063b;

  private View view7f0a0139;

  public GridStatisticalGridWorkActivity_ViewBinding(GridStatisticalGridWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, or points to a view of the wrong class, the lookup throws
   * with the quoted field text, so layout changes surface here at bind time.
   */
  public GridStatisticalGridWorkActivity_ViewBinding(final GridStatisticalGridWorkActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each clickable view is found as a View, kept in a view field, cast into the activity field,
    // and given a debouncing listener that ignores clicks arriving before the previous one has
    // been handled.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_button, "field 'llSearchButton' and method 'onViewClicked'");
    target.llSearchButton = Utils.castView(view, R.id.ll_search_button, "field 'llSearchButton'", LinearLayout.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rc_search must be an RCRelativeLayout and progress a ProgressLinearLayout, or the typed
    // lookup fails.
    target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rcSearch'", RCRelativeLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // viewArrow is declared as a plain View in the activity, so the untyped lookup needs no cast.
    target.viewArrow = Utils.findRequiredView(source, R.id.view_arrow, "field 'viewArrow'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    // The back button has no activity field; it is looked up only to route its clicks.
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
    GridStatisticalGridWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.btnFilter = null;
    target.btnTime = null;
    target.rvList = null;
    target.rlTopbar = null;
    target.llSearchButton = null;
    target.rcSearch = null;
    target.edSearch = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llSearch = null;
    target.viewArrow = null;
    target.llTop = null;
    target.progress = null;

    // Removing the listeners detaches the anonymous listeners, which reference the activity, from
    // views that may outlive it. Each reference is then dropped.
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
