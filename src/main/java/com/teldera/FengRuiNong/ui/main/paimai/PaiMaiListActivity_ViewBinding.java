/*
 * Finds the list screen's seven view fields by id under a root view and stores them on a
 * PaiMaiListActivity, sending clicks on the two top-bar buttons to its onViewClicked. Every lookup
 * throws when its id is missing or the type differs, so the layout must define all of them. unbind
 * clears the fields and detaches both listeners, and may be called only once.
 */
package com.teldera.FengRuiNong.ui.main.paimai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiListActivity_ViewBinding implements Unbinder {
  private PaiMaiListActivity target;

  private View btnTopLeftView;
  private View btnTopRightView;

  @UiThread
  public PaiMaiListActivity_ViewBinding(PaiMaiListActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiMaiListActivity_ViewBinding(final PaiMaiListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Clicks are debounced, so a quick double tap finishes the activity or opens the history
    // screen only once.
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
    // These four fields have no listener, so no view is stored for them for unbind.
    target.rvPaimai = Utils.findRequiredViewAsType(source, R.id.rv_paimai, "field 'rvPaimai'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiMaiListActivity target = this.target;
    // Calling unbind twice throws because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvPaimai = null;
    target.refreshLayout = null;
    target.progress = null;
    target.marqueeView = null;

    // The stored views stay valid after the activity's fields are nulled above, so the listeners,
    // which capture target, can still be removed.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
