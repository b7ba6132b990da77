/*
 * Attaches FriendInfoActivity's profile views to its fields and sends clicks on five of them to
 * onViewClicked. These five are the back button, the shared-friends row, and the add, chat and
 * delete buttons. The profile text, image and the two panels toggled by setData are bound without
 * listeners. ButterKnife.bind in the activity's onCreate builds this object. Calling unbind once
 * nulls every field and removes each listener, and a second call throws.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

  /**
   * The five View fields hold the clickable views so unbind can remove exactly the listeners this
   * class set.
   */
  private View topLeftView;

  private View llFriendView;

  private View btnAddView;

  private View btnChatView;

  private View btnDeleteView;

  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // The window's decor view serves as the root, so every id is searched across the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if its id is missing from the layout, which
    // surfaces layout mismatches in onCreate.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The ll_friend row is both a field and a click target, so it gets the same listener as the
    // buttons.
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
    // btnAdd is checked as a plain Button; if the layout used a different view class for btn_add,
    // castView would throw.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoFriend = Utils.findRequiredViewAsType(source, R.id.ll_noFriend, "field 'llNoFriend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", FancyButton.class);
    btnChatView = view;
    // Every listener calls the same onViewClicked, which switches on the view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoActivity target = this.target;
    // Fails on a repeated unbind because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.llFriend = null;
    target.llIsFriend = null;
    target.btnAdd = null;
    target.llNoFriend = null;
    target.btnChat = null;
    target.btnDelete = null;

    // Detaching the listeners removes the last references from these views to the activity held as
    // final target.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
