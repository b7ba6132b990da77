/*
 * Connects CunWeiHuiActivity's annotated fields to views looked up by id, and sends top-left
 * clicks to onViewClicked through a debouncing listener. unbind reverses this once by nulling the
 * fields and removing the listener.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CunWeiHuiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null marks the binding as already released.
   */
  private CunWeiHuiActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View btnTopLeftView;

  /**
   * Uses the window's decor view as the source, so lookups span the whole layout.
   */
  @UiThread
  public CunWeiHuiActivity_ViewBinding(CunWeiHuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CunWeiHuiActivity_ViewBinding(final CunWeiHuiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_top_left is missing. The description string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Repeated rapid clicks are filtered before onViewClicked runs, which calls finish.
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
    target.tvMubiao = Utils.findRequiredViewAsType(source, R.id.tv_mubiao, "field 'tvMubiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CunWeiHuiActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rvCunweihui = null;
    target.rvMembers = null;
    target.tvLeaderName = null;
    target.tvGaikuang = null;
    target.tvMubiao = null;

    // Removing the listener leaves no click path from the button back to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
