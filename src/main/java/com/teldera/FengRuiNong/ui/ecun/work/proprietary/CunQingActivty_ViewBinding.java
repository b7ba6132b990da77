/*
 * Binds the back button, title and list of CunQingActivty to its fields. Clicks on the back button
 * go, debounced, to onViewClicked. unbind clears them once and throws on a second call.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CunQingActivty_ViewBinding implements Unbinder {
  private CunQingActivty target;

  private View btnTopLeftView;

  @UiThread
  public CunQingActivty_ViewBinding(CunQingActivty target) {
    // Takes the decor view as the root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CunQingActivty_ViewBinding(final CunQingActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCunqing = Utils.findRequiredViewAsType(source, R.id.rv_cunqing, "field 'rvCunqing'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CunQingActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvCunqing = null;

    // Removing the listener means the button no longer calls into the released activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
