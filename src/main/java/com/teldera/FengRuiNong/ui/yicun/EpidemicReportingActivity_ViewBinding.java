/*
 * Wires the report activity to its layout. Each bound view is found by id under the source view,
 * cast to the field's type and stored in the activity, and the seven clickable ones also get a
 * debouncing listener that forwards the click to onViewClicked. The one-argument constructor uses
 * the window's decor view as the source, so the layout must already be set when it runs. unbind
 * undoes all of this, and calling it a second time throws.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import mehdi.sakout.fancybuttons.FancyButton;

public class EpidemicReportingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where it serves as the marker that the bindings were already cleared.
   */
  private EpidemicReportingActivity target;

  /**
   * These references to the clickable views are kept apart from the activity fields so that unbind
   * can still remove their listeners after those fields are cleared.
   */
  private View btnTopLeftView;
  private View btnReportDateView;
  private View btnReportTimeView;
  private View btnDisinfectView;
  private View btnTopRightView;
  private View btnCommitView;
  private View btnDisinfectDateView;

  public EpidemicReportingActivity_ViewBinding(EpidemicReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EpidemicReportingActivity_ViewBinding(final EpidemicReportingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so that the error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // A debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_report_date, "field 'btnReportDate' and method 'onViewClicked'");
    target.btnReportDate = Utils.castView(view, R.id.btn_report_date, "field 'btnReportDate'", RCRelativeLayout.class);
    btnReportDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report_time, "field 'btnReportTime' and method 'onViewClicked'");
    target.btnReportTime = Utils.castView(view, R.id.btn_report_time, "field 'btnReportTime'", RCRelativeLayout.class);
    btnReportTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTemperature = Utils.findRequiredViewAsType(source, R.id.ed_temperature, "field 'edTemperature'", EditText.class);
    target.checkboxHotYes = Utils.findRequiredViewAsType(source, R.id.checkbox_hot_yes, "field 'checkboxHotYes'", SmoothCheckBox.class);
    target.checkboxHotNo = Utils.findRequiredViewAsType(source, R.id.checkbox_hot_no, "field 'checkboxHotNo'", SmoothCheckBox.class);
    target.checkbox14Yes = Utils.findRequiredViewAsType(source, R.id.checkbox_14_yes, "field 'checkbox14Yes'", SmoothCheckBox.class);
    target.checkbox14No = Utils.findRequiredViewAsType(source, R.id.checkbox_14_no, "field 'checkbox14No'", SmoothCheckBox.class);
    target.tvDisinfect = Utils.findRequiredViewAsType(source, R.id.tv_disinfect, "field 'tvDisinfect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disinfect, "field 'btnDisinfect' and method 'onViewClicked'");
    target.btnDisinfect = Utils.castView(view, R.id.btn_disinfect, "field 'btnDisinfect'", Button.class);
    btnDisinfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.edCity = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'edCity'", EditText.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisinfectDate = Utils.findRequiredViewAsType(source, R.id.tv_disinfect_date, "field 'tvDisinfectDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disinfect_date, "field 'btnDisinfectDate' and method 'onViewClicked'");
    target.btnDisinfectDate = Utils.castView(view, R.id.btn_disinfect_date, "field 'btnDisinfectDate'", RCRelativeLayout.class);
    btnDisinfectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDidinfect = Utils.findRequiredViewAsType(source, R.id.ll_didinfect, "field 'llDidinfect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EpidemicReportingActivity target = this.target;
    // A second unbind fails here, because the reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set is reset to null, so the activity no longer holds views
    // after unbinding.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnReportDate = null;
    target.btnReportTime = null;
    target.edTemperature = null;
    target.checkboxHotYes = null;
    target.checkboxHotNo = null;
    target.checkbox14Yes = null;
    target.checkbox14No = null;
    target.tvDisinfect = null;
    target.btnDisinfect = null;
    target.tvReportDate = null;
    target.tvUser = null;
    target.tvReportTime = null;
    target.edCity = null;
    target.llCity = null;
    target.btnTopRight = null;
    target.btnCommit = null;
    target.tvDisinfectDate = null;
    target.btnDisinfectDate = null;
    target.llDidinfect = null;

    // Each listener holds the target through its anonymous class, so removing it drops that
    // reference from the view as well.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnReportDateView.setOnClickListener(null);
    btnReportDateView = null;
    btnReportTimeView.setOnClickListener(null);
    btnReportTimeView = null;
    btnDisinfectView.setOnClickListener(null);
    btnDisinfectView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnDisinfectDateView.setOnClickListener(null);
    btnDisinfectDateView = null;
  }
}
