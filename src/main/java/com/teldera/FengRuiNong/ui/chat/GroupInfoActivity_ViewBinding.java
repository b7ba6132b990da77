/*
 * Connects GroupInfoActivity's annotated fields to views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and stores it in the activity. For the clickable views it also keeps the view so unbind can
 * detach the listener. unbind is meant to run once: it nulls every bound field and listener and
 * throws on a second call.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import mehdi.sakout.fancybuttons.FancyButton;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  private View viewBtnTopLeft;

  private View viewBtnDelete;

  private View viewBtnTopRight;

  private View viewRlAll;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as in
    // onCreate, where setContentView runs before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup; the description string names the field and method in the error raised if
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    viewBtnTopLeft = view;
    // The debouncing listener ignores further clicks on bound views until the main thread
    // re-enables them, so taps that arrive almost together are handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
    target.tvGroupMember = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    viewBtnTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    viewRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbNotice = Utils.findRequiredViewAsType(source, R.id.sb_notice, "field 'sbNotice'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind hits the
    // exception instead of clearing twice.
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvUsers = null;
    target.tvGroupName = null;
    target.tvGroupDes = null;
    target.tvGroupMember = null;
    target.btnDelete = null;
    target.btnTopRight = null;
    target.rlAll = null;
    target.sbNotice = null;

    // Listeners are removed from the kept views so they no longer hold a reference to the
    // activity.
    viewBtnTopLeft.setOnClickListener(null);
    viewBtnTopLeft = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnTopRight.setOnClickListener(null);
    viewBtnTopRight = null;
    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
  }
}
