/*
 * Binds the swap screen's pager, top bar and tab strip into ExpertSwapActivity and sends
 * back-button taps to onViewClicked. The constructor finds and type-checks each view. unbind
 * clears every bound field and the one listener, and throws if it is called a second time.
 */
package com.teldera.FengRuiNong.ui.main;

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

public class ExpertSwapActivity_ViewBinding implements Unbinder {
  private ExpertSwapActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View topLeftView;

  public ExpertSwapActivity_ViewBinding(ExpertSwapActivity target) {
    // Uses the decor view as root, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertSwapActivity_ViewBinding(final ExpertSwapActivity target, View source) {
    this.target = target;

    View view;
    // Fails if vp is missing or is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // Debounced, so rapid repeat taps are suppressed before the activity finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right button is bound as a field only; no click handler is attached to it.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    ExpertSwapActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.tab = null;

    // Detaching the listener removes its hold on the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
