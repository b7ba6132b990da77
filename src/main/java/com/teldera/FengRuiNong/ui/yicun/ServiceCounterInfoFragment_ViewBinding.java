/*
 * Connects ServiceCounterInfoFragment to its inflated view by filling the list, refresh layout and
 * progress fields by id, each of which must exist with the named type; unbind clears them.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceCounterInfoFragment_ViewBinding implements Unbinder {
  private ServiceCounterInfoFragment target;

  public ServiceCounterInfoFragment_ViewBinding(ServiceCounterInfoFragment target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCounterInfoFragment target = this.target;
    // target is nulled on the first unbind, so a second one throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
