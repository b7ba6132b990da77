/*
 * Binds the detail activity's text views and buttons to its fields and sends clicks on the back
 * and delete buttons to onViewClicked. The constructor that takes only the activity searches its
 * window's decor view. unbind nulls every bound field and detaches both click listeners, and it
 * can run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class VisitInfoActivity_ViewBinding implements Unbinder {
  private VisitInfoActivity target;

  /**
   * Kept, like deleteClickView, only so that unbind can remove its listener.
   */
  private View topLeftClickView;

  private View deleteClickView;

  public VisitInfoActivity_ViewBinding(VisitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitInfoActivity_ViewBinding(final VisitInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    deleteClickView = view;
    // Rapid repeat taps are filtered here before onViewClicked, which opens the confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitInfoActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnDelete = null;
    target.tvDes = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvTime = null;
    target.tvOtherName = null;
    target.tvDanwei = null;
    target.tvJieshao = null;

    // Detaching the listeners drops the views' references to the activity.
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
