/*
 * Binds the flow screen's views to MyFlowActivity and wires the top-left button's click to its
 * onViewClicked method. Construction looks up each required view in the source view, casts it to
 * the declared type and stores it in the activity's field. unbind later clears those fields and
 * detaches the click listener.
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

public class MyFlowActivity_ViewBinding implements Unbinder {
  private MyFlowActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the top-left button.
   */
  private View view7f0a0139;

  public MyFlowActivity_ViewBinding(MyFlowActivity target) {
    // With no source view given, it searches from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyFlowActivity_ViewBinding(final MyFlowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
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
    MyFlowActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.vp = null;
    target.tvTitle = null;
    target.tab = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
