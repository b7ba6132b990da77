/*
 * Binds TaskCcUserActivity's back button, title and list to its fields and sends back-button
 * clicks to onViewClicked. unbind clears the fields and the listener.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskCcUserActivity_ViewBinding implements Unbinder {
  private TaskCcUserActivity target;

  private View viewTopLeft;

  /**
   * Resolves views from the activity's window decor view.
   */
  public TaskCcUserActivity_ViewBinding(TaskCcUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCcUserActivity_ViewBinding(final TaskCcUserActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once and then cast to
    // FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    viewTopLeft = view;
    // Debouncing keeps a quick double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCc = Utils.findRequiredViewAsType(source, R.id.rv_cc, "field 'rvCc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCcUserActivity target = this.target;
    // Guards against unbinding twice, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvCc = null;

    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
  }
}
