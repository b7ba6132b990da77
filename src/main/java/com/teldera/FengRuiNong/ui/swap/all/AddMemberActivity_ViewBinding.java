/*
 * Finds AddMemberActivity's views under a root view and stores them in the activity's annotated
 * fields. Both title-bar buttons send their clicks to onViewClicked. The list, index bar and
 * centre letter are only looked up, with no listeners attached. unbind nulls every bound field,
 * detaches the two click listeners and may run only once. A missing id in activity_add_member
 * makes the lookup throw.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.QuickIndexBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind to mark the binding as cleared.
   */
  private AddMemberActivity target;

  /**
   * The left-button view, held so unbind can remove its click listener.
   */
  private View view2131230892;

  /**
   * The right-button view, held for the same reason.
   */
  private View view2131230893;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Relies on setContentView having run, since the views are searched under the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view2131230892 = view;
    // Rapid repeat taps are filtered before the click reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are typed lookups only, and the activity attaches their listeners itself
    // in initView.
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvUsers = null;
    target.bar = null;
    target.tvCenter = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
