/*
 * Links IntegralInfoActivity's annotated fields to views found by id and sends taps on the
 * top-left button to onViewClicked; unbind reverses both. The one-argument constructor searches
 * the window's decor view, so it must run after setContentView has installed the layout.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralInfoActivity_ViewBinding implements Unbinder {
  private IntegralInfoActivity target;

  private View btnTopLeftView;

  @UiThread
  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a missing view fails at
    // bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession, so a double tap
    // requests finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralInfoActivity target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvScore = null;
    target.rvEvaluation = null;

    // Clearing the listener removes the anonymous class that captures target. After that the
    // button no longer keeps the activity reachable.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
