/*
 * Binds a RentFragment's RecyclerView, refresh layout and progress container from a
 * caller-supplied root view. A fragment has no window, so only the two-argument constructor
 * exists, and the root is normally the fragment's inflated view. No views get click listeners, so
 * unbind() only nulls the three fields and throws if called twice.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class RentFragment_ViewBinding implements Unbinder {
  private RentFragment target;

  @UiThread
  public RentFragment_ViewBinding(RentFragment target, View source) {
    this.target = target;

    // Each lookup is required; a root view without one of these ids throws during binding.
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after target is set to null, which makes a
    // second unbind() throw.
    RentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRent = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
