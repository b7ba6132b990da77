/*
 * Binds a TrainingFragment to its layout. The constructor finds the two grids, the refresh layout
 * and the no-data view by id in source and assigns them to the fragment's fields. unbind clears
 * those fields again. Each lookup fails if its view is absent or of another type, and the error
 * message names the field involved.
 */
package com.teldera.FengRuiNong.ui.school.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  @UiThread
  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    target.rvLives = Utils.findRequiredViewAsType(source, R.id.rv_lives, "field 'rvLives'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingFragment target = this.target;
    // target is set to null on the first call, so any later unbind throws instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLives = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.rvVideo = null;
  }
}
