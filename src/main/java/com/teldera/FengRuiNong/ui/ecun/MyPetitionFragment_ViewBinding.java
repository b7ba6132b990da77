/*
 * Connects MyPetitionFragment's list and progress-layout fields to the views with matching ids in
 * the inflated root, and clears those fields on unbind. The constructor requires both views and
 * fails when one is missing or has another type.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class MyPetitionFragment_ViewBinding implements Unbinder {
  private MyPetitionFragment target;

  @UiThread
  public MyPetitionFragment_ViewBinding(MyPetitionFragment target, View source) {
    this.target = target;

    target.rvPetition = Utils.findRequiredViewAsType(source, R.id.rv_petition, "field 'rvPetition'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPetitionFragment target = this.target;
    // target is set to null below, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPetition = null;
    target.progress = null;
  }
}
