/*
 * Finds the RecyclerView with id rv_item in the given view and assigns it to the fragment's rvItem
 * field; unbind clears that field and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class MainItemFragment_ViewBinding implements Unbinder {
  private MainItemFragment target;

  public MainItemFragment_ViewBinding(MainItemFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
