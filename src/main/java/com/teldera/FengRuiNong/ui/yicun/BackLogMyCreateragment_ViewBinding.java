/*
 * Assigns the fragment's list, refresh layout and progress view from the inflated root by id;
 * unbind clears them again.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BackLogMyCreateragment_ViewBinding implements Unbinder {
  private BackLogMyCreateragment target;

  public BackLogMyCreateragment_ViewBinding(BackLogMyCreateragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // a different type.
    target.rvBacklog = Utils.findRequiredViewAsType(source, R.id.rv_backlog, "field 'rvBacklog'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    BackLogMyCreateragment target = this.target;
    // Nulling target on the first call makes any second unbind fail here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBacklog = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
