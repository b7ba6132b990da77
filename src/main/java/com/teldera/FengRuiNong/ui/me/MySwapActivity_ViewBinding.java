/*
 * Binds MySwapActivity's pager, title, tab strip and top-left button by id from a root view and
 * wires the button to onViewClicked; unbind clears every field and detaches the listener.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MySwapActivity_ViewBinding implements Unbinder {
  private MySwapActivity target;

  private View btnTopLeftView;

  public MySwapActivity_ViewBinding(MySwapActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MySwapActivity_ViewBinding(final MySwapActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and kept in btnTopLeftView so unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Debounced, so a quick double tap reaches onViewClicked and finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MySwapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.vp = null;
    target.tvTitle = null;
    target.tab = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
