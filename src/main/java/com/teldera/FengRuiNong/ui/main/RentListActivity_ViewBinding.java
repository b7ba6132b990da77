/*
 * Looks up RentListActivity's views by resource id, stores them in its fields, and sends clicks on
 * four of them to its onViewClicked method. The one-argument constructor passes the window's decor
 * view to the two-argument one, which does every lookup, so it can only succeed once the
 * activity's content view is set. unbind reverses the work: it clears the activity's eleven
 * fields, removes the four click listeners and drops the saved views. A second unbind call throws.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RentListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. A null here marks bindings that unbind has already cleared.
   */
  private RentListActivity target;

  /**
   * view7f0a0139 keeps the top-left button as a plain View. unbind can then remove its listener
   * after the activity's own field has been nulled.
   */
  private View view7f0a0139;

  private View view7f0a036a;

  private View view7f0a0369;

  private View view7f0a013a;

  @UiThread
  public RentListActivity_ViewBinding(RentListActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout,
    // including the title bar, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentListActivity_ViewBinding(final RentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // viewChuzu is bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewChuzu = Utils.findRequiredView(source, R.id.view_chuzu, "field 'viewChuzu'");
    target.tvChuzu = Utils.findRequiredViewAsType(source, R.id.tv_chuzu, "field 'tvChuzu'", TextView.class);
    // ll_chuzu shares the same onViewClicked handler as the top buttons, and the activity tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_chuzu, "field 'llChuzu' and method 'onViewClicked'");
    target.llChuzu = Utils.castView(view, R.id.ll_chuzu, "field 'llChuzu'", LinearLayout.class);
    view7f0a036a = view;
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
    view7f0a0369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view7f0a013a = view;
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
    RentListActivity target = this.target;
    // The check runs before any field is touched, so a repeated call fails at once instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tab = null;
    target.pager = null;
    target.viewChuzu = null;
    target.tvChuzu = null;
    target.llChuzu = null;
    target.viewChengzu = null;
    target.tvChengzu = null;
    target.llChengzu = null;
    target.btnTopRight = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a036a.setOnClickListener(null);
    view7f0a036a = null;
    view7f0a0369.setOnClickListener(null);
    view7f0a0369 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
