/*
 * Connects GroupFragment's list, placeholder, count, panels and shadow layout to views under the
 * root passed in. Only the create-group row gets a click listener, and it calls the no-argument
 * onViewClicked. There is no constructor that takes only the target, so the caller must supply the
 * root, as GroupFragment does with its inflated rootView. unbind nulls the fields and that
 * listener, and throws if the bindings are already cleared.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.lihang.ShadowLayout;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  private View llCreateGroupView;

  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    target.rvGroups = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'rvGroups'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_create_group, "field 'llCreateGroup' and method 'onViewClicked'");
    target.llCreateGroup = Utils.castView(view, R.id.ll_create_group, "field 'llCreateGroup'", LinearLayout.class);
    // Kept so unbind can detach the listener after the fragment's field is nulled.
    llCreateGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slCreate = Utils.findRequiredViewAsType(source, R.id.sl_create, "field 'slCreate'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroups = null;
    target.noData = null;
    target.tvCount = null;
    target.llGroup = null;
    target.llCreateGroup = null;
    target.slCreate = null;

    // Only one listener was set, so only this view needs clearing.
    llCreateGroupView.setOnClickListener(null);
    llCreateGroupView = null;
  }
}
