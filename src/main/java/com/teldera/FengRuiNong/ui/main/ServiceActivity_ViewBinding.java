/*
 * Binds ServiceActivity's button, title and list by id, taken from a given view or from the
 * activity's decor view, and attaches a click listener to the top-left button that calls
 * onViewClicked. unbind clears the three fields and removes the listener; target is set to null
 * first, so a second unbind throws.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View btnTopLeftView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept here so that unbind can remove its listener.
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvService = null;

    // Removing the listener stops the button from calling onViewClicked on an activity whose views
    // have been cleared.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
