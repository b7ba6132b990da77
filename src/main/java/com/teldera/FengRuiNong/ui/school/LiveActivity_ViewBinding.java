/*
 * Connects LiveActivity's view fields to views in its layout and routes clicks from seven views to
 * onViewClicked. unbind() clears both. The one-argument constructor searches the window's decor
 * view, and the two-argument one looks up each id under source. Utils throws if a required view is
 * missing or has the wrong type. Each clickable view is kept in its own field so that unbind() can
 * detach its listener later.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * This reference is kept so unbind() can clear the activity's fields. unbind() sets it to null,
   * which marks the binding as cleared.
   */
  private LiveActivity target;

  /**
   * These hold the views that received click listeners, one per clickable id, so unbind() can set
   * each listener back to null.
   */
  private View btnBackView;
  private View btnStartorstopView;
  private View btnSwitchCameraView;
  private View btnTurnOnFlashLightView;
  private View btnSetHomeOrientationView;
  private View rlMembersView;
  private View btnVoiceView;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Binds against the activity's whole window, so every id must exist somewhere in the content
    // set by setContentView. The activity therefore has to set its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // The description string only appears in the exception message when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Every click listener forwards the clicked view to target.onViewClicked, which dispatches on
    // its id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_startorstop, "field 'btnStartorstop' and method 'onViewClicked'");
    target.btnStartorstop = Utils.castView(view, R.id.btn_startorstop, "field 'btnStartorstop'", Button.class);
    btnStartorstopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switchCamera, "field 'btnSwitchCamera' and method 'onViewClicked'");
    target.btnSwitchCamera = Utils.castView(view, R.id.btn_switchCamera, "field 'btnSwitchCamera'", Button.class);
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turnOnFlashLight, "field 'btnTurnOnFlashLight' and method 'onViewClicked'");
    target.btnTurnOnFlashLight = Utils.castView(view, R.id.btn_turnOnFlashLight, "field 'btnTurnOnFlashLight'", Button.class);
    btnTurnOnFlashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setHomeOrientation, "field 'btnSetHomeOrientation' and method 'onViewClicked'");
    target.btnSetHomeOrientation = Utils.castView(view, R.id.btn_setHomeOrientation, "field 'btnSetHomeOrientation'", Button.class);
    btnSetHomeOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", VerticalRangeSeekBar.class);
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rl_heart, "field 'rlHeart'", RelativeLayout.class);
    target.ivLook3 = Utils.findRequiredViewAsType(source, R.id.iv_look3, "field 'ivLook3'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.iv_look2, "field 'ivLook2'", ImageView.class);
    target.ivLook1 = Utils.findRequiredViewAsType(source, R.id.iv_look1, "field 'ivLook1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_members, "field 'rlMembers' and method 'onViewClicked'");
    target.rlMembers = Utils.castView(view, R.id.rl_members, "field 'rlMembers'", RelativeLayout.class);
    rlMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind() throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LiveActivity code that touches these fields sees null. The activity's callbacks
    // must not run after unbinding.
    target.videoView = null;
    target.ivBg = null;
    target.btnBack = null;
    target.tvMembers = null;
    target.btnStartorstop = null;
    target.btnSwitchCamera = null;
    target.btnTurnOnFlashLight = null;
    target.btnSetHomeOrientation = null;
    target.rvMsg = null;
    target.seekBar = null;
    target.rlHeart = null;
    target.ivLook3 = null;
    target.ivLook2 = null;
    target.ivLook1 = null;
    target.rlMembers = null;
    target.btnVoice = null;

    // Each listener captures target, so detaching it stops later clicks from reaching the cleared
    // activity.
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
    rlMembersView.setOnClickListener(null);
    rlMembersView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
