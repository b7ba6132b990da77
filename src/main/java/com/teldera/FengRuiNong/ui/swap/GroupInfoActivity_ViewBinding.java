/*
 * Wires the group-info screen's views into a GroupInfoActivity and routes four clickable views to
 * its single onViewClicked(View) handler. The constructor looks up each view by id under a root
 * view, casts it to the field's declared type and stores it on the target. It also keeps the four
 * clickable views in private fields here. unbind reverses this: it clears the target's view fields
 * and detaches the listeners, and it may run only once per binding instance.
 */
package com.teldera.FengRuiNong.ui.swap;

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
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GroupInfoActivity target;

  /**
   * Clickable views are kept separately so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View btnTopLeftView;
  private View btnDeleteView;
  private View btnTopRightView;
  private View rlAllView;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // All four listeners pass the clicked view through, so onViewClicked must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next several fields are plain lookups with no listener, so unbind only nulls them.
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // The check runs before anything is cleared, so a repeat call fails here instead of reaching
    // the already-null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
