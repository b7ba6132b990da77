/*
 * Connects `PlantingActivity`'s fields and click handler to views in its layout, and undoes that
 * on `unbind`. The constructor looks up each view by id, stores it into the matching activity
 * field, and routes clicks on both title buttons to `onViewClicked`. `unbind` then nulls those
 * fields and removes both listeners. The constructor must run before the activity uses its fields,
 * and `unbind` works only once.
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

public class PlantingActivity_ViewBinding implements Unbinder {
  private PlantingActivity target;

  private View topLeftView;

  private View topRightView;

  @UiThread
  public PlantingActivity_ViewBinding(PlantingActivity target) {
    // With no root view given, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingActivity_ViewBinding(final PlantingActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws with this text naming the field and method when the id is missing,
    // instead of leaving the field null. `castView` then checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so `unbind` can detach this button's listener later.
    topLeftView = view;
    // The debouncing listener can drop a rapid repeat tap before it reaches `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven edit boxes are bound by id and type only and get no listeners, so `unbind` only
    // has to null them.
    target.edSeed = Utils.findRequiredViewAsType(source, R.id.ed_seed, "field 'edSeed'", EditText.class);
    target.edFertilizer = Utils.findRequiredViewAsType(source, R.id.ed_fertilizer, "field 'edFertilizer'", EditText.class);
    target.edLandarea = Utils.findRequiredViewAsType(source, R.id.ed_landarea, "field 'edLandarea'", EditText.class);
    target.edChoicetype = Utils.findRequiredViewAsType(source, R.id.ed_choicetype, "field 'edChoicetype'", EditText.class);
    target.edNature = Utils.findRequiredViewAsType(source, R.id.ed_nature, "field 'edNature'", EditText.class);
    target.edPlanttype = Utils.findRequiredViewAsType(source, R.id.ed_planttype, "field 'edPlanttype'", EditText.class);
    target.edProfit = Utils.findRequiredViewAsType(source, R.id.ed_profit, "field 'edProfit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingActivity target = this.target;
    // A second call throws, since the first call already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edSeed = null;
    target.edFertilizer = null;
    target.edLandarea = null;
    target.edChoicetype = null;
    target.edNature = null;
    target.edPlanttype = null;
    target.edProfit = null;

    // Detaching the listeners drops the references from the buttons back to the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
