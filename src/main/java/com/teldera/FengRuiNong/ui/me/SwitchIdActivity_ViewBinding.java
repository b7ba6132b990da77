/*
 * Binds SwitchIdActivity's top-left button, title and account list from a root view, and forwards
 * button clicks to onViewClicked, which closes the activity; unbind clears the fields and the
 * click listener.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SwitchIdActivity_ViewBinding implements Unbinder {
  private SwitchIdActivity target;

  private View btnTopLeftView;

  /**
   * With only the activity given, the window's decor view is the root searched for the three ids.
   */
  public SwitchIdActivity_ViewBinding(SwitchIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchIdActivity_ViewBinding(final SwitchIdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept here so unbind can remove its listener after the activity's field is set
    // to null.
    btnTopLeftView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvIds = Utils.findRequiredViewAsType(source, R.id.rv_ids, "field 'rvIds'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchIdActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvIds = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
