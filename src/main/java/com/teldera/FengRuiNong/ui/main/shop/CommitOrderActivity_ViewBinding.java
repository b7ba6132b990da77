/*
 * Binds the checkout screen's views by id into CommitOrderActivity's fields and routes clicks on
 * the back button, the address block and the commit button to onViewClicked. The constructor does
 * every lookup and listener set-up, and unbind undoes both, clearing the fields and removing the
 * listeners.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null then marks the bindings as released.
   */
  private CommitOrderActivity target;

  /**
   * Kept so unbind can remove the click listeners from these three views.
   */
  private View btnTopLeftView;
  private View llAddressView;
  private View btnCommitView;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a changed layout fails
    // here.
    target.goneView = Utils.findRequiredView(source, R.id.gone_view, "field 'goneView'");
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops repeat clicks in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llDefult = Utils.findRequiredViewAsType(source, R.id.ll_defult, "field 'llDefult'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    // The address block is both a field and a click source, so its view is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMony = Utils.findRequiredViewAsType(source, R.id.tv_mony, "field 'tvMony'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The commit click opens the pay-type popup through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitOrderActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goneView = null;
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tvSelectAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llDefult = null;
    target.tvAddress = null;
    target.llNoAddress = null;
    target.llAddress = null;
    target.tvMony = null;
    target.btnCommit = null;
    target.rvGoods = null;

    // Listeners are removed only after every field is nulled, dropping the remaining links to the
    // activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
