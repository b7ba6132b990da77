/*
 * Looks up the task list, refresh container and progress layout of a RecTaskUnreadFragment inside
 * a given root view and stores them in the fragment's fields; unbind clears them again. Only the
 * root-view constructor exists, so the caller must supply the inflated root, and each lookup
 * throws if its id is missing or its view has the wrong type.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class RecTaskUnreadFragment_ViewBinding implements Unbinder {
  private RecTaskUnreadFragment target;

  @UiThread
  public RecTaskUnreadFragment_ViewBinding(RecTaskUnreadFragment target, View source) {
    this.target = target;

    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecTaskUnreadFragment target = this.target;
    // Rejects a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
