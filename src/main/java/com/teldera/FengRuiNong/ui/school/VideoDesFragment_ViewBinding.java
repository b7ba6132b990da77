/*
 * Connects VideoDesFragment's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each view by id and assigns it to the fragment. The three clickable
 * layouts each get a debouncing listener that passes the clicked view to onViewClicked, which
 * switches on its id. unbind nulls the fragment's view fields and removes those listeners, and it
 * may run only once.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class VideoDesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VideoDesFragment target;

  /**
   * The clickable views are kept here as well so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewLlVideoZan;

  private View viewLlVideoCollect;

  private View viewLlShare;

  @UiThread
  public VideoDesFragment_ViewBinding(final VideoDesFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is absent or the view has
    // another type, so the layout must contain every id used below.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoInfo = Utils.findRequiredViewAsType(source, R.id.tv_video_info, "field 'tvVideoInfo'", TextView.class);
    target.tvVideoFrom = Utils.findRequiredViewAsType(source, R.id.tv_video_from, "field 'tvVideoFrom'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoExpert = Utils.findRequiredViewAsType(source, R.id.tv_video_expert, "field 'tvVideoExpert'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.viewZan = Utils.findRequiredView(source, R.id.view_zan, "field 'viewZan'");
    target.tvVideoZan = Utils.findRequiredViewAsType(source, R.id.tv_video_zan, "field 'tvVideoZan'", TextView.class);
    // The view is looked up once, then cast for the field and stored for unbind, so the field, the
    // listener and the stored reference all refer to one object.
    view = Utils.findRequiredView(source, R.id.ll_video_zan, "field 'llVideoZan' and method 'onViewClicked'");
    target.llVideoZan = Utils.castView(view, R.id.ll_video_zan, "field 'llVideoZan'", LinearLayout.class);
    viewLlVideoZan = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, which limits
    // repeated zan or collect requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCollect = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect'");
    target.tvVideoCollect = Utils.findRequiredViewAsType(source, R.id.tv_video_collect, "field 'tvVideoCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_collect, "field 'llVideoCollect' and method 'onViewClicked'");
    target.llVideoCollect = Utils.castView(view, R.id.ll_video_collect, "field 'llVideoCollect'", LinearLayout.class);
    viewLlVideoCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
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
    // A second call throws, because the first call set target to null.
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

    // The listeners are removed so the views no longer hold a reference to the fragment.
    viewLlVideoZan.setOnClickListener(null);
    viewLlVideoZan = null;
    viewLlVideoCollect.setOnClickListener(null);
    viewLlVideoCollect = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}
