/*
 * Connects `MyInfoActivity`'s fields and click handler to views in its layout, and undoes that on
 * `unbind`. The constructor finds each view by id, stores it in the activity's field, and routes
 * clicks on both title buttons to `onViewClicked`. `unbind` clears those fields and listeners. The
 * constructor has to run before the activity reads its fields, and `unbind` works only once.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View topLeftView;

  private View topRightView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no root view given, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws an exception naming the field and method in this text when the id
    // is absent, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept here so `unbind` can remove its listener later.
    topLeftView = view;
    // The debouncing listener can drop a rapid repeat tap before it reaches `onViewClicked`.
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
    target.edHobby = Utils.findRequiredViewAsType(source, R.id.ed_hobby, "field 'edHobby'", EditText.class);
    target.edActive = Utils.findRequiredViewAsType(source, R.id.ed_active, "field 'edActive'", EditText.class);
    target.edHealth = Utils.findRequiredViewAsType(source, R.id.ed_health, "field 'edHealth'", EditText.class);
    target.edIncome = Utils.findRequiredViewAsType(source, R.id.ed_income, "field 'edIncome'", EditText.class);
    target.edInsurance = Utils.findRequiredViewAsType(source, R.id.ed_Insurance, "field 'edInsurance'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws, because the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edHobby = null;
    target.edActive = null;
    target.edHealth = null;
    target.edIncome = null;
    target.edInsurance = null;

    // Removing the listeners drops the references from the buttons back to the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
