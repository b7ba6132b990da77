/*
 * Binds the form activity's views to its fields and routes clicks on the back button, the submit
 * button and the date row to onViewClicked. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. The three clickable views
 * are kept so that unbind can remove their listeners, and unbind clears every field this class
 * set.
 */
package com.teldera.FengRuiNong.ui.yicun;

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

  /**
   * Held only so that unbind can detach the listener set on this view.
   */
  private View topLeftClickView;

  private View topRightClickView;

  private View llTimeClickView;

  public VisitAddActivity_ViewBinding(VisitAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitAddActivity_ViewBinding(final VisitAddActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate because this view also gets a click listener. A missing
    // id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid repeat taps
    // are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edOtherName = Utils.findRequiredViewAsType(source, R.id.ed_other_name, "field 'edOtherName'", EditText.class);
    target.edDanwei = Utils.findRequiredViewAsType(source, R.id.ed_danwei, "field 'edDanwei'", EditText.class);
    target.edJieshao = Utils.findRequiredViewAsType(source, R.id.ed_jieshao, "field 'edJieshao'", EditText.class);
    target.edJob = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'edJob'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitAddActivity target = this.target;
    // Unbinding twice is rejected here, because the first call nulls target.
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

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    topRightClickView.setOnClickListener(null);
    topRightClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
  }
}
