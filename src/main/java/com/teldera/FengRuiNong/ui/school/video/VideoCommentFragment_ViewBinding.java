/*
 * Binds the comment fragment's views from its inflated layout into the fragment's fields, and
 * sends clicks on the comment row to the fragment's no-argument onViewClicked. The constructor
 * does all lookups, and unbind reverses them by nulling the fields and detaching the click
 * listener. unbind may run only once per binding; a second call throws.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class VideoCommentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind nulls it, and a null value is how a repeated unbind
   * is detected.
   */
  private VideoCommentFragment target;

  /**
   * Kept only so unbind can remove the click listener from the comment row.
   */
  private View view2131231202;

  @UiThread
  public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view2131231202 = view;
    // The debouncing listener ignores a second click that arrives straight after the first, so one
    // tap starts one comment action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressRelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentFragment target = this.target;
    // The target is read, checked and cleared before anything else, so any later unbind fails here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
    target.llComment = null;
    target.refreshLayout = null;
    target.llBottom = null;
    target.progress = null;
    target.viewLine = null;

    // Detaching the listener drops the row's reference to the anonymous class, which captured the
    // fragment.
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
