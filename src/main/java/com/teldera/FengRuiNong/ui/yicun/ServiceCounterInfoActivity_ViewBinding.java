/*
 * Connects ServiceCounterInfoActivity to its views: it fills the four view fields by id and makes
 * btn_top_left call onViewClicked through a debouncing listener, and unbind clears the fields and
 * that listener.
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

public class ServiceCounterInfoActivity_ViewBinding implements Unbinder {
  private ServiceCounterInfoActivity target;

  private View btnTopLeftView;

  /**
   * The one-argument form searches the activity window's decor view, so any view in the content
   * layout can be found.
   */
  public ServiceCounterInfoActivity_ViewBinding(ServiceCounterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCounterInfoActivity_ViewBinding(final ServiceCounterInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the message names both for the
    // error thrown if the id is missing.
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
    ServiceCounterInfoActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.vp = null;
    target.tab = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
