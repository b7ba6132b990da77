/*
 * Connects VisitListActivity's annotated fields and its onViewClicked handler to the views under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it into the activity. The two top-bar buttons also get click
 * listeners that forward to onViewClicked. unbind may run once: it clears every field it set,
 * detaches both listeners and drops the activity reference.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class VisitListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private VisitListActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  public VisitListActivity_ViewBinding(VisitListActivity target) {
    // Uses the window's decor view as the search root, so every view placed by setContentView is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public VisitListActivity_ViewBinding(final VisitListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Debouncing listener: a repeat tap that arrives before the main thread re-enables clicks is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvVisit = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'rvVisit'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.rvVisit = null;
    target.refreshLayout = null;
    target.progress = null;

    // Listeners are removed so these views stop forwarding taps to an activity that has been
    // unbound.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
