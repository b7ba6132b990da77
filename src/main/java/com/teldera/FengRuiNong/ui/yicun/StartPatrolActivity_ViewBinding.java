/*
 * Binds StartPatrolActivity's views to its fields by id and sends clicks on the start/end, back
 * and photo buttons to onViewClicked. unbind undoes this once. Each required lookup fails if the
 * layout lacks that id.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.textview.LoggerTextView;

public class StartPatrolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private StartPatrolActivity target;

  private View viewStartEnd;

  private View viewTopLeft;

  private View viewImg;

  /**
   * Looks up views in the activity's whole window decor view.
   */
  public StartPatrolActivity_ViewBinding(StartPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartPatrolActivity_ViewBinding(final StartPatrolActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.logger = Utils.findRequiredViewAsType(source, R.id.logger, "field 'logger'", LoggerTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_end, "field 'btnStartEnd' and method 'onViewClicked'");
    target.btnStartEnd = Utils.castView(view, R.id.btn_start_end, "field 'btnStartEnd'", Button.class);
    viewStartEnd = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, which helps keep the start or end dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    viewTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onViewClicked'");
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared first, so repeated unbinding fails fast instead of nulling
    // fields twice.
    this.target = null;

    target.tvTitle = null;
    target.logger = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.btnStartEnd = null;

    // The listeners are removed so the views no longer call back into the activity.
    viewStartEnd.setOnClickListener(null);
    viewStartEnd = null;
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
  }
}
