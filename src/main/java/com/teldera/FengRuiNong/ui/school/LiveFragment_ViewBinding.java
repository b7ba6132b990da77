/*
 * Binds LiveFragment's view fields from the inflated root view and wires the start-live button,
 * then undoes both in unbind. ButterKnife.bind in LiveFragment.onCreateView creates this binding
 * and returns it as the fragment's unbinder. The button's view is kept in a field so that unbind
 * can detach its listener.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View llStartLiveView;

  /**
   * Each findRequired call throws IllegalStateException if the id is absent from source, so the
   * layout must contain every one of these views.
   */
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.rvLives = Utils.findRequiredViewAsType(source, R.id.rv_lives, "field 'rvLives'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // The same view serves as the llStartLive field and as the click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_start_live, "field 'llStartLive' and method 'onViewClicked'");
    target.llStartLive = Utils.castView(view, R.id.ll_start_live, "field 'llStartLive'", LinearLayout.class);
    llStartLiveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slLive = Utils.findRequiredViewAsType(source, R.id.sl_live, "field 'slLive'", ShadowLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llLiveTop = Utils.findRequiredViewAsType(source, R.id.ll_live_top, "field 'llLiveTop'", LinearLayout.class);
    target.llVideoTop = Utils.findRequiredViewAsType(source, R.id.ll_video_top, "field 'llVideoTop'", LinearLayout.class);
    // Found without a type cast because the field is a plain View.
    target.viewVideoLine = Utils.findRequiredView(source, R.id.view_video_line, "field 'viewVideoLine'");
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLives = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.rvVideo = null;
    target.llStartLive = null;
    target.slLive = null;
    target.llMain = null;
    target.rlStart = null;
    target.llLive = null;
    target.llVideo = null;
    target.llLiveTop = null;
    target.llVideoTop = null;
    target.viewVideoLine = null;

    // The listener is detached so the view no longer holds a reference back to the fragment.
    llStartLiveView.setOnClickListener(null);
    llStartLiveView = null;
  }
}
