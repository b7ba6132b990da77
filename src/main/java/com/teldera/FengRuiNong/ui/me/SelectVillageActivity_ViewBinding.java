/*
 * Connects SelectVillageActivity's annotated fields and its onViewClicked handler to the views of
 * its layout, in the form ButterKnife generates. The constructor looks up each required view in
 * source and stores it on the target, and it gives both top buttons a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses this and may run only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectVillageActivity_ViewBinding implements Unbinder {
  private SelectVillageActivity target;

  /**
   * The two button views are kept here so unbind can still remove their click listeners after the
   * target's fields have been set to null.
   */
  private View btnTopLeftView;
  private View btnTopRightView;

  public SelectVillageActivity_ViewBinding(SelectVillageActivity target) {
    // The one-argument form searches the whole window through its decor view, so setContentView
    // must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVillageActivity_ViewBinding(final SelectVillageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectVillageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvAddress = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
