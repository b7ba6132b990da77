/*
 * Connects JobFilterActivity's annotated fields to views found in the given root, and routes
 * clicks from the clear, confirm and back buttons to its onViewClicked. Every lookup is required,
 * so a layout missing any of these ids fails during construction. unbind reverses every assignment
 * and can be called only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class JobFilterActivity_ViewBinding implements Unbinder {
  private JobFilterActivity target;

  private View btnClearView;

  private View btnSureView;

  private View btnTopLeftView;

  public JobFilterActivity_ViewBinding(JobFilterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public JobFilterActivity_ViewBinding(final JobFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowlayoutEducation = Utils.findRequiredViewAsType(source, R.id.flowlayout_education, "field 'flowlayoutEducation'", FlowTagLayout.class);
    target.flowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.flowlayout_money, "field 'flowlayoutMoney'", FlowTagLayout.class);
    target.flowlayoutExperience = Utils.findRequiredViewAsType(source, R.id.flowlayout_experience, "field 'flowlayoutExperience'", FlowTagLayout.class);
    target.flowlayoutIndustry = Utils.findRequiredViewAsType(source, R.id.flowlayout_industry, "field 'flowlayoutIndustry'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", FancyButton.class);
    btnClearView = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeat clicks, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", FancyButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a listener, since no field holds it; it is kept here just to clear
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobFilterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flowlayoutEducation = null;
    target.flowlayoutMoney = null;
    target.flowlayoutExperience = null;
    target.flowlayoutIndustry = null;
    target.btnClear = null;
    target.btnSure = null;

    // Listeners are removed from the kept views so the buttons no longer hold a reference back to
    // the activity.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
