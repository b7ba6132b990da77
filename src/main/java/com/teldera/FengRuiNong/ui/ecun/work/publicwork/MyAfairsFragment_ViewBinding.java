/*
 * Binds MyAfairsFragment's grid RecyclerView from the inflated root and clears it again on unbind.
 * ButterKnife's required-view lookup fails at once if rv_myservice is missing or is not a
 * RecyclerView.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class MyAfairsFragment_ViewBinding implements Unbinder {
  private MyAfairsFragment target;

  @UiThread
  public MyAfairsFragment_ViewBinding(MyAfairsFragment target, View source) {
    this.target = target;

    target.rvMyservice = Utils.findRequiredViewAsType(source, R.id.rv_myservice, "field 'rvMyservice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAfairsFragment target = this.target;
    // target is nulled before the field, so a second unbind call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyservice = null;
  }
}
