/*
 * Looks up the fragment's list, refresh layout and progress views in the given root view and
 * assigns them to its fields, and clears those fields again in unbind. Each lookup throws if the
 * view is missing or is of another type.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VillagePubFragment_ViewBinding implements Unbinder {
  private VillagePubFragment target;

  public VillagePubFragment_ViewBinding(VillagePubFragment target, View source) {
    this.target = target;

    target.rvCunqing = Utils.findRequiredViewAsType(source, R.id.rv_cunqing, "field 'rvCunqing'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    VillagePubFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCunqing = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
