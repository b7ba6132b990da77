/*
 * Binds the views of WorkInfoActivity by id and wires the top-left button to the activity's
 * onViewClicked handler; unbind clears the fields and removes that listener. The one-argument
 * constructor searches the activity's whole window for the views.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.sunfusheng.marqueeview.MarqueeView;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this button.
   */
  private View btnTopLeftView;

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoActivity_ViewBinding(final WorkInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // A debouncing listener ignores rapid repeat clicks, so quick taps on the button run
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tab = null;
    target.vp = null;
    target.ivTop = null;
    target.marqueeView = null;

    // Removing the listener drops its reference to target, so the button no longer holds the
    // activity after unbind.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
