/*
 * Binds DangZhiBuActivity to its layout with ButterKnife. The constructor looks up each view field
 * by id and routes clicks on the back button to onViewClicked. unbind reverses both steps: it
 * nulls every bound field and removes the listener. The one-argument constructor searches from the
 * window's decor view, so it works only after the layout has been set.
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

public class DangZhiBuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks these bindings as already released.
   */
  private DangZhiBuActivity target;

  /**
   * Kept only so that unbind can detach the listener it set here.
   */
  private View btnTopLeftView;

  @UiThread
  public DangZhiBuActivity_ViewBinding(DangZhiBuActivity target) {
    // Uses the decor view as the search root, so the whole window content is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangZhiBuActivity_ViewBinding(final DangZhiBuActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first and then cast, because the raw view is also needed to attach the
    // click listener and to store for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one tap
    // causes one finish call.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DangZhiBuActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rvCunweihui = null;
    target.rvMembers = null;
    target.tvLeaderName = null;
    target.tvGaikuang = null;
    target.rvWall = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
