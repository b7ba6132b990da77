/*
 * Connects GroupMemberSearch's annotated fields to its layout views and routes taps on the close
 * and search/cancel buttons to onViewClicked through debouncing listeners. The constructor fills
 * every field from the given root view. unbind nulls them, detaches both listeners and throws if
 * the bindings were already cleared.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

public class GroupMemberSearch_ViewBinding implements Unbinder {
  private GroupMemberSearch target;

  private View viewBtnClose;

  private View viewBtnCancle;

  public GroupMemberSearch_ViewBinding(GroupMemberSearch target) {
    // The single-argument form searches the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberSearch_ViewBinding(final GroupMemberSearch target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout.
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    // The clickable views are also kept here so unbind can remove their listeners.
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    GroupMemberSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelect = null;
    target.btnClose = null;
    target.btnCancle = null;
    target.llTopbar = null;
    target.progress = null;
    target.rvMembers = null;

    // Removing the listeners drops the references they hold to the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
  }
}
