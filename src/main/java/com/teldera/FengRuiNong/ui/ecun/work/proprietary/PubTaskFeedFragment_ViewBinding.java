/*
 * Binds PubTaskFeedFragment's rvFeed field to the rv_feed view under the inflated root, as
 * ButterKnife.bind(this, rootView) does, and clears it on unbind. The view is required, so a
 * layout without rv_feed fails at binding time. Calling unbind a second time throws.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class PubTaskFeedFragment_ViewBinding implements Unbinder {
  private PubTaskFeedFragment target;

  @UiThread
  public PubTaskFeedFragment_ViewBinding(PubTaskFeedFragment target, View source) {
    this.target = target;

    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubTaskFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeed = null;
  }
}
