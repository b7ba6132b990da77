/*
 * Assigns MyCollectVideoFragment's three bound views by id from the inflated root view, and clears
 * them again on unbind.
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class MyCollectVideoFragment_ViewBinding implements Unbinder {
  private MyCollectVideoFragment target;

  @UiThread
  public MyCollectVideoFragment_ViewBinding(MyCollectVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The field name in the string only appears in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectVideoFragment target = this.target;
    // unbind may run only once. A second call throws, because the target reference is cleared
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.progress = null;
    target.rvVideo = null;
  }
}
