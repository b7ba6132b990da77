/*
 * Connects RentActivity's annotated fields to the views in its layout and sends clicks on the back
 * button, both headers and the publish button to onViewClicked. The constructor looks up every
 * view and fails with an error naming the field when an id is missing or has the wrong type.
 * unbind clears those fields and detaches the four click listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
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

  /**
   * References to the four clickable views are kept so that unbind can remove their listeners.
   */
  private View btnTopLeftView;
  private View llChuzuView;
  private View llChengzuView;
  private View btnTopRightView;

  @UiThread
  public RentActivity_ViewBinding(RentActivity target) {
    // With no root given, lookups start from the activity window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewChuzu = Utils.findRequiredView(source, R.id.view_chuzu, "field 'viewChuzu'");
    target.tvChuzu = Utils.findRequiredViewAsType(source, R.id.tv_chuzu, "field 'tvChuzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chuzu, "field 'llChuzu' and method 'onViewClicked'");
    target.llChuzu = Utils.castView(view, R.id.ll_chuzu, "field 'llChuzu'", LinearLayout.class);
    llChuzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewChengzu = Utils.findRequiredView(source, R.id.view_chengzu, "field 'viewChengzu'");
    target.tvChengzu = Utils.findRequiredViewAsType(source, R.id.tv_chengzu, "field 'tvChengzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chengzu, "field 'llChengzu' and method 'onViewClicked'");
    target.llChengzu = Utils.castView(view, R.id.ll_chengzu, "field 'llChengzu'", LinearLayout.class);
    llChengzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabChuzu = Utils.findRequiredViewAsType(source, R.id.tab_chuzu, "field 'tabChuzu'", SlidingTabLayout.class);
    target.tabChengzu = Utils.findRequiredViewAsType(source, R.id.tab_chengzu, "field 'tabChengzu'", SlidingTabLayout.class);
    target.vpChuzu = Utils.findRequiredViewAsType(source, R.id.vp_chuzu, "field 'vpChuzu'", ViewPager.class);
    target.vpChengzu = Utils.findRequiredViewAsType(source, R.id.vp_chengzu, "field 'vpChengzu'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.btnTopRight = null;

    // Listeners are removed so the views no longer call back into the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llChuzuView.setOnClickListener(null);
    llChuzuView = null;
    llChengzuView.setOnClickListener(null);
    llChengzuView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
