/*
 * Fills GridStatisticalLogActivity's annotated view fields from views under a root view and routes
 * top-left button clicks to onViewClicked. unbind undoes both steps. Each required lookup throws
 * an exception naming the field if the id is absent, and the typed lookups also throw if the view
 * has the wrong class, so a layout mismatch fails at bind time rather than later.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class GridStatisticalLogActivity_ViewBinding implements Unbinder {
  private GridStatisticalLogActivity target;

  /**
   * Holds the top-left button apart from target's field so unbind can still remove its listener
   * after that field is set to null.
   */
  private View view7f0a0139;

  public GridStatisticalLogActivity_ViewBinding(GridStatisticalLogActivity target) {
    // An activity binds against its window's decor view, so every id in the content layout is
    // reachable from that root.
    this(target, target.getWindow().getDecorView());
  }

  public GridStatisticalLogActivity_ViewBinding(final GridStatisticalLogActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has run
    // again after the first one. A quick double tap therefore calls onViewClicked, and so finish,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    GridStatisticalLogActivity target = this.target;
    // unbind works once. The first call sets target to null, so any later call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.vp = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.tab = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
