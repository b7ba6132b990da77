/*
 * Binds DiaryInfoActivity's views by id, wires the back and delete buttons to onViewClicked, and
 * unbind reverses it. btnTopRight and rlTopbar are bound as plain fields with no listener,
 * matching the two ids in the activity's @OnClick. view7f0a0139 and view7f0a00ed keep the two
 * clickable views so their listeners can be removed later.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class DiaryInfoActivity_ViewBinding implements Unbinder {
  private DiaryInfoActivity target;

  private View view7f0a0139;

  private View view7f0a00ed;

  public DiaryInfoActivity_ViewBinding(DiaryInfoActivity target) {
    // The decor view serves as the root for every id lookup, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryInfoActivity_ViewBinding(final DiaryInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound for field access only; taps here are not routed to onViewClicked.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvDtitle = Utils.findRequiredViewAsType(source, R.id.tv_dtitle, "field 'tvDtitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Delete taps reach onViewClicked, which opens the confirmation dialog rather than deleting
    // directly.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiaryInfoActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.tvDtitle = null;
    target.tvContent = null;
    target.btnDelete = null;
    target.rvPic = null;

    // Only the two views that got listeners need them cleared.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}
