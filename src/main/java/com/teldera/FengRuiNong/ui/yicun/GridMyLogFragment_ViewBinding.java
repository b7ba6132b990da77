/*
 * Binds the fragment's list and progress views from the inflated layout and nulls them on unbind.
 * findRequiredViewAsType fails when either id is missing or has another type, and a second unbind
 * throws IllegalStateException.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

public class GridMyLogFragment_ViewBinding implements Unbinder {
  private GridMyLogFragment target;

  public GridMyLogFragment_ViewBinding(GridMyLogFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    GridMyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.progress = null;
  }
}
