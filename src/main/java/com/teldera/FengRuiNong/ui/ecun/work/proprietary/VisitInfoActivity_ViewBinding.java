/*
 * Looks up the views of a visit detail screen inside a root view, stores them in the activity's
 * fields, and routes taps on its two buttons to the activity's single onViewClicked handler. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if an id is absent. unbind reverses the work: it clears every field it filled, detaches
 * both click listeners, and can succeed only once per binding.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class VisitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private VisitInfoActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View btnTopLeftView;
  private View btnDeleteView;

  @UiThread
  public VisitInfoActivity_ViewBinding(VisitInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitInfoActivity_ViewBinding(final VisitInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the error raised when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    btnDeleteView = view;
    // Same handler as the left button, so onViewClicked has to tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
  @CallSuper
  public void unbind() {
    VisitInfoActivity target = this.target;
    // A second call fails at once instead of silently clearing nothing.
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

    // Removing the listeners breaks the reference each button holds back to the activity through
    // the anonymous classes.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
