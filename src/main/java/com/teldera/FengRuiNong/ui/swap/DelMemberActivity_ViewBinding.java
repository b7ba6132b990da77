/*
 * Binds the views of DelMemberActivity's layout to the activity's fields and sends clicks on its
 * two top buttons to the activity's onViewClicked. The constructor looks up each id under the
 * source view and fails fast if one is missing or has the wrong type. unbind reverses this: it
 * nulls the fields, detaches the click listeners and can run only once per instance.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.QuickIndexBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class DelMemberActivity_ViewBinding implements Unbinder {
  private DelMemberActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed; the activity's own field is
   * nulled separately.
   */
  private View topLeftView;

  private View topRightView;

  @UiThread
  public DelMemberActivity_ViewBinding(DelMemberActivity target) {
    // The window's decor view is used as the search root, so ids are looked up across the whole
    // activity window and not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelMemberActivity_ViewBinding(final DelMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and the text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // Both top buttons share onViewClicked, so the activity must tell them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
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
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelMemberActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvUsers = null;
    target.bar = null;
    target.tvCenter = null;

    // Clearing the listeners drops the anonymous listeners that still hold the activity as final
    // target.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
