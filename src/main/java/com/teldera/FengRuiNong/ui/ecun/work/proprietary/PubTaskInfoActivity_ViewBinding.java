/*
 * Connects PubTaskInfoActivity's view fields to views found under a root view, and sends clicks on
 * the back button and the two selection rows to onViewClicked. The constructor looks up each view
 * by id and checks its type. It keeps the three clickable views so that unbind can later clear the
 * target's fields, detach those listeners and refuse a second call.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PubTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value tells unbind that it has already
   * run.
   */
  private PubTaskInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View topLeftView;

  private View receiveView;

  private View chaosongView;

  @UiThread
  public PubTaskInfoActivity_ViewBinding(PubTaskInfoActivity target) {
    // Uses the window's decor view as the root, so any id inflated into the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubTaskInfoActivity_ViewBinding(final PubTaskInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a layout missing a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    // castView checks that the found view is a FancyButton and throws, naming the field, when it
    // is not.
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_receive, "field 'llSelectReceive' and method 'onViewClicked'");
    target.llSelectReceive = Utils.castView(view, R.id.ll_select_receive, "field 'llSelectReceive'", LinearLayout.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_chaosong, "field 'llSelectChaosong' and method 'onViewClicked'");
    target.llSelectChaosong = Utils.castView(view, R.id.ll_select_chaosong, "field 'llSelectChaosong'", LinearLayout.class);
    chaosongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextView.class);
    target.tvCcCount = Utils.findRequiredViewAsType(source, R.id.tv_cc_count, "field 'tvCcCount'", TextView.class);
    target.lPictures = Utils.findRequiredViewAsType(source, R.id.l_pictures, "field 'lPictures'", MessagePicturesLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubTaskInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call to unbind hits the check above.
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
    target.tvContent = null;
    target.tvReceiveCount = null;
    target.tvCcCount = null;
    target.lPictures = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    chaosongView.setOnClickListener(null);
    chaosongView = null;
  }
}
