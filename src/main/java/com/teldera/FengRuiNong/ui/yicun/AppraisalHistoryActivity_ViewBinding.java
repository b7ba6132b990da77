/*
 * Fills AppraisalHistoryActivity's title, count and list fields from its layout and sends taps on
 * btn_top_left to its onViewClicked. The back button is looked up only to attach the listener, so
 * the activity has no field for it. This class keeps it in btnTopLeftView so unbind can detach the
 * listener. unbind nulls the three fields and throws IllegalStateException if called again.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class AppraisalHistoryActivity_ViewBinding implements Unbinder {
  private AppraisalHistoryActivity target;

  private View btnTopLeftView;

  public AppraisalHistoryActivity_ViewBinding(AppraisalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalHistoryActivity_ViewBinding(final AppraisalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // onViewClicked takes no argument here, so the tapped view given to doClick is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.rvList = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
