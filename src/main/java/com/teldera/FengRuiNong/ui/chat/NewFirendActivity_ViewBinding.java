/*
 * Binds NewFirendActivity's four annotated fields to views in its layout and routes the top-left
 * button to onViewClicked. Each lookup fails at once when a required id is absent. Only the back
 * button gets a debounced click listener, and unbind removes that listener and clears all the
 * fields, once.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewFirendActivity_ViewBinding implements Unbinder {
  private NewFirendActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View view7f0a0139;

  public NewFirendActivity_ViewBinding(NewFirendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFirendActivity_ViewBinding(final NewFirendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    NewFirendActivity target = this.target;
    // Stops a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvFriends = null;
    target.progress = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
