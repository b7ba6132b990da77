/*
 * Connects ReportHistoryActivity's title, count, list and top-right button fields to views found
 * by id under a root view. Clicks on both top buttons go to onViewClicked with the clicked view.
 * unbind sets the four fields to null and removes both listeners, and it can run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReportHistoryActivity_ViewBinding implements Unbinder {
  private ReportHistoryActivity target;

  /**
   * Keeps the top-right button so its listener can be removed after the activity's field is
   * cleared.
   */
  private View view7f0a013a;

  /**
   * The top-left button has no activity field, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View view7f0a0139;

  public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportHistoryActivity_ViewBinding(final ReportHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view7f0a013a = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap does not
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a cast because only its click is bound.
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
    ReportHistoryActivity target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.rvList = null;
    target.btnTopRight = null;

    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
