/*
 * Binds FriendSelectActivity's views under a root view. The clear and right-hand buttons get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind, allowed once, clears the
 * fields, detaches both listeners and drops the stored views.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class FriendSelectActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks the bindings as already cleared.
   */
  private FriendSelectActivity target;

  private View btnCloseView;
  private View btnCancleView;

  @UiThread
  public FriendSelectActivity_ViewBinding(FriendSelectActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSelectActivity_ViewBinding(final FriendSelectActivity target, View source) {
    this.target = target;

    View view;
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSound is bound as a field only, with no click handler attached.
    target.btnSound = Utils.findRequiredViewAsType(source, R.id.btn_sound, "field 'btnSound'", Button.class);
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
  @CallSuper
  public void unbind() {
    FriendSelectActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelect = null;
    target.btnClose = null;
    target.btnSound = null;
    target.btnCancle = null;
    target.rvFriends = null;

    // Detaching the listeners removes the views' references to the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
  }
}
