/*
 * Generated-style ButterKnife binder for TaskPubActivity that looks up thirteen views in a source
 * view, assigns them to the activity's package-visible fields, and routes clicks on six of them to
 * the activity's single onViewClicked handler. The constructor must run after the activity's
 * layout is set, because every lookup is required and fails if its id is absent. unbind reverses
 * the work: it nulls the activity's fields and detaches each click listener, and it may be called
 * only once.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds the activity while bound; clickable views are also stored here so their listeners can be
 * removed later.
 */
public class TaskPubActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TaskPubActivity target;

  /**
   * These six fields keep only the views that received click listeners, so unbind can detach them
   * without looking them up again.
   */
  private View topLeftView;
  private View topRightView;
  private View selectChaosongView;
  private View selectReceiveView;
  private View voiceView;
  private View endTimeView;

  @UiThread
  public TaskPubActivity_ViewBinding(TaskPubActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPubActivity_ViewBinding(final TaskPubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the hierarchy, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    // castView checks the found view against FancyButton and fails with the field description if
    // the type does not match.
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click is
    // re-enabled, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edTitlet = Utils.findRequiredViewAsType(source, R.id.ed_titlet, "field 'edTitlet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_receive, "field 'llSelectReceive' and method 'onViewClicked'");
    target.llSelectReceive = Utils.castView(view, R.id.ll_select_receive, "field 'llSelectReceive'", LinearLayout.class);
    selectReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_chaosong, "field 'llSelectChaosong' and method 'onViewClicked'");
    target.llSelectChaosong = Utils.castView(view, R.id.ll_select_chaosong, "field 'llSelectChaosong'", LinearLayout.class);
    selectChaosongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvChaosong = Utils.findRequiredViewAsType(source, R.id.tv_chaosong, "field 'tvChaosong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeView = view;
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
    TaskPubActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity's views be released while the activity object itself
    // may still be referenced.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.edTitlet = null;
    target.llSelectReceive = null;
    target.llSelectChaosong = null;
    target.tvReceive = null;
    target.tvChaosong = null;
    target.btnVoice = null;
    target.tvEndTime = null;
    target.llEndTime = null;

    // Removing the listeners breaks the listener-to-activity link held by each view.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    selectReceiveView.setOnClickListener(null);
    selectReceiveView = null;
    selectChaosongView.setOnClickListener(null);
    selectChaosongView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }

}
