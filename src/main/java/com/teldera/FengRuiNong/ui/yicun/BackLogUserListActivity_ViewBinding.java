/*
 * Assigns the activity's back button, title and member list by id; a click on the back button
 * calls onViewClicked, which finishes the screen. unbind clears these fields and removes the
 * listener.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class BackLogUserListActivity_ViewBinding implements Unbinder {
  private BackLogUserListActivity target;

  private View btnTopLeftView;

  /**
   * Binding an activity searches its whole window through the decor view, so the ids may sit
   * anywhere in the content layout.
   */
  public BackLogUserListActivity_ViewBinding(BackLogUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackLogUserListActivity_ViewBinding(final BackLogUserListActivity target, View source) {
    this.target = target;

    View view;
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
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BackLogUserListActivity target = this.target;
    // target is nulled on the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvMembers = null;

    // The button view is kept in btnTopLeftView so its listener can still be removed after the
    // target's fields are nulled.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
