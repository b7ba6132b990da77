/*
 * Wires MyPetitionFragment's RecyclerView and ProgressLinearLayout from the inflated root.
 * ButterKnife's required-view lookup fails at once if either id is missing or has another view
 * type. unbind nulls target before the two fields, so a second unbind throws IllegalStateException
 * instead of clearing twice.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPetition = null;
    target.progress = null;
  }
}
