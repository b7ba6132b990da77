/*
 * Connects FarmPriceActivity's annotated fields to the views found under a root view and routes
 * clicks on the top-left and top-right buttons to its onViewClicked. unbind undoes the field
 * assignments and click listeners.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class FarmPriceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so that a second unbind call can be detected.
   */
  private FarmPriceActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnTopRightView;
  private View btnTopLeftView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set. In
   * onCreate, setContentView runs before ButterKnife.bind.
   */
  public FarmPriceActivity_ViewBinding(FarmPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmPriceActivity_ViewBinding(final FarmPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The top-left button has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmPriceActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.view = null;
    target.rvPrice = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
