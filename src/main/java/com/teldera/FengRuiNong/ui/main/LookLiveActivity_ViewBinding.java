/*
 * Binds the live-viewing screen into a LookLiveActivity: the video view, message and notice lists,
 * text and image views, and several clickable areas. Seven views get click listeners, including
 * three layouts (rlHeart, llSend, rlMembers) and a plain View (viewWindow). All seven forward to
 * the activity's single onViewClicked(View). The constructor does every lookup in one pass and
 * fails on the first missing or wrongly typed view. unbind() later nulls all 22 activity fields,
 * detaches the seven listeners, and refuses a second call.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.LoveLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import mehdi.sakout.fancybuttons.FancyButton;

public class LookLiveActivity_ViewBinding implements Unbinder {
  private LookLiveActivity target;

  /**
   * There is one field for each view given a listener, so that unbind() can detach exactly those
   * seven.
   */
  private View rlHeartView;
  private View btnLikeView;
  private View btnBackView;
  private View llSendView;
  private View btnFollowView;
  private View viewWindowView;
  private View rlMembersView;

  @UiThread
  public LookLiveActivity_ViewBinding(LookLiveActivity target) {
    // Lookups start at the window's decor view, so this constructor needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLiveActivity_ViewBinding(final LookLiveActivity target, View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException if video_view is missing or is not a TXCloudVideoView, so
    // layout and field types must agree.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LoveLayout.class);
    // rlHeart is both a field and a click target. The raw view is found once, cast to
    // RelativeLayout for the field, and kept untyped for removing the listener.
    view = Utils.findRequiredView(source, R.id.rl_heart, "field 'rlHeart' and method 'onViewClicked'");
    target.rlHeart = Utils.castView(view, R.id.rl_heart, "field 'rlHeart'", RelativeLayout.class);
    rlHeartView = view;
    // The debouncing listener ignores a repeated click until the main thread re-enables clicks, so
    // rapid taps on the heart area produce one call per re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches the same handler with itself as the argument, so the
        // activity has to branch on the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", Button.class);
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layouts such as llSend take clicks the same way buttons do, and reach the activity through
    // the same call.
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", FancyButton.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.ivLook3 = Utils.findRequiredViewAsType(source, R.id.iv_look3, "field 'ivLook3'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.iv_look2, "field 'ivLook2'", ImageView.class);
    target.ivLook1 = Utils.findRequiredViewAsType(source, R.id.iv_look1, "field 'ivLook1'", ImageView.class);
    // viewWindow is stored as a plain View, so it is assigned directly and gets no castView type
    // check.
    view = Utils.findRequiredView(source, R.id.view_window, "field 'viewWindow' and method 'onViewClicked'");
    target.viewWindow = view;
    viewWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    // rlMembers is the seventh and last view given a listener. It is found, cast and kept the same
    // way as the others.
    view = Utils.findRequiredView(source, R.id.rl_members, "field 'rlMembers' and method 'onViewClicked'");
    target.rlMembers = Utils.castView(view, R.id.rl_members, "field 'rlMembers'", RelativeLayout.class);
    rlMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLiveActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields are cleared so the activity holds no views from the layout it bound.
    target.videoView = null;
    target.ivBg = null;
    target.llLove = null;
    target.rlHeart = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvLike = null;
    target.btnLike = null;
    target.btnBack = null;
    target.llSend = null;
    target.rvMsg = null;
    target.ivHead = null;
    target.tvHot = null;
    target.btnFollow = null;
    target.tvMembers = null;
    target.ivLook3 = null;
    target.ivLook2 = null;
    target.ivLook1 = null;
    target.viewWindow = null;
    target.rlTop = null;
    target.rvNotice = null;
    target.rlMembers = null;

    // The anonymous listeners capture target, so detaching them removes the views' path back to
    // the activity. The constructor set each of these fields.
    rlHeartView.setOnClickListener(null);
    rlHeartView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    viewWindowView.setOnClickListener(null);
    viewWindowView = null;
    rlMembersView.setOnClickListener(null);
    rlMembersView = null;
  }
}
