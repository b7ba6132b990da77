/*
 * Wires a PatrolTrackActivity's views and click handlers from a root view, and undoes that wiring
 * on unbind. The constructor looks up each required view by id and stores it into the matching
 * activity field. It attaches debouncing click listeners to the top-left and top-right buttons,
 * and both forward to the activity's onViewClicked(View), which has to tell them apart by view id.
 * The button views are also kept in this object's own fields so unbind can detach their listeners
 * after the activity fields are nulled; unbind may run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PatrolTrackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PatrolTrackActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also handed to the activity as
   * btnTopRight.
   */
  private View btnTopRightView;

  /**
   * The top-left button is bound for its click only, with no activity field, so this reference is
   * the sole handle unbind has for removing its listener.
   */
  private View btnTopLeftView;

  public PatrolTrackActivity_ViewBinding(PatrolTrackActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolTrackActivity_ViewBinding(final PatrolTrackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of another
    // type, so a layout that drops one of these ids fails at bind time.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
    // Looked up once and used both for the field cast and for the listener below.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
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
    PatrolTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind hits the exception above instead of
    // touching released fields.
    this.target = null;

    target.mapview = null;
    target.tvTitle = null;
    target.viewMark = null;
    target.tvDistance = null;
    target.tvDate = null;
    target.tvWendu = null;
    target.tvShidu = null;
    target.btnTopRight = null;
    target.rlTopbar = null;

    // Removing the listeners drops the anonymous classes' reference to the released activity.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
