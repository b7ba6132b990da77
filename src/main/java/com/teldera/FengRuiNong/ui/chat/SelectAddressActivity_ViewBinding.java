/*
 * Binds each view field of SelectAddressActivity by resource id from a source view, using
 * ButterKnife utilities. If a required view is missing or has the wrong type, the lookup fails
 * with the quoted field description. The three header and clear buttons get debouncing click
 * listeners that forward to the activity's onViewClicked. unbind reverses the work: it nulls every
 * field, detaches those listeners and can run only once.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.scrolllayout.ScrollLayout;
import com.gcssloop.widget.RCRelativeLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind and serves as the guard against a second unbind.
   */
  private SelectAddressActivity target;

  /**
   * These button views are kept only so that unbind can remove their click listeners.
   */
  private View btnTopLeftView;
  private View btnTopRightView;
  private View btnClearView;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // The window's decor view is used as the lookup root, so this constructor needs setContentView
    // to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The view is looked up once and then cast, so the same instance receives both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", AutoCompleteTextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    // btnClear is declared as a plain View, so no cast is needed.
    target.btnClear = view;
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcContent'", RCRelativeLayout.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Calling unbind a second time throws here, after the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollLayout = null;
    target.bmapView = null;
    target.llSearch = null;
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.searchkey = null;
    target.rvAddress = null;
    target.rlTopbar = null;
    target.btnClear = null;
    target.rcContent = null;
    target.btnOpen = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
