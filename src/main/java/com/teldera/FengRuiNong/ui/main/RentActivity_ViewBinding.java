/*
 * Binds a rental screen made of two parallel sections, chuzu and chengzu, into a RentActivity.
 * Each section has an indicator view, a label, a clickable container, a SlidingTabLayout and a
 * ViewPager. The two containers and the back button all call onViewClicked(View), and their views
 * are kept for unbind(). Every id is required. unbind() nulls all twelve fields, clears the three
 * listeners, and throws if called twice.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RentActivity_ViewBinding implements Unbinder {
  private RentActivity target;

  private View btnTopLeftView;

  /**
   * llChuzuView and llChengzuView keep the section containers so their listeners can be removed in
   * unbind().
   */
  private View llChuzuView;

  private View llChengzuView;

  @UiThread
  public RentActivity_ViewBinding(RentActivity target) {
    // The decor view is searched, so the activity's content must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler is shared with both section containers, so it must tell the three views
        // apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Plain View lookups, with no type check, for the two section indicators.
    target.viewChuzu = Utils.findRequiredView(source, R.id.view_chuzu, "field 'viewChuzu'");
    target.tvChuzu = Utils.findRequiredViewAsType(source, R.id.tv_chuzu, "field 'tvChuzu'", TextView.class);
    // The whole LinearLayout container is the click target, so a tap anywhere in it reaches the
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_chuzu, "field 'llChuzu' and method 'onViewClicked'");
    target.llChuzu = Utils.castView(view, R.id.ll_chuzu, "field 'llChuzu'", LinearLayout.class);
    llChuzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewChengzu = Utils.findRequiredView(source, R.id.view_chengzu, "field 'viewChengzu'");
    target.tvChengzu = Utils.findRequiredViewAsType(source, R.id.tv_chengzu, "field 'tvChengzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chengzu, "field 'llChengzu' and method 'onViewClicked'");
    target.llChengzu = Utils.castView(view, R.id.ll_chengzu, "field 'llChengzu'", LinearLayout.class);
    llChengzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab layouts and pagers are bound per section; pairing each tab layout with its pager is
    // left to the activity.
    target.tabChuzu = Utils.findRequiredViewAsType(source, R.id.tab_chuzu, "field 'tabChuzu'", SlidingTabLayout.class);
    target.tabChengzu = Utils.findRequiredViewAsType(source, R.id.tab_chengzu, "field 'tabChengzu'", SlidingTabLayout.class);
    target.vpChuzu = Utils.findRequiredViewAsType(source, R.id.vp_chuzu, "field 'vpChuzu'", ViewPager.class);
    target.vpChengzu = Utils.findRequiredViewAsType(source, R.id.vp_chengzu, "field 'vpChengzu'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a further unbind() fails at the null check above.
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.viewChuzu = null;
    target.tvChuzu = null;
    target.llChuzu = null;
    target.viewChengzu = null;
    target.tvChengzu = null;
    target.llChengzu = null;
    target.tabChuzu = null;
    target.tabChengzu = null;
    target.vpChuzu = null;
    target.vpChengzu = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    // Listeners are cleared after the fields are nulled; this works because the *View fields keep
    // their own references.
    llChuzuView.setOnClickListener(null);
    llChuzuView = null;
    llChengzuView.setOnClickListener(null);
    llChengzuView = null;
  }
}
