/*
 * Connects an ExtMachineActivity to its layout. The constructor stores the five required views in
 * the activity's fields and sends taps on both top buttons to onViewClicked. unbind clears those
 * fields and removes the two listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtMachineActivity_ViewBinding implements Unbinder {
  private ExtMachineActivity target;

  /**
   * Holds the two top buttons so that unbind can remove their listeners.
   */
  private View view7f0a0139;

  private View view7f0a013a;

  /**
   * Uses the window's decor view as the search root for every id.
   */
  public ExtMachineActivity_ViewBinding(ExtMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtMachineActivity_ViewBinding(final ExtMachineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups run in a different order from the activity's field declarations. The order has
    // no effect, because each lookup is by id.
    target.edMachineType = Utils.findRequiredViewAsType(source, R.id.ed_machine_type, "field 'edMachineType'", EditText.class);
    target.edIsrent = Utils.findRequiredViewAsType(source, R.id.ed_isrent, "field 'edIsrent'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy and the early null let unbind detect a second call and throw.
    ExtMachineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edMachineType = null;
    target.edIsrent = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
