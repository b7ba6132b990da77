/*
 * Binds JobAddressActivity's six annotated view fields under a root view and routes clicks on four
 * buttons to its onViewClicked: top-left, top-right, clear and sure. unbind clears those fields,
 * removes the listeners and can run only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class JobAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects any further call.
   */
  private JobAddressActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnTopLeftView;
  private View btnTopRightView;
  private View btnClearView;
  private View btnSureView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before binding,
   * as onCreate does.
   */
  public JobAddressActivity_ViewBinding(JobAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobAddressActivity_ViewBinding(final JobAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each button is found once and used both as the field value and as the click target. A
    // missing id throws an exception whose message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked are fetched with findRequiredViewAsType, which also checks the
    // view's type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", FancyButton.class);
    btnClearView = view;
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
  }

  @Override
  public void unbind() {
    JobAddressActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rv1 = null;
    target.btnClear = null;
    target.btnSure = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer call back
    // into the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
