/*
 * Binds the views of the broadcasting screen into a LiveActivity, including a TXCloudVideoView, a
 * message RecyclerView and a LoveLayout. Taps on five buttons go to the activity's single
 * onViewClicked(View). The constructor does all lookups and listener setup in one pass and stops
 * at the first missing or wrongly typed view. unbind() nulls the eleven activity fields, detaches
 * the five listeners, and throws if it is called again.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.LoveLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * These are the five views that get a click listener. They are kept so unbind() can remove those
   * listeners.
   */
  private View btnBackView;
  private View btnStartorstopView;
  private View btnSwitchCameraView;
  private View btnTurnOnFlashLightView;
  private View btnSetHomeOrientationView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // The root for lookups is the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    // target is stored first so that unbind() can check it. If a lookup below throws, the
    // constructor never returns and there is no binding left to unbind.
    this.target = target;

    View view;
    // This looks up and casts in one call, and throws IllegalStateException if video_view is
    // absent or is not a TXCloudVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a repeated click until the main thread re-enables clicks, so
    // one tap causes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons share this handler, which receives the clicked view. The activity must
        // branch on that view's id.
        target.onViewClicked(v);
      }
    });
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_startorstop, "field 'btnStartorstop' and method 'onViewClicked'");
    target.btnStartorstop = Utils.castView(view, R.id.btn_startorstop, "field 'btnStartorstop'", Button.class);
    btnStartorstopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switchCamera, "field 'btnSwitchCamera' and method 'onViewClicked'");
    target.btnSwitchCamera = Utils.castView(view, R.id.btn_switchCamera, "field 'btnSwitchCamera'", Button.class);
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turnOnFlashLight, "field 'btnTurnOnFlashLight' and method 'onViewClicked'");
    target.btnTurnOnFlashLight = Utils.castView(view, R.id.btn_turnOnFlashLight, "field 'btnTurnOnFlashLight'", Button.class);
    btnTurnOnFlashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setHomeOrientation, "field 'btnSetHomeOrientation' and method 'onViewClicked'");
    target.btnSetHomeOrientation = Utils.castView(view, R.id.btn_setHomeOrientation, "field 'btnSetHomeOrientation'", Button.class);
    btnSetHomeOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvMsg, llLove and rlHeart are only assigned and are not clickable here. They therefore have
    // no listener field, and unbind() only nulls them.
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LoveLayout.class);
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rl_heart, "field 'rlHeart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A repeated unbind() finds target already null and throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to views of the layout it bound.
    target.videoView = null;
    target.ivBg = null;
    target.btnBack = null;
    target.tvMembers = null;
    target.btnStartorstop = null;
    target.btnSwitchCamera = null;
    target.btnTurnOnFlashLight = null;
    target.btnSetHomeOrientation = null;
    target.rvMsg = null;
    target.llLove = null;
    target.rlHeart = null;

    // The listeners hold target through their closures, so removing them frees the activity from
    // the views. Each field was set in the constructor, so none is null here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnStartorstopView.setOnClickListener(null);
    btnStartorstopView = null;
    btnSwitchCameraView.setOnClickListener(null);
    btnSwitchCameraView = null;
    btnTurnOnFlashLightView.setOnClickListener(null);
    btnTurnOnFlashLightView = null;
    btnSetHomeOrientationView.setOnClickListener(null);
    btnSetHomeOrientationView = null;
  }
}
