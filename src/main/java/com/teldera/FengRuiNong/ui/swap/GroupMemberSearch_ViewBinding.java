/*
 * Connects GroupMemberSearch's seven view fields to views found by id. Clicks on the search icon,
 * the clear button and the cancel/search label go to its onViewClicked(View). All lookups run once
 * in the constructor, under the decor view when only the activity is given. unbind clears those
 * fields and removes the three listeners, and a second unbind throws.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class GroupMemberSearch_ViewBinding implements Unbinder {
  private GroupMemberSearch target;

  /**
   * Clickable views are held here so unbind can still reach them after the target's fields are
   * nulled.
   */
  private View btnSelectView;
  private View btnCloseView;
  private View tvCancleView;

  @UiThread
  public GroupMemberSearch_ViewBinding(GroupMemberSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberSearch_ViewBinding(final GroupMemberSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    // Stored as a plain View with no cast, since the target field is typed View.
    target.btnSelect = view;
    btnSelectView = view;
    // Clicks pass through a debouncing listener, so repeated taps that arrive before it re-enables
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top bar, list and progress layout get no listener, so unbind only nulls them.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSearch target = this.target;
    // Fails fast on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelect = null;
    target.edSelect = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llTopbar = null;
    target.rvVideo = null;
    target.progress = null;

    // Listeners are detached so the views no longer hold the activity captured by the anonymous
    // listeners.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
