/*
 * View binding for ActivitySelectLook. The constructor finds each annotated view inside the source
 * view, casts it and stores it in the activity's fields. It attaches debouncing click listeners
 * that send the three clickable views to onViewClicked. unbind clears those fields, detaches the
 * listeners and may be called only once per binding.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ActivitySelectLook_ViewBinding implements Unbinder {
  private ActivitySelectLook target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnTopLeftView;
  private View llAllView;
  private View llBufenView;

  @UiThread
  public ActivitySelectLook_ViewBinding(ActivitySelectLook target) {
    // The one-argument form searches the whole window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectLook_ViewBinding(final ActivitySelectLook target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, which
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not set a result and
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewAll and viewBufen are only bound and get no click listener; the enclosing LinearLayouts
    // take the taps.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBufen = Utils.findRequiredView(source, R.id.view_bufen, "field 'viewBufen'");
    view = Utils.findRequiredView(source, R.id.ll_bufen, "field 'llBufen' and method 'onViewClicked'");
    target.llBufen = Utils.castView(view, R.id.ll_bufen, "field 'llBufen'", LinearLayout.class);
    llBufenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts the view in one step, because tvTitle has no click handler and needs no
    // stored view reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectLook target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call reaches the guard above.
    this.target = null;

    target.btnTopLeft = null;
    target.viewAll = null;
    target.llAll = null;
    target.viewBufen = null;
    target.llBufen = null;
    target.tvTitle = null;

    // The listeners are removed so the views no longer point back to the activity through the
    // anonymous listener classes.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llBufenView.setOnClickListener(null);
    llBufenView = null;
  }
}
