/*
 * Connects CircleVideoActivity's back button and video player to its layout by id and forwards
 * button clicks to onViewClicked. unbind clears both fields and the listener, and it may run only
 * once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds CircleVideoActivity's player and back button; the button goes to onViewClicked. unbind
 * undoes both.
 */
public class CircleVideoActivity_ViewBinding implements Unbinder {
  private CircleVideoActivity target;

  private View btnTopLeftView;

  public CircleVideoActivity_ViewBinding(CircleVideoActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CircleVideoActivity_ViewBinding(final CircleVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_top_left is missing, naming both the field and the click method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so that unbind can remove the click listener.
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The player is only bound here; its controls are set up by the activity.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    CircleVideoActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.detailPlayer = null;

    // Removing the listener keeps a late click away from a finished screen.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
