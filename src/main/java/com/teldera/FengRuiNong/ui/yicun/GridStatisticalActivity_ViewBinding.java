/*
 * Looks up every view that GridStatisticalActivity exposes as a field inside a given root view and
 * stores each one in the activity. Clicks on the four ll_look rows and on btn_top_left all go to
 * the activity's single onViewClicked(View). The one-argument constructor uses the window's decor
 * view as that root, so it must run after the activity has set its content view. The five view
 * fields keep the clickable views so that unbind can detach their listeners. unbind then nulls
 * every bound field and may run only once per binding.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.lihang.ShadowLayout;

public class GridStatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GridStatisticalActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ll_look_member row; the other four
   * view fields below play the same role for their own clickable views.
   */
  private View view7f0a03a6;

  private View view7f0a03a7;

  private View view7f0a03a4;

  private View view7f0a03a5;

  private View view7f0a0139;

  /**
   * Binds against the activity's decor view, so the lookups search the whole window. If this runs
   * before the content view is set, the required ids are missing and the lookup throws.
   */
  public GridStatisticalActivity_ViewBinding(GridStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent from source or the
   * view is of another type, and the quoted field text goes into the message. A layout change that
   * drops any id here therefore fails at bind time instead of leaving a null field.
   */
  public GridStatisticalActivity_ViewBinding(final GridStatisticalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNameMe = Utils.findRequiredViewAsType(source, R.id.tv_name_me, "field 'tvNameMe'", TextView.class);
    target.tvNameUp = Utils.findRequiredViewAsType(source, R.id.tv_name_up, "field 'tvNameUp'", TextView.class);
    target.tvPatrolCompletion = Utils.findRequiredViewAsType(source, R.id.tv_patrol_completion, "field 'tvPatrolCompletion'", TextView.class);
    target.tvPatrolFinishTwo = Utils.findRequiredViewAsType(source, R.id.tv_patrol_finish_two, "field 'tvPatrolFinishTwo'", TextView.class);
    target.tvPatrolFinishOne = Utils.findRequiredViewAsType(source, R.id.tv_patrol_finish_one, "field 'tvPatrolFinishOne'", TextView.class);
    target.tvPatrolFinishNo = Utils.findRequiredViewAsType(source, R.id.tv_patrol_finish_no, "field 'tvPatrolFinishNo'", TextView.class);
    target.tvGridCompletion = Utils.findRequiredViewAsType(source, R.id.tv_grid_completion, "field 'tvGridCompletion'", TextView.class);
    target.tvGirdFinishTwo = Utils.findRequiredViewAsType(source, R.id.tv_gird_finish_two, "field 'tvGirdFinishTwo'", TextView.class);
    target.tvGirdFinishOne = Utils.findRequiredViewAsType(source, R.id.tv_gird_finish_one, "field 'tvGirdFinishOne'", TextView.class);
    target.tvGirdFinishNo = Utils.findRequiredViewAsType(source, R.id.tv_gird_finish_no, "field 'tvGirdFinishNo'", TextView.class);
    target.tvLogTitle = Utils.findRequiredViewAsType(source, R.id.tv_log_title, "field 'tvLogTitle'", TextView.class);
    target.tvLogTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'tvLogTime'", TextView.class);
    // Clickable views are fetched as plain View first and then cast, so the same reference can be
    // stored in the activity field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_look_member, "field 'llLookMember' and method 'onViewClicked'");
    target.llLookMember = Utils.castView(view, R.id.ll_look_member, "field 'llLookMember'", LinearLayout.class);
    view7f0a03a6 = view;
    // DebouncingOnClickListener ignores clicks that arrive until the main thread has finished
    // handling the previous one, so a double tap runs onViewClicked once. The handler tells the
    // rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_patrol, "field 'llLookPatrol' and method 'onViewClicked'");
    target.llLookPatrol = Utils.castView(view, R.id.ll_look_patrol, "field 'llLookPatrol'", LinearLayout.class);
    view7f0a03a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_grid_work, "field 'llLookGridWork' and method 'onViewClicked'");
    target.llLookGridWork = Utils.castView(view, R.id.ll_look_grid_work, "field 'llLookGridWork'", LinearLayout.class);
    view7f0a03a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_log, "field 'llLookLog' and method 'onViewClicked'");
    target.llLookLog = Utils.castView(view, R.id.ll_look_log, "field 'llLookLog'", LinearLayout.class);
    view7f0a03a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthContent = Utils.findRequiredViewAsType(source, R.id.tv_month_content, "field 'tvMonthContent'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvQuarterContent = Utils.findRequiredViewAsType(source, R.id.tv_quarter_content, "field 'tvQuarterContent'", TextView.class);
    target.tvQuarterConclusion = Utils.findRequiredViewAsType(source, R.id.tv_quarter_conclusion, "field 'tvQuarterConclusion'", TextView.class);
    target.llQuarter = Utils.findRequiredViewAsType(source, R.id.ll_quarter, "field 'llQuarter'", LinearLayout.class);
    target.tvYearResponsibility = Utils.findRequiredViewAsType(source, R.id.tv_year_responsibility, "field 'tvYearResponsibility'", TextView.class);
    target.tvYearTask = Utils.findRequiredViewAsType(source, R.id.tv_year_task, "field 'tvYearTask'", TextView.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // rcLog is bound as a ShadowLayout, so the element under rc_log in the layout must be that
    // class or the cast fails.
    target.rcLog = Utils.findRequiredViewAsType(source, R.id.rc_log, "field 'rcLog'", ShadowLayout.class);
    // The back button has no field in the activity. It is looked up only to attach the click
    // handler and is held in view7f0a0139 for unbind.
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
    GridStatisticalActivity target = this.target;
    // target is cleared right after this check, so any later unbind call throws here instead of
    // working on an activity whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNameMe = null;
    target.tvNameUp = null;
    target.tvPatrolCompletion = null;
    target.tvPatrolFinishTwo = null;
    target.tvPatrolFinishOne = null;
    target.tvPatrolFinishNo = null;
    target.tvGridCompletion = null;
    target.tvGirdFinishTwo = null;
    target.tvGirdFinishOne = null;
    target.tvGirdFinishNo = null;
    target.tvLogTitle = null;
    target.tvLogTime = null;
    target.llLookMember = null;
    target.llLookPatrol = null;
    target.llLookGridWork = null;
    target.llLookLog = null;
    target.tvMonthContent = null;
    target.llMonth = null;
    target.tvQuarterContent = null;
    target.tvQuarterConclusion = null;
    target.llQuarter = null;
    target.tvYearResponsibility = null;
    target.tvYearTask = null;
    target.llYear = null;
    target.tvName = null;
    target.rcLog = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity. Each stored view reference is then dropped.
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a03a7.setOnClickListener(null);
    view7f0a03a7 = null;
    view7f0a03a4.setOnClickListener(null);
    view7f0a03a4 = null;
    view7f0a03a5.setOnClickListener(null);
    view7f0a03a5 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
