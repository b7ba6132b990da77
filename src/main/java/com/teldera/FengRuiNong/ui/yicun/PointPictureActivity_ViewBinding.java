/*
 * Looks up each view PointPictureActivity needs by id inside a root view and stores it in the
 * activity's matching field. It also attaches debounced click listeners to the two buttons. The
 * one-argument constructor searches the activity's whole window, and the two-argument one searches
 * any root it is given. The listener views are kept in fields of their own, so unbind() can still
 * detach the listeners after it has cleared the activity's fields.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds PointPictureActivity's views into its fields and sends the back and submit clicks to its
 * single onViewClicked, which tells them apart by view id. unbind() reverses this.
 */
public class PointPictureActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the bindings as cleared.
   */
  private PointPictureActivity target;

  /**
   * Kept apart from target.btnTopLeft so the listener can still be removed after that field is set
   * to null.
   */
  private View btnTopLeftView;

  private View btnCommitView;

  public PointPictureActivity_ViewBinding(PointPictureActivity target) {
    // The decor view is the root of the activity's window, so this works only after setContentView
    // has put the layout in it.
    this(target, target.getWindow().getDecorView());
  }

  public PointPictureActivity_ViewBinding(final PointPictureActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the field and method if the layout has no such
    // id. castView fails the same way if the view is not a FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // p0 is the clicked view itself, forwarded unchanged to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rvAdd'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    btnCommitView = view;
    // The debouncing listener drops a second click that comes before the main thread re-enables
    // clicks, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointPictureActivity target = this.target;
    // A second unbind() fails here instead of running on with null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rlTopbar = null;
    target.rvAdd = null;
    target.edContent = null;
    target.tvLocation = null;
    target.btnCommit = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
