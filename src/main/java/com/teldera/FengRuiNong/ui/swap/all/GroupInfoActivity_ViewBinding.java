/*
 * Finds GroupInfoActivity's views by resource id, stores them in its fields, and routes clicks on
 * four of them to onViewClicked; unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set when it runs. The four
 * clickable views are also kept in this object so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.SlipButton;

import mehdi.sakout.fancybuttons.FancyButton;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private GroupInfoActivity target;

  /**
   * The clickable views are kept here because the activity's fields are cleared first during
   * unbind.
   */
  private View btnTopLeftView;
  private View btnDeleteView;
  private View btnTopRightView;
  private View rlAllView;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description names the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Taps are debounced before reaching onViewClicked, so rapid repeat taps on the bound views
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use a typed lookup and are not kept locally.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
    target.tvGroupMember = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    target.slipButtonTishi = Utils.findRequiredViewAsType(source, R.id.slipButton_tishi, "field 'slipButtonTishi'", SlipButton.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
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
    GroupInfoActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvUsers = null;
    target.tvGroupName = null;
    target.tvGroupDes = null;
    target.tvGroupMember = null;
    target.slipButtonTishi = null;
    target.btnDelete = null;
    target.btnTopRight = null;
    target.rlAll = null;

    // The listeners are removed so the views stop referencing the activity through their click
    // callbacks.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
