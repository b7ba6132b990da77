/*
 * Binds the visit list activity's top bar, list, refresh layout and progress container from a root
 * view into its fields, and forwards taps on the left and right top bar buttons to the activity's
 * onViewClicked. All lookups are required, so construction must follow setContentView and fails if
 * any id is absent from the layout. unbind nulls each field it set, detaches both listeners, and
 * throws on a second call.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class VisitListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value is how a repeated unbind is detected.
   */
  private VisitListActivity target;

  /**
   * Held separately so the listener can still be removed after the activity's field is nulled.
   */
  private View btnTopLeftView;
  private View btnTopRightView;

  @UiThread
  public VisitListActivity_ViewBinding(VisitListActivity target) {
    // The decor view is the root of the whole window, so it contains every id in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitListActivity_ViewBinding(final VisitListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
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
    // Debounced, so a quick double tap on the right button does not start the add screen twice.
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
  @CallSuper
  public void unbind() {
    VisitListActivity target = this.target;
    // Fails fast on a repeated call instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.rvVisit = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removing the listeners breaks the reference from each button back to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
