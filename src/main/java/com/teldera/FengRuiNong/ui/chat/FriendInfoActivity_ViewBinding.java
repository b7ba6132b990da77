/*
 * Connects FriendInfoActivity's annotated fields to views under a root view and routes clicks on
 * five of them to onViewClicked; unbind reverses all of it. Lookups are required: a missing view
 * or one of the wrong type fails with a message naming the field, plus the method for clickable
 * views. Each clickable view is also kept in a private field, so unbind can detach its listener
 * after the activity's fields have been cleared. unbind may run only once.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  private FriendInfoActivity target;

  private View btnTopLeftView;

  private View llFriendView;

  private View btnChatView;

  private View btnDeleteView;

  private View btnAddFriendView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   * FriendInfoActivity binds right after setContentView.
   */
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View, then cast to the field's type, and the
    // plain reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to
    // onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsFriend = Utils.findRequiredViewAsType(source, R.id.ll_isFriend, "field 'llIsFriend'", LinearLayout.class);
    target.llNoFriend = Utils.findRequiredViewAsType(source, R.id.ll_noFriend, "field 'llNoFriend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", FancyButton.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onViewClicked'");
    target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", FancyButton.class);
    btnAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second call sees null and throws
    // IllegalStateException.
    FriendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.llFriend = null;
    target.llIsFriend = null;
    target.llNoFriend = null;
    target.btnChat = null;
    target.btnDelete = null;
    target.btnAddFriend = null;

    // Listeners are removed through the kept view references, because the activity's fields are
    // already null at this point.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnAddFriendView.setOnClickListener(null);
    btnAddFriendView = null;
  }
}
