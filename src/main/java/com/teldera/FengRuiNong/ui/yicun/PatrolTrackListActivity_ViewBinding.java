/*
 * Connects PatrolTrackListActivity's fields to views found under a root view, routes their clicks
 * to the activity, and reverses this in unbind. The three range tabs all call onViewClicked(View),
 * which tells them apart by view id. The top-left button calls the no-argument onViewClicked()
 * instead. Views that carry listeners are kept here too, because unbind nulls the activity fields
 * before it removes those listeners.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PatrolTrackListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state marks the binding as already released.
   */
  private PatrolTrackListActivity target;

  /**
   * Kept for unbind to detach the listener; the same view is also stored into target.llMonth, and
   * the three fields below follow the same pattern.
   */
  private View llMonthView;

  private View llYearView;

  private View llAllView;

  private View btnTopLeftView;

  public PatrolTrackListActivity_ViewBinding(PatrolTrackListActivity target) {
    // Searches from the window decor view, so this constructor only works after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolTrackListActivity_ViewBinding(final PatrolTrackListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A failed required lookup throws an error that quotes the field and method names given here,
    // which shows what the layout lacks.
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch on its id pick the month branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.tvWancheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvBenyueCishu = Utils.findRequiredViewAsType(source, R.id.tv_benyue_cishu, "field 'tvBenyueCishu'", TextView.class);
    target.tvBenyueLicheng = Utils.findRequiredViewAsType(source, R.id.tv_benyue_licheng, "field 'tvBenyueLicheng'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tvLastMonth'", TextView.class);
    // btn_top_left goes to the no-argument overload, so its clicks never reach the tab switch.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btnTopRight and rlTopbar are stored as fields but get no listener here.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    PatrolTrackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llMonth = null;
    target.llYear = null;
    target.llAll = null;
    target.tvLicheng = null;
    target.tvShichang = null;
    target.tvWancheng = null;
    target.rvList = null;
    target.tvBenyueCishu = null;
    target.tvBenyueLicheng = null;
    target.tvLastMonth = null;
    target.btnTopLeft = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvAll = null;

    // Detaching each listener drops the anonymous class's reference to the released activity.
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
