/*
 * Binds NewFirendActivity's title bar, friend list and refresh layout by id, and routes taps on
 * the left title button to its no-argument onViewClicked(). unbind clears the four fields and that
 * button's listener, and throws on a second call.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewFirendActivity_ViewBinding implements Unbinder {
  private NewFirendActivity target;

  private View btnTopLeftView;

  @UiThread
  public NewFirendActivity_ViewBinding(NewFirendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFirendActivity_ViewBinding(final NewFirendActivity target, View source) {
    this.target = target;

    View view;
    // The id must exist under source; otherwise findRequiredView throws, naming the field and
    // method from this text.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, and in this binding this button is the only one wired to it.
        target.onViewClicked();
      }
    });
    // Plain lookups with no listener, so unbind only has to null these fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFirendActivity target = this.target;
    // The guard runs before clearing, so a repeat unbind fails instead of dereferencing the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvFriends = null;
    target.refreshLayout = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
