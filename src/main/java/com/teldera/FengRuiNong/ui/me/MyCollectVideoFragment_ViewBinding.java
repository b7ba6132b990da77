/*
 * Finds MyCollectVideoFragment's refresh layout, progress view and grid in the given root view and
 * assigns them to its fields; unbind nulls them again. The lookups are required ones, so a layout
 * without one of these ids throws at bind time.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectVideoFragment_ViewBinding implements Unbinder {
  private MyCollectVideoFragment target;

  public MyCollectVideoFragment_ViewBinding(MyCollectVideoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectVideoFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.progress = null;
    target.rvVideo = null;
  }
}
