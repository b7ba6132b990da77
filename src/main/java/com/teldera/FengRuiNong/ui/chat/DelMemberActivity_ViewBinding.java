/*
 * Binds a DelMemberActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. The two top buttons get debounced
 * click listeners, and both forward to onViewClicked. unbind undoes this by nulling the fields and
 * removing the listeners, and it works only once: it clears target and throws if called again.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class DelMemberActivity_ViewBinding implements Unbinder {
  private DelMemberActivity target;

  private View topLeftView;

  private View topRightView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public DelMemberActivity_ViewBinding(DelMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelMemberActivity_ViewBinding(final DelMemberActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error when the id is absent from the layout, so
    // binding stops at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept so that unbind can detach this listener later.
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    DelMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvUsers = null;
    target.bar = null;
    target.tvCenter = null;

    // Clearing the listeners means these views no longer hold a reference back to the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
