/*
 * Binds WorkLogActivity's views by layout id from a root view into the activity's fields, casting
 * each one to the type its field expects. Click listeners are attached to four of those views, and
 * each forwards clicks to one of the activity's onViewClicked overloads. Those four views are also
 * kept in this object, so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkLogActivity_ViewBinding implements Unbinder {
  private WorkLogActivity target;

  private View topLeftView;

  private View topRightView;

  private View commitView;

  private View typeView;

  public WorkLogActivity_ViewBinding(WorkLogActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkLogActivity_ViewBinding(final WorkLogActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so it can be both cast into a field and
    // given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description text appears in the failure message if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMonthWorkContent = Utils.findRequiredViewAsType(source, R.id.ed_month_work_content, "field 'edMonthWorkContent'", MultiLineEditText.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.edYearDuty = Utils.findRequiredViewAsType(source, R.id.ed_year_duty, "field 'edYearDuty'", MultiLineEditText.class);
    target.edYearTask = Utils.findRequiredViewAsType(source, R.id.ed_year_task, "field 'edYearTask'", MultiLineEditText.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.llQuarter = Utils.findRequiredViewAsType(source, R.id.ll_quarter, "field 'llQuarter'", LinearLayout.class);
    target.edQuarterWorkContent = Utils.findRequiredViewAsType(source, R.id.ed_quarter_work_content, "field 'edQuarterWorkContent'", MultiLineEditText.class);
    target.edQuarterConclusion = Utils.findRequiredViewAsType(source, R.id.ed_quarter_conclusion, "field 'edQuarterConclusion'", MultiLineEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three views, the type row calls the no-argument onViewClicked overload,
        // so the handler gets no view.
        target.onViewClicked();
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkLogActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopLeft = null;
    target.edMonthWorkContent = null;
    target.llMonth = null;
    target.edYearDuty = null;
    target.edYearTask = null;
    target.llYear = null;
    target.llQuarter = null;
    target.edQuarterWorkContent = null;
    target.edQuarterConclusion = null;
    target.btnTopRight = null;
    target.btnCommit = null;
    target.llType = null;
    target.rlTopbar = null;
    target.tvType = null;

    // Detaching the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable from the view.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
