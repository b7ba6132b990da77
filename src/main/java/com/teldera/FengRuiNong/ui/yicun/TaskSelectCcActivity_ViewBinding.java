/*
 * Finds TaskSelectCcActivity's views by id in a root view and type-checks them into its fields.
 * Both top-bar buttons get debouncing listeners that call the same onViewClicked with the tapped
 * view.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Wires TaskSelectCcActivity's fields and its two top-bar clicks to views in its layout. unbind()
 * reverses this.
 */
public class TaskSelectCcActivity_ViewBinding implements Unbinder {
  private TaskSelectCcActivity target;

  /**
   * Each button view is kept in a field of its own, so unbind() can detach its listener after the
   * activity's fields are nulled.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  public TaskSelectCcActivity_ViewBinding(TaskSelectCcActivity target) {
    // Uses the activity's window root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TaskSelectCcActivity_ViewBinding(final TaskSelectCcActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a FancyButton ends binding with an IllegalStateException
    // naming the field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the handler's switch on its id can choose between back and
        // confirm.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    // Debouncing drops a second tap that comes before the main thread re-enables clicks, so
    // confirm posts its event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCc = Utils.findRequiredViewAsType(source, R.id.rv_cc, "field 'rvCc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskSelectCcActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvCc = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
