/*
 * Assigns the execute fragment's views from its inflated root by id and routes clicks on the three
 * status tabs to onViewClicked. unbind clears the fields and detaches those click listeners.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BackLogMyExecuteFragment_ViewBinding implements Unbinder {
  private BackLogMyExecuteFragment target;

  /**
   * The three tab views are kept here, apart from the target's fields, because unbind nulls those
   * fields before it removes the click listeners.
   */
  private View btnIngView;

  private View btnOverdueView;

  private View btnFinshiView;

  public BackLogMyExecuteFragment_ViewBinding(final BackLogMyExecuteFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvBacklog = Utils.findRequiredViewAsType(source, R.id.rv_backlog, "field 'rvBacklog'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // findRequiredView plus castView is used because the same View is also needed for the
    // listener. The message names both the field and the method, so a missing id points at either.
    view = Utils.findRequiredView(source, R.id.btn_ing, "field 'btnIng' and method 'onViewClicked'");
    target.btnIng = Utils.castView(view, R.id.btn_ing, "field 'btnIng'", LinearLayout.class);
    btnIngView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous click has
    // been handled. It passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue, "field 'btnOverdue' and method 'onViewClicked'");
    target.btnOverdue = Utils.castView(view, R.id.btn_overdue, "field 'btnOverdue'", LinearLayout.class);
    btnOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finshi, "field 'btnFinshi' and method 'onViewClicked'");
    target.btnFinshi = Utils.castView(view, R.id.btn_finshi, "field 'btnFinshi'", LinearLayout.class);
    btnFinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.tvFinshi = Utils.findRequiredViewAsType(source, R.id.tv_finshi, "field 'tvFinshi'", TextView.class);
  }

  @Override
  public void unbind() {
    BackLogMyExecuteFragment target = this.target;
    // After the first unbind target is null, so a second call fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBacklog = null;
    target.refreshLayout = null;
    target.progress = null;
    target.llStatus = null;
    target.btnIng = null;
    target.btnOverdue = null;
    target.btnFinshi = null;
    target.tvIng = null;
    target.tvOverdue = null;
    target.tvFinshi = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // captured through the final target parameter.
    btnIngView.setOnClickListener(null);
    btnIngView = null;
    btnOverdueView.setOnClickListener(null);
    btnOverdueView = null;
    btnFinshiView.setOnClickListener(null);
    btnFinshiView = null;
  }
}
