/*
 * Connects the activity's fields and click handlers to views in its layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the target. The back,
 * share and pay buttons also get debouncing listeners that forward clicks to onViewClicked. unbind
 * reverses this by clearing the target's fields and the listeners, and it can run only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPalyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects the null and throws.
   */
  private VideoPalyActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these three views.
   */
  private View btnBackView;
  private View btnShairView;
  private View btnPayView;

  @UiThread
  public VideoPalyActivity_ViewBinding(VideoPalyActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set; onCreate
    // calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPalyActivity_ViewBinding(final VideoPalyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the message names both the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shair, "field 'btnShair' and method 'onViewClicked'");
    target.btnShair = Utils.castView(view, R.id.btn_shair, "field 'btnShair'", Button.class);
    btnShairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoInfo = Utils.findRequiredViewAsType(source, R.id.tv_video_info, "field 'tvVideoInfo'", TextView.class);
    target.tvVideoFrom = Utils.findRequiredViewAsType(source, R.id.tv_video_from, "field 'tvVideoFrom'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoExpert = Utils.findRequiredViewAsType(source, R.id.tv_video_expert, "field 'tvVideoExpert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPalyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnShair = null;
    target.detailPlayer = null;
    target.tvHot = null;
    target.tvVideoTitle = null;
    target.tvVideoInfo = null;
    target.tvVideoFrom = null;
    target.tvVideoTime = null;
    target.tvVideoExpert = null;
    target.btnPay = null;

    // Removing the listeners stops these views from holding references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShairView.setOnClickListener(null);
    btnShairView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
