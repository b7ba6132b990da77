/*
 * Connects ChaoSongUserActivity's annotated fields to views in its layout and sends back-button
 * clicks to onViewClicked. The one-argument constructor searches the whole window. The
 * two-argument constructor takes any root view. unbind clears the fields and the click listener; a
 * second call throws IllegalStateException, so it must run only once.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ChaoSongUserActivity_ViewBinding implements Unbinder {
  private ChaoSongUserActivity target;

  private View topLeftView;

  @UiThread
  public ChaoSongUserActivity_ViewBinding(ChaoSongUserActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaoSongUserActivity_ViewBinding(final ChaoSongUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept so that unbind can detach its listener.
    topLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvChaosong = Utils.findRequiredViewAsType(source, R.id.rv_chaosong, "field 'rvChaosong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaoSongUserActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvChaosong = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
