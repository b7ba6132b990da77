/*
 * Binds the auction list screen's header buttons, title, RecyclerView, refresh layout and progress
 * container into a PaiMaiListActivity. The two header buttons both call onViewClicked(View), and
 * their views are kept so unbind() can remove the listeners. All ids are required and type-checked
 * when the binding is built. unbind() nulls the fields, clears the listeners, and throws if it is
 * called twice.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiListActivity_ViewBinding implements Unbinder {
  private PaiMaiListActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public PaiMaiListActivity_ViewBinding(PaiMaiListActivity target) {
    // The decor view is the lookup root, so this constructor works only after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiMaiListActivity_ViewBinding(final PaiMaiListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The listener captures target, so the views refer back to the activity until unbind() clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both header buttons share this handler, so it must branch on v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPaimai = Utils.findRequiredViewAsType(source, R.id.rv_paimai, "field 'rvPaimai'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The progress container is typed as ProgressLinearLayout; another widget type under this id
    // fails the cast while binding.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiMaiListActivity target = this.target;
    // Guards against a second unbind() after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvPaimai = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removing the two listeners breaks the views' references to the activity held by the
    // anonymous classes.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
