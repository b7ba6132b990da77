/*
 * Wires `TaskFilterActivity`'s annotated fields to views found by id under a root view, failing at
 * once if a required view is missing or of the wrong type. Four clickable views get a debouncing
 * listener that forwards to `onViewClicked`. Those views are also kept here so that `unbind` can
 * detach their listeners after clearing every field. `unbind` may run only once.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class TaskFilterActivity_ViewBinding implements Unbinder {
  private TaskFilterActivity target;

  /**
   * These references outlive the target's fields, which `unbind` nulls first, so the listeners can
   * still be removed afterwards.
   */
  private View viewLlTimeStart;

  private View viewLlTimeEnd;

  private View viewBtnClose;

  private View viewTvCancle;

  @UiThread
  public TaskFilterActivity_ViewBinding(TaskFilterActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskFilterActivity_ViewBinding(final TaskFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The view is first fetched untyped to attach the listener and then cast for the field. The
    // description names both field and method so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onViewClicked'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    viewLlTimeStart = view;
    // Suppresses rapid repeat clicks, then hands the clicked view to `onViewClicked`, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onViewClicked'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    viewLlTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only get a typed lookup, with no click handler.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFilterActivity target = this.target;
    // A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.llTimeStart = null;
    target.tvEnd = null;
    target.llTimeEnd = null;
    target.edSelect = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llTopbar = null;
    target.llTime = null;
    target.rvTask = null;
    target.refreshLayout = null;
    target.progress = null;

    // The anonymous listeners capture the activity, so clearing them drops that reference once
    // bindings end.
    viewLlTimeStart.setOnClickListener(null);
    viewLlTimeStart = null;
    viewLlTimeEnd.setOnClickListener(null);
    viewLlTimeEnd = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
