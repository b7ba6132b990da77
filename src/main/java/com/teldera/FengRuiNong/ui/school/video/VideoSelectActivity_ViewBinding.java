/*
 * Wires VideoSelectActivity to its layout: each annotated field is looked up by id under a root
 * view, cast to its declared type and assigned. The three clickable views get listeners that
 * forward to onViewClicked. unbind reverses this by nulling the fields and removing the listeners,
 * and it may run only once.
 */
package com.teldera.FengRuiNong.ui.school.video;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  private View btnCloseView;
  private View btnSoundView;
  private View tvCancleView;

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    // With no root given, lookups start from the activity's decor view, which holds the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSelectActivity_ViewBinding(final VideoSelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time rather than later.
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    // The raw view is kept so unbind can remove the listener attached here.
    btnCloseView = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap doesn't run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", Button.class);
    btnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectActivity target = this.target;
    // target is cleared first, so a second unbind call fails at once with an exception instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelect = null;
    target.btnClose = null;
    target.btnSound = null;
    target.tvCancle = null;
    target.llTopbar = null;
    target.rvVideo = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removing the listeners drops their references to the activity, which they captured as
    // target.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
