/*
 * Connects DelMemberActivity's annotated fields to the views in its layout and routes both top-bar
 * buttons to onViewClicked; unbind undoes all of it. The one-argument constructor searches the
 * activity's decor view, so it must run after setContentView. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time with a message naming the field.
 */
package com.teldera.FengRuiNong.ui.swap.all;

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
   * These references are kept only so that unbind can detach the click listeners.
   */
  private View topLeftView;
  private View topRightView;

  @UiThread
  public DelMemberActivity_ViewBinding(DelMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelMemberActivity_ViewBinding(final DelMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has run
    // again after the first tap.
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
    // A second unbind throws. Clearing target first marks the binding as spent, and nulling the
    // fields and listeners drops the references to the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvUsers = null;
    target.bar = null;
    target.tvCenter = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
