/*
 * Binds the record activity's four views by id from the source view and sends back-button clicks
 * through a debouncing listener to onViewClicked. The back button gets no activity field, only a
 * kept reference for unbind. unbind clears the fields and the listener, and a second call throws.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

public class GoodsExchangeRecordActivity_ViewBinding implements Unbinder {
  private GoodsExchangeRecordActivity target;

  private View btnTopLeftView;

  public GoodsExchangeRecordActivity_ViewBinding(GoodsExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsExchangeRecordActivity_ViewBinding(final GoodsExchangeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    // The description names only the method, because this view is bound to no field.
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
    GoodsExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.progress = null;
    target.rlTopbar = null;

    // Removing the listener drops the reference that its anonymous class holds to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
