/*
 * Connects SingleVideoPlayActivity to its layout: the constructor finds the video player and the
 * top-left button under a root view, stores them in the activity's fields and forwards button
 * clicks to the activity's onViewClicked, while unbind clears those fields and the click listener
 * so the views are released.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mehdi.sakout.fancybuttons.FancyButton;

public class SingleVideoPlayActivity_ViewBinding implements Unbinder {
  private SingleVideoPlayActivity target;

  private View btnTopLeftView;

  /**
   * Uses the window's decor view as the search root, so both ids must exist somewhere in the
   * activity's content.
   */
  public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleVideoPlayActivity_ViewBinding(final SingleVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleVideoPlayActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.btnTopLeft = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
