/*
 * Binds RecTaskFeedFragment's reply list from the given root view, throwing if the id is missing
 * or is not a RecyclerView. unbind clears it and throws IllegalStateException on a second call.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class RecTaskFeedFragment_ViewBinding implements Unbinder {
  private RecTaskFeedFragment target;

  @UiThread
  public RecTaskFeedFragment_ViewBinding(RecTaskFeedFragment target, View source) {
    this.target = target;

    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecTaskFeedFragment target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeed = null;
  }
}
