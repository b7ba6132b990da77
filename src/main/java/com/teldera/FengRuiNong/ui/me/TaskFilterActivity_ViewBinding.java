/*
 * Connects TaskFilterActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id under source, which by default is the window's decor view, casts
 * the view to the field's type and stores it in the activity. Four views get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four views are also kept here so
 * unbind can detach their listeners, after which the activity's view fields are null.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the target only until unbind, and a null target marks the bindings as already cleared.
 */
public class TaskFilterActivity_ViewBinding implements Unbinder {
  private TaskFilterActivity target;

  private View btnCloseView;

  private View tvCancleView;

  private View llTimeStartView;

  private View llTimeEndView;

  public TaskFilterActivity_ViewBinding(TaskFilterActivity target) {
    // Uses the decor view as the search root, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TaskFilterActivity_ViewBinding(final TaskFilterActivity target, View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    View view;
    // The description string goes into the error ButterKnife raises when the id is missing, naming
    // both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    // ll_time_start and ll_time_end have no field in the activity, so only the listener is set,
    // and the view is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "method 'onViewClicked'");
    llTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_end, "method 'onViewClicked'");
    llTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFilterActivity target = this.target;
    // A second unbind fails here instead of reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.edSelect = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llTopbar = null;
    target.rvTask = null;
    target.refreshLayout = null;
    target.progress = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    llTimeStartView.setOnClickListener(null);
    llTimeStartView = null;
    llTimeEndView.setOnClickListener(null);
    llTimeEndView = null;
  }
}
