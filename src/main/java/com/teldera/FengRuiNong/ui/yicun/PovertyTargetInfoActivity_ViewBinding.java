/*
 * Finds each view PovertyTargetInfoActivity declares by id inside a root view, casts it to the
 * declared type and stores it in the activity's field. It also routes the back button's clicks to
 * onViewClicked through a debouncing listener. The button's view is held on its own, so unbind()
 * can remove the listener after the fields are nulled.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds PovertyTargetInfoActivity's views and its back-button click; unbind reverses it.
 */
public class PovertyTargetInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private PovertyTargetInfoActivity target;

  private View btnTopLeftView;

  public PovertyTargetInfoActivity_ViewBinding(PovertyTargetInfoActivity target) {
    // Uses the activity's window root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PovertyTargetInfoActivity_ViewBinding(final PovertyTargetInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the field and method when the id is missing.
    // castView fails the same way on a view that is not a FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // A second tap that comes before the main thread re-enables clicks is ignored, so a double tap
    // calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.goneView = Utils.findRequiredViewAsType(source, R.id.gone_view, "field 'goneView'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rvSituation = Utils.findRequiredViewAsType(source, R.id.rv_situation, "field 'rvSituation'", RecyclerView.class);
    // Kept as a plain View, so only its presence is checked.
    target.nodataSituation = Utils.findRequiredView(source, R.id.nodata_situation, "field 'nodataSituation'");
  }

  @Override
  public void unbind() {
    PovertyTargetInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.goneView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvProgress = null;
    target.rvSituation = null;
    target.nodataSituation = null;

    // Detaching the listener drops its reference to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
