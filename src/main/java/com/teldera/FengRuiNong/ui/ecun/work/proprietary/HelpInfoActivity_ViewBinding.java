/*
 * Wires HelpInfoActivity's annotated fields and click handler to views in its layout, and later
 * undoes that wiring. The constructor looks up each required view by id, stores it in the
 * activity's field, and attaches click listeners that send both the top-left button and the delete
 * button to onViewClicked. unbind then nulls those fields and detaches the listeners, so the
 * activity no longer holds them.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpInfoActivity_ViewBinding implements Unbinder {
  private HelpInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these same view objects.
   */
  private View btnTopLeftView;
  private View btnDeleteView;

  @UiThread
  public HelpInfoActivity_ViewBinding(HelpInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpInfoActivity_ViewBinding(final HelpInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message. A
    // layout missing this button therefore fails here, not later through a null field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap cannot open two delete popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpInfoActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvProjectName = null;
    target.tvProductName = null;
    target.tvCount = null;
    target.tvTime = null;
    target.btnDelete = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
