/*
 * Connects VillageCommitteeActivity's fields to views looked up under a source view. The
 * one-argument constructor uses the window's decor view as that source. Every lookup is required
 * and fails with an exception naming the field when its id is absent. The back button's view is
 * also kept here, so unbind can detach its listener after the activity's fields are cleared.
 * unbind may be called only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds VillageCommitteeActivity's views and its back-button click; unbind reverses it.
 */
public class VillageCommitteeActivity_ViewBinding implements Unbinder {
  private VillageCommitteeActivity target;

  private View btnTopLeftView;

  public VillageCommitteeActivity_ViewBinding(VillageCommitteeActivity target) {
    // The decor view is the window's root, so it finds ids of whatever layout setContentView
    // installed. The activity binds only after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public VillageCommitteeActivity_ViewBinding(final VillageCommitteeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept because unbind needs this view after target.btnTopLeft is set to null.
    btnTopLeftView = view;
    // This listener type ignores a click that comes right after another, so a quick double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.goneView = Utils.findRequiredViewAsType(source, R.id.gone_view, "field 'goneView'", NestedScrollView.class);
    target.llLeader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    target.tvLeaderJob = Utils.findRequiredViewAsType(source, R.id.tv_leader_job, "field 'tvLeaderJob'", TextView.class);
    target.rvCunweihui = Utils.findRequiredViewAsType(source, R.id.rv_cunweihui, "field 'rvCunweihui'", RecyclerView.class);
    target.tvGaikuang = Utils.findRequiredViewAsType(source, R.id.tv_gaikuang, "field 'tvGaikuang'", TextView.class);
    target.tvMubiao = Utils.findRequiredViewAsType(source, R.id.tv_mubiao, "field 'tvMubiao'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    // Looked up as a plain View with no cast, matching the field's type.
    target.nodataMember = Utils.findRequiredView(source, R.id.nodata_member, "field 'nodataMember'");
  }

  @Override
  public void unbind() {
    VillageCommitteeActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.goneView = null;
    target.llLeader = null;
    target.ivHead = null;
    target.tvLeaderName = null;
    target.tvLeaderJob = null;
    target.rvCunweihui = null;
    target.tvGaikuang = null;
    target.tvMubiao = null;
    target.rvMembers = null;
    target.nodataMember = null;

    // Removing the listener drops the anonymous class's hold on the activity it captured as
    // target.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
