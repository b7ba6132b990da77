/*
 * Links IntegralUserActivity's button, title, list, index bar and centre label to views by id and
 * sends top-left taps to onViewClicked. unbind clears all of them and detaches the listener. The
 * one-argument constructor uses the window's decor view, so the layout must already be set.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralUserActivity_ViewBinding implements Unbinder {
  private IntegralUserActivity target;

  private View btnTopLeftView;

  @UiThread
  public IntegralUserActivity_ViewBinding(IntegralUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralUserActivity_ViewBinding(IntegralUserActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing or the view is not a FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Repeat taps in quick succession are filtered, so finish is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralUserActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvUser = null;
    target.bar = null;
    target.tvCenter = null;

    // Detaching the listener drops the button's reference to the captured activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
