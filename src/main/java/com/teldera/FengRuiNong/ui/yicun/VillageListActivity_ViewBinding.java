/*
 * Assigns VillageListActivity's top-left button, title, list, top bar and progress layout from
 * views in the window, and routes clicks on the button to onViewClicked. Only the button gets a
 * listener, so it is the only view kept in its own field for unbind to detach.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class VillageListActivity_ViewBinding implements Unbinder {
  private VillageListActivity target;

  private View btnTopLeftView;

  public VillageListActivity_ViewBinding(VillageListActivity target) {
    // The decor view covers the whole window, so the lookups find the views placed by
    // setContentView, which must run before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public VillageListActivity_ViewBinding(final VillageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Clicks that arrive before the main thread has handled the previous one are ignored, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCunqing = Utils.findRequiredViewAsType(source, R.id.rv_cunqing, "field 'rvCunqing'", RecyclerView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    VillageListActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvCunqing = null;
    target.rlTopbar = null;
    target.progress = null;

    // The listener is removed after the fields are cleared. This works because btnTopLeftView
    // still holds the view, which is why that view is stored separately.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
