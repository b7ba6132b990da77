/*
 * Assigns the job fragment's RecyclerView and progress layout from its root view, and unbind
 * clears both fields. MyCollectJobFragment.onCreateView gets this object through
 * ButterKnife.bind(this, rootView).
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class MyCollectJobFragment_ViewBinding implements Unbinder {
  private MyCollectJobFragment target;

  @UiThread
  public MyCollectJobFragment_ViewBinding(MyCollectJobFragment target, View source) {
    this.target = target;

    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectJobFragment target = this.target;
    // Clearing target right after the null check makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJob = null;
    target.progress = null;
  }
}
