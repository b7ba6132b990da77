/*
 * Connects GroupMemberSearch's view fields and click handler to its layout, and undoes that on
 * unbind. The constructor looks up each required id under a root view and assigns it to the
 * activity's field. For the three clickable views it also installs a debouncing listener that
 * forwards to onViewClicked. It keeps its own references to those three views so unbind can detach
 * their listeners after the activity fields are nulled.
 */
package com.teldera.FengRuiNong.ui.swap.all;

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

  private View btnSelectView;
  private View btnCloseView;
  private View tvCancleView;

  @UiThread
  public GroupMemberSearch_ViewBinding(GroupMemberSearch target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberSearch_ViewBinding(final GroupMemberSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain each bound id;
    // btnSelect stays a plain View, while btnClose and tvCancle are cast to their declared types.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = view;
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSearch target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelect = null;
    target.edSelect = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llTopbar = null;
    target.rvVideo = null;
    target.progress = null;

    // Listeners are removed through the saved views because the activity fields were just set to
    // null.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
