/*
 * Looks up each of the activity's views by id, stores them in its fields and routes their clicks
 * to its handlers, following ButterKnife's generated binding pattern. The constructor finds each
 * required view and casts it to the field's type. For clickable ids it also keeps the view in this
 * class and attaches a debounced listener that calls onViewClicked. unbind later clears the
 * activity's fields and detaches those listeners, and it can run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.gcssloop.widget.RCRelativeLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Keeps its own references only to views with click handlers, so that unbind can remove their
 * listeners; views bound only to fields are not kept here.
 */
public class GridWorkStatisticalPatrolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GridWorkStatisticalPatrolActivity target;

  private View btnMonth;

  private View btnYear;

  private View btnTime;

  private View btnFilter;

  private View llSearchButton;

  private View btnClose;

  private View tvCancle;

  private View btnTopLeft;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public GridWorkStatisticalPatrolActivity_ViewBinding(
      GridWorkStatisticalPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridWorkStatisticalPatrolActivity_ViewBinding(
      final GridWorkStatisticalPatrolActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: first it is found, then cast into the field, then stored here,
    // then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onViewClicked'");
    target.btnMonth = Utils.castView(view, R.id.btn_month, "field 'btnMonth'", FancyButton.class);
    btnMonth = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // current one has been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_year, "field 'btnYear' and method 'onViewClicked'");
    target.btnYear = Utils.castView(view, R.id.btn_year, "field 'btnYear'", FancyButton.class);
    btnYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    btnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
    btnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_button, "field 'llSearchButton' and method 'onViewClicked'");
    target.llSearchButton = Utils.castView(view, R.id.ll_search_button, "field 'llSearchButton'", LinearLayout.class);
    llSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rcSearch'", RCRelativeLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Bound as a plain View with no cast, matching the field's type.
    target.viewArrow = Utils.findRequiredView(source, R.id.view_arrow, "field 'viewArrow'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // btn_top_left has no field, only a listener; it calls the no-argument onViewClicked overload,
    // which finishes the activity.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the target first, so the check above catches a repeat call, then nulls the fields, then
   * detaches and drops the retained views.
   */
  @Override
  public void unbind() {
    GridWorkStatisticalPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields would get null.
    target.tvTitle = null;
    target.btnMonth = null;
    target.btnYear = null;
    target.rvList = null;
    target.btnTime = null;
    target.btnFilter = null;
    target.llSearchButton = null;
    target.rcSearch = null;
    target.edSearch = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llSearch = null;
    target.viewArrow = null;
    target.progress = null;
    target.rlTopbar = null;
    target.llTop = null;

    // Removing the listeners stops clicks from reaching the activity once it has been unbound.
    btnMonth.setOnClickListener(null);
    btnMonth = null;
    btnYear.setOnClickListener(null);
    btnYear = null;
    btnTime.setOnClickListener(null);
    btnTime = null;
    btnFilter.setOnClickListener(null);
    btnFilter = null;
    llSearchButton.setOnClickListener(null);
    llSearchButton = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
    tvCancle.setOnClickListener(null);
    tvCancle = null;
    btnTopLeft.setOnClickListener(null);
    btnTopLeft = null;
  }
}
