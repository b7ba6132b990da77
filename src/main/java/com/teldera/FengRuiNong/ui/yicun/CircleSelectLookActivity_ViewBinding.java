/*
 * Connects CircleSelectLookActivity's fields to its layout views and sends clicks on three of them
 * to one onViewClicked handler. The constructor looks up each id and stores the clickable views.
 * unbind clears the fields and those listeners, and may run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds CircleSelectLookActivity's views and routes its clicks to onViewClicked; unbind undoes it.
 */
public class CircleSelectLookActivity_ViewBinding implements Unbinder {
  private CircleSelectLookActivity target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners.
   */
  private View view_btn_top_left;
  private View view_ll_all;
  private View view_ll_bufen;

  public CircleSelectLookActivity_ViewBinding(CircleSelectLookActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CircleSelectLookActivity_ViewBinding(final CircleSelectLookActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view_ll_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the shared handler receives whichever of ll_all,
        // ll_bufen or btn_top_left was tapped.
        target.onViewClicked(p0);
      }
    });
    // viewAll and viewBufen are bound only as fields; no click listener is set on them.
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", View.class);
    target.viewBufen = Utils.findRequiredViewAsType(source, R.id.view_bufen, "field 'viewBufen'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_bufen, "field 'llBufen' and method 'onViewClicked'");
    target.llBufen = Utils.castView(view, R.id.ll_bufen, "field 'llBufen'", LinearLayout.class);
    view_ll_bufen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view_btn_top_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleSelectLookActivity target = this.target;
    // Calling unbind again throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.viewAll = null;
    target.viewBufen = null;
    target.llBufen = null;
    target.btnTopLeft = null;
    target.tvTitle = null;

    // Each stored view loses its listener before the reference is dropped.
    view_btn_top_left.setOnClickListener(null);
    view_btn_top_left = null;
    view_ll_all.setOnClickListener(null);
    view_ll_all = null;
    view_ll_bufen.setOnClickListener(null);
    view_ll_bufen = null;
  }
}
