/*
 * Connects ServiceCounterFragment to its inflated view: the constructor looks up four views by id
 * into the fragment's fields and makes ll_search call onViewClicked, and unbind reverses both.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.SimpleImageBanner;

public class ServiceCounterFragment_ViewBinding implements Unbinder {
  private ServiceCounterFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View llSearchView;

  public ServiceCounterFragment_ViewBinding(final ServiceCounterFragment target, View source) {
    this.target = target;

    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a repeat click arriving
    // immediately after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
  }

  @Override
  public void unbind() {
    ServiceCounterFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWork = null;
    target.llSearch = null;
    target.root = null;
    target.banner = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
