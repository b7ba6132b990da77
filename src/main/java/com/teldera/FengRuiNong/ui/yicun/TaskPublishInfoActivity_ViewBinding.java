/*
 * Connects TaskPublishInfoActivity's annotated fields to views and clicks. The constructor looks
 * up each view id under the source view, casts it to the field's type and stores it on the
 * activity. The four clickable views are the back button, receive row, cc row and video block.
 * Each gets a debouncing listener that forwards to onViewClicked, and each is kept in a private
 * field so unbind can detach its listener. unbind undoes the whole binding and may succeed only
 * once per instance.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskPublishInfoActivity_ViewBinding implements Unbinder {
  private TaskPublishInfoActivity target;

  private View btnTopLeftView;

  private View llSelectReceiveView;

  private View llSelectCcView;

  private View rlVideoView;

  @UiThread
  public TaskPublishInfoActivity_ViewBinding(TaskPublishInfoActivity target) {
    // Given only the activity, the window's decor view becomes the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPublishInfoActivity_ViewBinding(final TaskPublishInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so that unbind can later remove this listener.
    btnTopLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_receive, "field 'llSelectReceive' and method 'onViewClicked'");
    target.llSelectReceive = Utils.castView(view, R.id.ll_select_receive, "field 'llSelectReceive'", LinearLayout.class);
    llSelectReceiveView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_select_cc, "field 'llSelectCc' and method 'onViewClicked'");
    target.llSelectCc = Utils.castView(view, R.id.ll_select_cc, "field 'llSelectCc'", LinearLayout.class);
    llSelectCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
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
    TaskPublishInfoActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding object no longer refers to the
    // activity.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvTime = null;
    target.tvTaskTitle = null;
    target.llSelectReceive = null;
    target.tab = null;
    target.vp = null;
    target.tvContent = null;
    target.tvReceiveCount = null;
    target.tvCcCount = null;
    target.llSelectCc = null;
    target.rvPic = null;
    target.ivVideo = null;
    target.rlVideo = null;

    // Each stored clickable view has its listener removed first, and then the reference to it is
    // dropped.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llSelectReceiveView.setOnClickListener(null);
    llSelectReceiveView = null;
    llSelectCcView.setOnClickListener(null);
    llSelectCcView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
  }
}
