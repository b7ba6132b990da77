/*
 * Finds each of PovertyTargetActivity's annotated views by id inside a root view and stores it in
 * the matching field. It also hooks the back button to onViewClicked through a debouncing
 * listener. The button's view is kept apart so unbind() can detach the listener after the fields
 * are nulled.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds PovertyTargetActivity's views and its back-button click; unbind reverses it.
 */
public class PovertyTargetActivity_ViewBinding implements Unbinder {
  private PovertyTargetActivity target;

  private View btnTopLeftView;

  public PovertyTargetActivity_ViewBinding(PovertyTargetActivity target) {
    // Searches the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PovertyTargetActivity_ViewBinding(final PovertyTargetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type ends binding with an IllegalStateException that
    // names the field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    // Stored as a plain View, so no cast is done.
    target.nodataMember = Utils.findRequiredView(source, R.id.nodata_member, "field 'nodataMember'");
  }

  @Override
  public void unbind() {
    PovertyTargetActivity target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivBanner = null;
    target.tvDes = null;
    target.rvMembers = null;
    target.nodataMember = null;

    // Detaching the listener drops its reference to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
