/*
 * Connects the annotated fields of RecTaskInfoActivity to views found by id under a root view, and
 * sends clicks on five of them to target.onViewClicked. unbind undoes both the field assignments
 * and the listeners. Each lookup is required, so an id missing from the layout makes the
 * constructor throw, with the description string in the message. The one-argument constructor uses
 * the activity window's decor view as the root.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as released.
   */
  private RecTaskInfoActivity target;

  /**
   * The five clickable views are kept in these fields so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View viewBtnTopLeft;

  private View viewLlSelectReceive;

  private View viewLlSelectChaosong;

  private View viewBtnTopRight;

  private View viewRlVideo;

  @UiThread
  public RecTaskInfoActivity_ViewBinding(RecTaskInfoActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecTaskInfoActivity_ViewBinding(final RecTaskInfoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first looked up as a plain View, kept for the listener, and then cast to
    // the field's type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    viewBtnTopLeft = view;
    // DebouncingOnClickListener filters out rapid repeated clicks; the clicked view is passed on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_receive, "field 'llSelectReceive' and method 'onViewClicked'");
    target.llSelectReceive = Utils.castView(view, R.id.ll_select_receive, "field 'llSelectReceive'", LinearLayout.class);
    viewLlSelectReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_chaosong, "field 'llSelectChaosong' and method 'onViewClicked'");
    target.llSelectChaosong = Utils.castView(view, R.id.ll_select_chaosong, "field 'llSelectChaosong'", LinearLayout.class);
    viewLlSelectChaosong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    viewBtnTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lPictures = Utils.findRequiredViewAsType(source, R.id.l_pictures, "field 'lPictures'", MessagePicturesLayout.class);
    target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextView.class);
    target.tvCcCount = Utils.findRequiredViewAsType(source, R.id.tv_cc_count, "field 'tvCcCount'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecTaskInfoActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the guard above.
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvTime = null;
    target.tvTaskTitle = null;
    target.llSelectReceive = null;
    target.llSelectChaosong = null;
    target.tab = null;
    target.vp = null;
    target.btnTopRight = null;
    target.tvContent = null;
    target.lPictures = null;
    target.tvReceiveCount = null;
    target.tvCcCount = null;
    target.llSave = null;
    target.ivVideo = null;
    target.rlVideo = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewBtnTopLeft.setOnClickListener(null);
    viewBtnTopLeft = null;
    viewLlSelectReceive.setOnClickListener(null);
    viewLlSelectReceive = null;
    viewLlSelectChaosong.setOnClickListener(null);
    viewLlSelectChaosong = null;
    viewBtnTopRight.setOnClickListener(null);
    viewBtnTopRight = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
  }
}
