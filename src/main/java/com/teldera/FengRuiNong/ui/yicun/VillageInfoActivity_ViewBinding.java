/*
 * Assigns VillageInfoActivity's top-left button, title, pager and tab strip by id, and sends
 * clicks on the button to onViewClicked. That handler takes no view because only this one button
 * is wired. unbind nulls the fields and removes the click listener, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class VillageInfoActivity_ViewBinding implements Unbinder {
  private VillageInfoActivity target;

  private View btnTopLeftView;

  public VillageInfoActivity_ViewBinding(VillageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillageInfoActivity_ViewBinding(final VillageInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // FancyButton, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    VillageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.vp = null;
    target.tab = null;

    // Detaching the listener drops its hold on the activity, which it keeps through the final
    // target parameter.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
