/*
 * Binds the fragment's rv_feed field to the RecyclerView under the inflated view, and clears that
 * field on unbind, which throws if it is called a second time.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class TaskPublishInfoFragment_ViewBinding implements Unbinder {
  private TaskPublishInfoFragment target;

  @UiThread
  public TaskPublishInfoFragment_ViewBinding(TaskPublishInfoFragment target, View source) {
    this.target = target;

    // Fails if rv_feed is missing or is not a RecyclerView.
    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPublishInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeed = null;
  }
}
