/*
 * Binds LookLiveActivity's view fields and routes the clicks of ten views to its single
 * onViewClicked(View) method, then releases all of them in unbind. Every listener passes the
 * tapped view to the same method, so the activity must tell the clicks apart by view id. Each
 * clickable view is also kept in its own field here, so that unbind can remove its listener even
 * though view_window has no field in the activity.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import mehdi.sakout.fancybuttons.FancyButton;

public class LookLiveActivity_ViewBinding implements Unbinder {
  private LookLiveActivity target;

  /**
   * These ten View fields exist only so that unbind can find each clickable view again and clear
   * its listener.
   */
  private View btnLikeView;

  private View llSendView;

  private View ivHeadView;

  private View btnFollowView;

  private View rlMembersView;

  private View btnShareView;

  private View btnHeartView;

  private View btnScreenChangeView;

  private View btnBackView;

  private View viewWindowView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public LookLiveActivity_ViewBinding(LookLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is missing from source, so the
   * layout must hold every view bound below.
   */
  public LookLiveActivity_ViewBinding(final LookLiveActivity target, View source) {
    this.target = target;

    View view;
    // TXCloudVideoView is the Tencent RTMP SDK's video surface. It is bound like any other view
    // and gets no listener here.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // Clickable views are found once, cast into the activity field, and stored locally for unbind
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", Button.class);
    btnLikeView = view;
    // Debouncing drops clicks that come before the main thread re-enables them, so a double tap
    // calls onViewClicked once. The tapped view p0 is passed on for the activity to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    // The cast requires the view with id btn_follow to be a FancyButton in the layout.
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", FancyButton.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    // The three viewer images are bound in reverse order, which has no effect on the result.
    target.ivLook3 = Utils.findRequiredViewAsType(source, R.id.iv_look3, "field 'ivLook3'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.iv_look2, "field 'ivLook2'", ImageView.class);
    target.ivLook1 = Utils.findRequiredViewAsType(source, R.id.iv_look1, "field 'ivLook1'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_members, "field 'rlMembers' and method 'onViewClicked'");
    target.rlMembers = Utils.castView(view, R.id.rl_members, "field 'rlMembers'", RelativeLayout.class);
    rlMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_heart, "field 'btnHeart' and method 'onViewClicked'");
    target.btnHeart = Utils.castView(view, R.id.btn_heart, "field 'btnHeart'", Button.class);
    btnHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rl_heart, "field 'rlHeart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_screen_change, "field 'btnScreenChange' and method 'onViewClicked'");
    target.btnScreenChange = Utils.castView(view, R.id.btn_screen_change, "field 'btnScreenChange'", Button.class);
    btnScreenChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // Bound only for its click, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.view_window, "method 'onViewClicked'");
    viewWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is set to null on the first.
    LookLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.videoView = null;
    target.ivBg = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvLike = null;
    target.btnLike = null;
    target.llSend = null;
    target.rvMsg = null;
    target.ivHead = null;
    target.tvHot = null;
    target.btnFollow = null;
    target.tvMembers = null;
    target.ivLook3 = null;
    target.ivLook2 = null;
    target.ivLook1 = null;
    target.rlTop = null;
    target.rvNotice = null;
    target.rlMembers = null;
    target.btnShare = null;
    target.btnHeart = null;
    target.rlHeart = null;
    target.btnScreenChange = null;
    target.btnBack = null;
    target.rlRoot = null;

    // Each listener is detached before its view reference is dropped, so no view keeps the
    // activity reachable through a listener.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    rlMembersView.setOnClickListener(null);
    rlMembersView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnHeartView.setOnClickListener(null);
    btnHeartView = null;
    btnScreenChangeView.setOnClickListener(null);
    btnScreenChangeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    viewWindowView.setOnClickListener(null);
    viewWindowView = null;
  }
}
