/*
 * Binds BackLogActivity's tab strip, pager and top-right button from its layout and sends taps on
 * both top buttons to the same onViewClicked, which tells them apart by view id. btn_top_left has
 * no field in the activity, so its view is held only here. unbind nulls the three fields, detaches
 * both listeners and throws IllegalStateException when called a second time.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class BackLogActivity_ViewBinding implements Unbinder {
  private BackLogActivity target;

  private View btnTopRightView;
  private View btnTopLeftView;

  /**
   * The decor view is the search root, so views are found only after setContentView has run.
   */
  public BackLogActivity_ViewBinding(BackLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackLogActivity_ViewBinding(final BackLogActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The top-right view is looked up once, cast into btnTopRight and given the click listener, so
    // one id serves both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view is handed on, so onViewClicked can switch on btn_top_left's id.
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
    BackLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the views are touched.
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.btnTopRight = null;

    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
