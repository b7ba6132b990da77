/*
 * Connects PovertyTeamActivity's fields to views found by id under a root view, and sends clicks
 * on the top-left button to onViewClicked. The constructor fills every field and throws if a
 * required view is missing or has the wrong type. unbind clears the fields and the click listener,
 * and it can run only once.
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

public class PovertyTeamActivity_ViewBinding implements Unbinder {
  private PovertyTeamActivity target;

  /**
   * Keeps the clickable button so that unbind can still remove its listener after the activity's
   * field has been set to null.
   */
  private View view7f0a0139;

  public PovertyTeamActivity_ViewBinding(PovertyTeamActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PovertyTeamActivity_ViewBinding(final PovertyTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so finish is
    // not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    target.nodataMember = Utils.findRequiredView(source, R.id.nodata_member, "field 'nodataMember'");
  }

  @Override
  public void unbind() {
    PovertyTeamActivity target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rlTopbar = null;
    target.tvDes = null;
    target.rvTeam = null;
    target.nodataMember = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
