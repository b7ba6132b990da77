/*
 * Connects ApplyActivity's title, back button and application row to their views by id, and
 * forwards taps on the back button and the row to onViewClicked. The one-argument constructor
 * binds against the activity's decor view. Both clickable views are kept in fields so unbind can
 * clear their listeners.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View btnTopLeftView;
  private View llApplyLiveView;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The row is looked up as a generic view and then cast, so a layout that puts a
    // non-LinearLayout under this id fails here with the given description.
    view = Utils.findRequiredView(source, R.id.ll_apply_live, "field 'llApplyLive' and method 'onViewClicked'");
    target.llApplyLive = Utils.castView(view, R.id.ll_apply_live, "field 'llApplyLive'", LinearLayout.class);
    llApplyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.llApplyLive = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llApplyLiveView.setOnClickListener(null);
    llApplyLiveView = null;
  }
}
