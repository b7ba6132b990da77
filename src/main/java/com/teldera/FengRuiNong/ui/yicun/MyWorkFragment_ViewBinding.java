/*
 * Binds MyWorkFragment's single grid field from a given root, failing with the field name if the
 * id is missing or the view is not a RecyclerView. unbind nulls the field, and a second unbind
 * throws IllegalStateException because target is cleared first.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    this.target = target;

    target.rvMyservice = Utils.findRequiredViewAsType(source, R.id.rv_myservice, "field 'rvMyservice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyservice = null;
  }
}
