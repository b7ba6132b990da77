/*
 * Binds TogetherFriendActivity's title bar, empty-text view and friend list by id, and routes taps
 * on the left title button to its no-argument onViewClicked(). unbind clears the four fields and
 * that listener, and throws when repeated.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TogetherFriendActivity_ViewBinding implements Unbinder {
  private TogetherFriendActivity target;

  private View btnTopLeftView;

  @UiThread
  public TogetherFriendActivity_ViewBinding(TogetherFriendActivity target) {
    // Looks up views across the activity's whole window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TogetherFriendActivity_ViewBinding(final TogetherFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is dropped because the target's handler takes none.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // Plain lookups with no listener; each still throws if its id or type is missing.
    target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tvNull = null;
    target.lvFriend = null;

    // Detaching the listener removes the activity reference captured by the anonymous listener.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
