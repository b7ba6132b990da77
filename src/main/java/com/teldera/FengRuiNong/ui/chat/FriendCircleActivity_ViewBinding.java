/*
 * Binds a FriendCircleActivity to its layout through ButterKnife. The constructor fills the top
 * bar, list, refresh layout and progress container fields from the root view. Only the top-left
 * button gets a listener, and it calls the activity's no-argument onViewClicked. unbind clears
 * those fields and that listener once; calling it again throws because target is already null.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class FriendCircleActivity_ViewBinding implements Unbinder {
  private FriendCircleActivity target;

  private View topLeftView;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendCircleActivity_ViewBinding(final FriendCircleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if btn_top_left is absent, so a missing view shows up at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // The debounced listener calls onViewClicked without the view, since this button is the only
    // click target bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rlTopbar = null;
    target.rvCircle = null;
    target.refreshLayout = null;
    target.progress = null;

    // The saved view is used to remove the listener, since the typed field on the activity was
    // nulled just above.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
