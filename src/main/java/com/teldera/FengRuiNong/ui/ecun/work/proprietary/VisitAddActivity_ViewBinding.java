/*
 * ButterKnife binder for VisitAddActivity that looks up eleven views in a source view, assigns
 * them to the activity's fields, and sends clicks on the back button, submit button and time row
 * to onViewClicked. Every lookup is required, so the activity's layout must contain each id.
 * unbind may run only once; it clears the activity's fields and removes the three click listeners
 * stored here.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class VisitAddActivity_ViewBinding implements Unbinder {
  private VisitAddActivity target;

  private View topLeftView;
  private View topRightView;
  /**
   * Kept so unbind can detach the time row's listener.
   */
  private View llTimeView;

  @UiThread
  public VisitAddActivity_ViewBinding(VisitAddActivity target) {
    // Searches from the window's decor view, which only holds the form once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitAddActivity_ViewBinding(final VisitAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    // The time row is clickable so onViewClicked can open the date picker; the tvTime label inside
    // it is bound separately below.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are cast straight to their declared type, failing if the
    // layout uses a different widget.
    target.edOtherName = Utils.findRequiredViewAsType(source, R.id.ed_other_name, "field 'edOtherName'", EditText.class);
    target.edDanwei = Utils.findRequiredViewAsType(source, R.id.ed_danwei, "field 'edDanwei'", EditText.class);
    target.edJieshao = Utils.findRequiredViewAsType(source, R.id.ed_jieshao, "field 'edJieshao'", EditText.class);
    target.edJob = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'edJob'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitAddActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edDes = null;
    target.llTime = null;
    target.edOtherName = null;
    target.edDanwei = null;
    target.edJieshao = null;
    target.edJob = null;
    target.edName = null;
    target.tvTime = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    // After this the binder holds no views, and the activity's fields are all null.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }

}
