/*
 * Binds the category screen's title and grid into ExpertTypeActivity and routes back-button taps
 * to onViewClicked. The constructor finds each view. unbind, allowed once, clears the fields and
 * listener.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class ExpertTypeActivity_ViewBinding implements Unbinder {
  private ExpertTypeActivity target;

  private View topLeftView;

  public ExpertTypeActivity_ViewBinding(ExpertTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertTypeActivity_ViewBinding(final ExpertTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // The back button has a click method but no field, so the error text names only the method,
    // and the view is kept only in topLeftView.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertTypeActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvType = null;

    // Removing the listener releases the activity it captures.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
