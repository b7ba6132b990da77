/*
 * Assigns CunQingPubFragment's list, refresh layout and progress container from its inflated root.
 * Each lookup throws if the id is absent or the view has a different type. unbind nulls the three
 * fields and throws if it is called a second time.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class CunQingPubFragment_ViewBinding implements Unbinder {
  private CunQingPubFragment target;

  @UiThread
  public CunQingPubFragment_ViewBinding(CunQingPubFragment target, View source) {
    this.target = target;

    target.rvCunqing = Utils.findRequiredViewAsType(source, R.id.rv_cunqing, "field 'rvCunqing'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CunQingPubFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCunqing = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
