/*
 * Connects RegulatoryContactListActivity's fields to views found by id under a root view, casting
 * each view to the field's declared type. Five clickable views get a click listener, and every
 * listener forwards the clicked view to the same onViewClicked. unbind reverses this: it sets the
 * nine fields to null and removes the five listeners, and it can run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.gcssloop.widget.RCRelativeLayout;

public class RegulatoryContactListActivity_ViewBinding implements Unbinder {
  private RegulatoryContactListActivity target;

  /**
   * These five fields each keep one clickable view so unbind can remove its listener. tv_job and
   * btn_top_left have no activity field, so for them these are the only references.
   */
  private View view7f0a03c7;

  private View view7f0a00e6;

  private View view7f0a063b;

  private View view7f0a0139;

  private View view7f0a069b;

  public RegulatoryContactListActivity_ViewBinding(RegulatoryContactListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RegulatoryContactListActivity_ViewBinding(final RegulatoryContactListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes these lookups throw, and the quoted text names
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_button, "field 'llSearchButton' and method 'onViewClicked'");
    target.llSearchButton = Utils.castView(view, R.id.ll_search_button, "field 'llSearchButton'", LinearLayout.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rcSearch'", RCRelativeLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tv_job is only clicked, never stored in a field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_job, "method 'onViewClicked'");
    view7f0a069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top-left button is bound last, and like tv_job it is kept only here.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegulatoryContactListActivity target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSearchButton = null;
    target.rcSearch = null;
    target.edSearch = null;
    target.btnClose = null;
    target.tvCancle = null;
    target.llSearch = null;
    target.llTop = null;
    target.rvList = null;

    // The stored views still hold the listeners until these lines remove them, after the
    // activity's fields are cleared.
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
    view7f0a069b.setOnClickListener(null);
    view7f0a069b = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
