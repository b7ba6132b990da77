/*
 * Binds VideoListActivity's list, empty view, refresh layout and title to views by id, and sends
 * clicks on the top-left button to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root, so it must run after setContentView.
 * unbind clears the four fields and the button's listener, and throws if called again.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View viewBtnTopLeft;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    viewBtnTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removing the listener stops the button from holding a reference to the activity.
    viewBtnTopLeft.setOnClickListener(null);
    viewBtnTopLeft = null;
  }
}
