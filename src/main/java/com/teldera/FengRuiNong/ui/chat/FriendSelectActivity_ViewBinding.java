/*
 * Connects FriendSelectActivity's input, two buttons and list to views under a root view, and
 * sends clicks on both buttons to onViewClicked. unbind clears the fields and listeners, and
 * throws IllegalStateException if the bindings are already cleared.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class FriendSelectActivity_ViewBinding implements Unbinder {
  private FriendSelectActivity target;

  private View btnCloseView;

  private View btnCancleView;

  /**
   * Uses the decor view as the root, so binding must follow setContentView, as it does in
   * onCreate.
   */
  public FriendSelectActivity_ViewBinding(FriendSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendSelectActivity_ViewBinding(final FriendSelectActivity target, View source) {
    this.target = target;

    View view;
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    // Kept so unbind can remove the listener after the activity's field is nulled.
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.edSelect = null;
    target.btnClose = null;
    target.btnCancle = null;
    target.rvFriends = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
  }
}
