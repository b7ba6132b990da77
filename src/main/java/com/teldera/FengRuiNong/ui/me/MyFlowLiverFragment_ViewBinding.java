/*
 * Looks up three views by id in the given root and stores them in the fragment's fields, so the
 * fragment can use them after the constructor returns; unbind nulls them again and may be called
 * only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldera.FengRuiNong.R;

/**
 * Assigns the fragment's RecyclerView, progress layout and refresh layout from the given root. It
 * throws if any is missing.
 */
public class MyFlowLiverFragment_ViewBinding implements Unbinder {
  private MyFlowLiverFragment target;

  public MyFlowLiverFragment_ViewBinding(MyFlowLiverFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFlowLiverFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progress = null;
    target.refreshLayout = null;
  }
}
