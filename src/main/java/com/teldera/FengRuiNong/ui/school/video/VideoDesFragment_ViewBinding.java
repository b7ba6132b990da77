/*
 * Binds the detail fragment's text, list and icon views into its fields. It also sends clicks on
 * the like, favourite and share rows to the fragment's onViewClicked(View), which switches on the
 * clicked view's id. unbind nulls every bound field and detaches all three listeners, and it may
 * run only once.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class VideoDesFragment_ViewBinding implements Unbinder {
  private VideoDesFragment target;

  /**
   * Holds the like row, kept only so unbind can detach its listener.
   */
  private View view2131231290;

  /**
   * Holds the favourite row, kept only so unbind can detach its listener.
   */
  private View view2131231289;

  /**
   * Holds the share row, kept only so unbind can detach its listener.
   */
  private View view2131231272;

  @UiThread
  public VideoDesFragment_ViewBinding(final VideoDesFragment target, View source) {
    this.target = target;

    View view;
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoInfo = Utils.findRequiredViewAsType(source, R.id.tv_video_info, "field 'tvVideoInfo'", TextView.class);
    target.tvVideoFrom = Utils.findRequiredViewAsType(source, R.id.tv_video_from, "field 'tvVideoFrom'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoExpert = Utils.findRequiredViewAsType(source, R.id.tv_video_expert, "field 'tvVideoExpert'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.viewZan = Utils.findRequiredView(source, R.id.view_zan, "field 'viewZan'");
    target.tvVideoZan = Utils.findRequiredViewAsType(source, R.id.tv_video_zan, "field 'tvVideoZan'", TextView.class);
    // Each clickable row is looked up once, cast to LinearLayout, stored for unbind and given a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_video_zan, "field 'llVideoZan' and method 'onViewClicked'");
    target.llVideoZan = Utils.castView(view, R.id.ll_video_zan, "field 'llVideoZan'", LinearLayout.class);
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because the fragment's single handler needs its id
        // to choose like, favourite or share.
        target.onViewClicked(p0);
      }
    });
    target.viewCollect = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect'");
    target.tvVideoCollect = Utils.findRequiredViewAsType(source, R.id.tv_video_collect, "field 'tvVideoCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_collect, "field 'llVideoCollect' and method 'onViewClicked'");
    target.llVideoCollect = Utils.castView(view, R.id.ll_video_collect, "field 'llVideoCollect'", LinearLayout.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131231272 = view;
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
    VideoDesFragment target = this.target;
    // Clearing target first makes a second unbind throw, before any field or listener is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.tvVideoInfo = null;
    target.tvVideoFrom = null;
    target.tvVideoTime = null;
    target.tvVideoExpert = null;
    target.tvVideoCount = null;
    target.rvVideo = null;
    target.viewZan = null;
    target.tvVideoZan = null;
    target.llVideoZan = null;
    target.viewCollect = null;
    target.tvVideoCollect = null;
    target.llVideoCollect = null;
    target.llShare = null;

    // Detaching each listener stops the rows from holding the anonymous classes that captured the
    // fragment.
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
  }
}
