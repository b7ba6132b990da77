/*
 * Assigns MyFlowExpFragment's list and progress layout by id from the inflated root, and clears
 * both on unbind.
 */
package com.teldera.FengRuiNong.ui.me.myflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class MyFlowExpFragment_ViewBinding implements Unbinder {
  private MyFlowExpFragment target;

  @UiThread
  public MyFlowExpFragment_ViewBinding(MyFlowExpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The string
    // is used only in that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFlowExpFragment target = this.target;
    // unbind may run only once. A second call throws, because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progress = null;
  }
}
