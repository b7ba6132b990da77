/*
 * Connects the ButterKnife-annotated fields of PartyBranchActivity to views in its layout, and
 * clears them again. The one-argument constructor uses the window's decor view as the root and
 * delegates to the two-argument one. That constructor looks up each id, casts the view to the
 * field's type, stores it in the target and wires the back button to onViewClicked. unbind nulls
 * every field and detaches the listener, and it may run only once per binding.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.lihang.ShadowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PartyBranchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private PartyBranchActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnTopLeftView;

  public PartyBranchActivity_ViewBinding(PartyBranchActivity target) {
    // The window's decor view is the root, so setContentView must already have run or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PartyBranchActivity_ViewBinding(final PartyBranchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rvCunweihui = Utils.findRequiredViewAsType(source, R.id.rv_cunweihui, "field 'rvCunweihui'", RecyclerView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    target.tvGaikuang = Utils.findRequiredViewAsType(source, R.id.tv_gaikuang, "field 'tvGaikuang'", TextView.class);
    target.rvWall = Utils.findRequiredViewAsType(source, R.id.rv_wall, "field 'rvWall'", RecyclerView.class);
    // The two placeholders are bound as plain View, so no cast is needed.
    target.nodataWall = Utils.findRequiredView(source, R.id.nodata_wall, "field 'nodataWall'");
    target.nodataMember = Utils.findRequiredView(source, R.id.nodata_member, "field 'nodataMember'");
    target.goneView = Utils.findRequiredViewAsType(source, R.id.gone_view, "field 'goneView'", NestedScrollView.class);
    target.tvLeaderJob = Utils.findRequiredViewAsType(source, R.id.tv_leader_job, "field 'tvLeaderJob'", TextView.class);
    target.llLeader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'llLeader'", ShadowLayout.class);
    target.llWall = Utils.findRequiredViewAsType(source, R.id.ll_wall, "field 'llWall'", ShadowLayout.class);
    target.llGaikuang = Utils.findRequiredViewAsType(source, R.id.ll_gaikuang, "field 'llGaikuang'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    PartyBranchActivity target = this.target;
    // A second unbind call throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call.
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rvCunweihui = null;
    target.rvMembers = null;
    target.tvLeaderName = null;
    target.tvGaikuang = null;
    target.rvWall = null;
    target.nodataWall = null;
    target.nodataMember = null;
    target.goneView = null;
    target.tvLeaderJob = null;
    target.llLeader = null;
    target.llWall = null;
    target.llGaikuang = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
