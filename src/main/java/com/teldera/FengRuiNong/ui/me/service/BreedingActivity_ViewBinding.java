/*
 * Wires BreedingActivity's annotated fields and click handler to views found under a given root.
 * The constructor looks up each required view, assigns it to the activity field, and attaches to
 * both title-bar buttons a debouncing listener that forwards to onViewClicked. Unbind reverses
 * this by nulling the fields and detaching those listeners, and holds the target only until then.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class BreedingActivity_ViewBinding implements Unbinder {
  private BreedingActivity target;

  private View btnTopLeftView;
  private View btnTopRightView;

  @UiThread
  public BreedingActivity_ViewBinding(BreedingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreedingActivity_ViewBinding(final BreedingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the view is kept so unbind can
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, which damps rapid repeat taps on either button.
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
    target.edBreedcount = Utils.findRequiredViewAsType(source, R.id.ed_breedcount, "field 'edBreedcount'", EditText.class);
    target.edSpace = Utils.findRequiredViewAsType(source, R.id.ed_space, "field 'edSpace'", EditText.class);
    target.edFeed = Utils.findRequiredViewAsType(source, R.id.ed_feed, "field 'edFeed'", EditText.class);
    target.edBreedtype = Utils.findRequiredViewAsType(source, R.id.ed_breedtype, "field 'edBreedtype'", EditText.class);
    target.edProfit = Utils.findRequiredViewAsType(source, R.id.ed_profit, "field 'edProfit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edBreedcount = null;
    target.edSpace = null;
    target.edFeed = null;
    target.edBreedtype = null;
    target.edProfit = null;

    // Removing the listeners drops the activity reference they hold through the final target
    // captured in the constructor.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
