/*
 * Connects WorkDocumentaryActivity's annotated fields and its single onViewClicked handler to the
 * views under a root view, and reverses that in unbind. The constructor first assigns the nine
 * display and input views. Then, for each of the six clickable ids, it finds the view, keeps it in
 * its own field and attaches a listener that forwards to onViewClicked, which tells them apart by
 * id. Only btn_top_right is both an activity field and a click target; the other five are held
 * here alone so their listeners can be removed. unbind may run once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkDocumentaryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private WorkDocumentaryActivity target;

  /**
   * One reference per clicked view, needed because unbind detaches listeners through these rather
   * than through the activity's fields.
   */
  private View btnTopRightView;

  private View btnTopLeftView;

  private View finishTimeView;

  private View oneFinishTimeView;

  private View twoFinishTimeView;

  private View commitView;

  public WorkDocumentaryActivity_ViewBinding(WorkDocumentaryActivity target) {
    // Searches from the window's decor view, which contains everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDocumentaryActivity_ViewBinding(final WorkDocumentaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a wrong type fails with
    // the quoted field name in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.edSuperior = Utils.findRequiredViewAsType(source, R.id.ed_superior, "field 'edSuperior'", EditText.class);
    target.edResponsible = Utils.findRequiredViewAsType(source, R.id.ed_responsible, "field 'edResponsible'", EditText.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvOneFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_one_finish_time, "field 'tvOneFinishTime'", TextView.class);
    target.tvTwoFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_two_finish_time, "field 'tvTwoFinishTime'", TextView.class);
    target.edJobRequirements = Utils.findRequiredViewAsType(source, R.id.ed_job_requirements, "field 'edJobRequirements'", EditText.class);
    target.edWorkMeasures = Utils.findRequiredViewAsType(source, R.id.ed_work_measures, "field 'edWorkMeasures'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    // Debouncing listener: a repeat tap that arrives before the main thread re-enables clicks is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_top_left has no field in the activity, only the click binding, so this view is reachable
    // only through btnTopLeftView.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_time, "method 'onViewClicked'");
    finishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_finish_time, "method 'onViewClicked'");
    oneFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two_finish_time, "method 'onViewClicked'");
    twoFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the commit button reach the activity's validation chain through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDocumentaryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set so the activity no longer holds these views.
    target.tvTitle = null;
    target.tvMember = null;
    target.edSuperior = null;
    target.edResponsible = null;
    target.tvFinishTime = null;
    target.tvOneFinishTime = null;
    target.tvTwoFinishTime = null;
    target.edJobRequirements = null;
    target.edWorkMeasures = null;
    target.btnTopRight = null;

    // Listeners are removed so the views stop forwarding taps to an activity that has been
    // unbound.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    finishTimeView.setOnClickListener(null);
    finishTimeView = null;
    oneFinishTimeView.setOnClickListener(null);
    oneFinishTimeView = null;
    twoFinishTimeView.setOnClickListener(null);
    twoFinishTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
