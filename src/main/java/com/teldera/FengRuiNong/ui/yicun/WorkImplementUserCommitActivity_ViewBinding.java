/*
 * Connects WorkImplementUserCommitActivity to its layout. It finds the back button, title and user
 * list in the given root, stores them in the activity's fields, and routes back-button clicks to
 * onViewClicked. unbind clears those fields and the listener and can be called only once, after
 * construction.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkImplementUserCommitActivity_ViewBinding implements Unbinder {
  private WorkImplementUserCommitActivity target;

  private View view7f0a0139;

  @UiThread
  public WorkImplementUserCommitActivity_ViewBinding(WorkImplementUserCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkImplementUserCommitActivity_ViewBinding(final WorkImplementUserCommitActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used twice, cast into btnTopLeft and given the click
    // listener; the message names both uses in the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    // The cast throws if the found view is not a FancyButton.
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkImplementUserCommitActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvUsers = null;

    // The listener is removed so the button no longer calls into the cleared activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
