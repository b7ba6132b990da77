/*
 * Finds RentListFragment's RecyclerView, SmartRefreshLayout and ProgressLinearLayout inside the
 * fragment's inflated root and assigns them to its fields. A missing id or wrong view type throws
 * during binding. unbind nulls those three fields, and calling it a second time throws.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RentListFragment_ViewBinding implements Unbinder {
  private RentListFragment target;

  @UiThread
  public RentListFragment_ViewBinding(RentListFragment target, View source) {
    this.target = target;

    // Lookups search only the given source view, which is the fragment root and not the whole
    // window.
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRent = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
