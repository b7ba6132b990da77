/*
 * Binds MyGridLogActivity's fields to views in the window's decor view, or in a given root, and
 * wires the top-left button to onViewClicked. Each lookup fails with the quoted field name if the
 * id is absent or the view is of the wrong type. The button view is kept in topLeftView so that
 * unbind can remove its listener after the fields are cleared. Calling unbind a second time
 * throws.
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

public class MyGridLogActivity_ViewBinding implements Unbinder {
  private MyGridLogActivity target;

  /**
   * Kept apart from target.btnTopLeft so the listener can still be removed after that field is
   * nulled.
   */
  private View topLeftView;

  public MyGridLogActivity_ViewBinding(MyGridLogActivity target) {
    // The one-argument form searches the whole window, so it can find the views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyGridLogActivity_ViewBinding(MyGridLogActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and cast separately, so the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    MyGridLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.vp = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.tab = null;

    // The listener captures target, so removing it stops the button from keeping a reference to
    // the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
