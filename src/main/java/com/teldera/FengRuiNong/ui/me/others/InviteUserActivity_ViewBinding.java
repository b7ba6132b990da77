/*
 * Binds an InviteUserActivity to its layout. The two-argument constructor finds each required view
 * by id in the source view, casts it and stores it in the activity's fields. It routes clicks on
 * both top buttons to onViewClicked(View), which switches on the view id. unbind nulls those
 * fields and removes both listeners, and a second call throws. The one-argument constructor
 * searches the window's decor view, so setContentView must have run.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class InviteUserActivity_ViewBinding implements Unbinder {
  private InviteUserActivity target;

  /**
   * Saved so unbind can clear this listener after the activity's field is gone.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Both listeners forward the clicked view, which lets the activity's handler tell the two
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view local is reassigned here, so the earlier button's reference survives only in
    // btnTopLeftView.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if ed_number is missing or is not an EditText.
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserActivity target = this.target;
    // A repeat call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edNumber = null;

    // Listeners are detached so later clicks cannot reach the unbound activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
