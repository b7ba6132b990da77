/*
 * Binds MyFlowExpFragment's list and progress views from its inflated root view. unbind nulls both
 * fields, and unbind may be called only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

public class MyFlowExpFragment_ViewBinding implements Unbinder {
  private MyFlowExpFragment target;

  /**
   * There is no one-argument constructor, so the source view must be passed; the fragment passes
   * the root view it inflated.
   */
  public MyFlowExpFragment_ViewBinding(MyFlowExpFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFlowExpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progress = null;
  }
}
