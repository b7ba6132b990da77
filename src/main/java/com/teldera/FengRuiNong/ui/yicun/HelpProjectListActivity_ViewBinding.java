/*
 * Binds HelpProjectListActivity's top-bar button, title, list, progress layout and bar to the
 * views with those ids, and forwards taps on the button to onViewClicked. A lookup throws on a
 * missing or mistyped view. unbind nulls everything and is allowed once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HelpProjectListActivity_ViewBinding implements Unbinder {
  private HelpProjectListActivity target;

  private View btnTopLeftView;

  public HelpProjectListActivity_ViewBinding(HelpProjectListActivity target) {
    // Searching from the decor view finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public HelpProjectListActivity_ViewBinding(final HelpProjectListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // This listener ignores repeat taps that arrive within the same frame, so finish is not
    // triggered more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpProjectListActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rv = null;
    target.progress = null;
    target.rlTopbar = null;

    // Clearing the listener breaks the link from the button back to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
