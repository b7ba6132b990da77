/*
 * Wires MachineActivity's annotated fields and click handler to views found under a given root.
 * The constructor looks up each required view, assigns it to the activity field, and gives both
 * title-bar buttons a debouncing listener that calls onViewClicked. Unbind nulls the fields,
 * detaches those listeners and releases the target, and a second unbind throws.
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

public class MachineActivity_ViewBinding implements Unbinder {
  private MachineActivity target;

  private View btnTopLeftView;
  private View btnTopRightView;

  @UiThread
  public MachineActivity_ViewBinding(MachineActivity target) {
    // Searches from the window's decor view, so the layout must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineActivity_ViewBinding(final MachineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Clicks are ignored until a re-enable posted to the main thread has run, which limits rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.edMachineType = Utils.findRequiredViewAsType(source, R.id.ed_machine_type, "field 'edMachineType'", EditText.class);
    target.edIsrent = Utils.findRequiredViewAsType(source, R.id.ed_isrent, "field 'edIsrent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineActivity target = this.target;
    // Clearing target before the other fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edMachineType = null;
    target.edIsrent = null;

    // Detaching the listeners drops the activity reference held through the captured target.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
