/*
 * Looks up each view of GridWorkActivity's layout by id and stores it in the matching activity
 * field. For clickable views it also keeps the view here so the listener can be removed later.
 * Every lookup is required: a missing id or a view of the wrong class throws IllegalStateException
 * naming the field. The binding must be built after the layout is set and unbound at most once;
 * after unbind the activity's view fields are null.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds GridWorkActivity's views into its fields and sends seven clicks (back and the six job
 * entries) to its single onViewClicked, which tells them apart by view id. unbind() reverses this.
 */
public class GridWorkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private GridWorkActivity target;

  /**
   * One field per clickable view, because unbind nulls the activity's fields before it removes the
   * listeners from these.
   */
  private View btnTopLeftView;

  private View llStartPatrolView;

  private View llPatrolRecordView;

  private View llMyPatrolView;

  private View llWorkLogView;

  private View llMyLogView;

  private View llHistoryView;

  public GridWorkActivity_ViewBinding(GridWorkActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public GridWorkActivity_ViewBinding(final GridWorkActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same object is both stored in the activity field
    // and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops further taps until the main thread has run its posted
    // re-enable, so a quick double tap on an entry starts the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, the date text and the list take no clicks, so they get a typed lookup only.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_patrol, "field 'llStartPatrol' and method 'onViewClicked'");
    target.llStartPatrol = Utils.castView(view, R.id.ll_start_patrol, "field 'llStartPatrol'", LinearLayout.class);
    llStartPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patrol_record, "field 'llPatrolRecord' and method 'onViewClicked'");
    target.llPatrolRecord = Utils.castView(view, R.id.ll_patrol_record, "field 'llPatrolRecord'", LinearLayout.class);
    llPatrolRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_patrol, "field 'llMyPatrol' and method 'onViewClicked'");
    target.llMyPatrol = Utils.castView(view, R.id.ll_my_patrol, "field 'llMyPatrol'", LinearLayout.class);
    llMyPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_log, "field 'llWorkLog' and method 'onViewClicked'");
    target.llWorkLog = Utils.castView(view, R.id.ll_work_log, "field 'llWorkLog'", LinearLayout.class);
    llWorkLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_log, "field 'llMyLog' and method 'onViewClicked'");
    target.llMyLog = Utils.castView(view, R.id.ll_my_log, "field 'llMyLog'", LinearLayout.class);
    llMyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // rvList must be bound before GridWorkActivity.initView runs, since initView sets its layout
    // manager and adapter.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridWorkActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them in
    // the activity throws NullPointerException.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.llStartPatrol = null;
    target.llPatrolRecord = null;
    target.llMyPatrol = null;
    target.llWorkLog = null;
    target.llMyLog = null;
    target.llHistory = null;
    target.tvDate = null;
    target.rvList = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llStartPatrolView.setOnClickListener(null);
    llStartPatrolView = null;
    llPatrolRecordView.setOnClickListener(null);
    llPatrolRecordView = null;
    llMyPatrolView.setOnClickListener(null);
    llMyPatrolView = null;
    llWorkLogView.setOnClickListener(null);
    llWorkLogView = null;
    llMyLogView.setOnClickListener(null);
    llMyLogView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
  }
}
