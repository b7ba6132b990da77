/*
 * Wires UserListActivity's four view fields to views in its window and sends clicks on the back
 * button to onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor does the lookups and sets the listener. unbind nulls the fields,
 * removes the click listener and drops the stored button reference.
 */
package com.teldera.FengRuiNong.ui.publicc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserListActivity_ViewBinding implements Unbinder {
  private UserListActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's fields have been nulled.
   */
  private View btnTopLeftView;

  public UserListActivity_ViewBinding(UserListActivity target) {
    // Lookups need the layout already set, and onCreate calls ButterKnife.bind only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    this.target = target;

    View view;
    // The back button is required because it backs both a field and a click method; a missing id
    // fails here.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener ignores a second click that comes before the first one's reset has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on because onViewClicked here takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserListActivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvFans = null;
    target.refreshLayout = null;

    // Removing the listener stops the button from keeping a reference to the activity through its
    // click handler.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
