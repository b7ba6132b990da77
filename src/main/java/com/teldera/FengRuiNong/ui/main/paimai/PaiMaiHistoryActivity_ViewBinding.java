/*
 * Connects PaiMaiHistoryActivity's annotated fields to views in its layout and routes the back
 * button's click to onViewClicked. unbind reverses this and can run only once per binding.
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

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiHistoryActivity_ViewBinding implements Unbinder {
  private PaiMaiHistoryActivity target;

  private View btnTopLeftView;

  @UiThread
  public PaiMaiHistoryActivity_ViewBinding(PaiMaiHistoryActivity target) {
    // When no source view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiMaiHistoryActivity_ViewBinding(final PaiMaiHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so a layout missing any of these views fails
    // here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid double taps
    // do not trigger onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPaimai = Utils.findRequiredViewAsType(source, R.id.rv_paimai, "field 'rvPaimai'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiMaiHistoryActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvPaimai = null;
    target.refreshLayout = null;

    // Detaching the listener stops the button from calling back into the activity after its fields
    // are cleared.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
