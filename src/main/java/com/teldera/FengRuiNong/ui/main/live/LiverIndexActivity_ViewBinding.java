/*
 * Binds LiverIndexActivity's eight view fields from its layout and sends taps on three of them
 * (the top-left button, the follow row and the fans row) to the activity's onViewClicked. The
 * constructor assigns the fields and keeps the three clickable views. unbind nulls every field and
 * detaches those listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiverIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private LiverIndexActivity target;

  private View btnTopLeftView;

  private View llFlowView;

  private View llFansView;

  @UiThread
  public LiverIndexActivity_ViewBinding(LiverIndexActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiverIndexActivity_ViewBinding(final LiverIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    // Throws if the view under btn_top_left is not a FancyButton.
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field is a plain View, so it is assigned without a type cast.
    target.viewFlow = Utils.findRequiredView(source, R.id.view_flow, "field 'viewFlow'");
    view = Utils.findRequiredView(source, R.id.ll_flow, "field 'llFlow' and method 'onViewClicked'");
    target.llFlow = Utils.castView(view, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
    llFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiverIndexActivity target = this.target;
    // A second call throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.ivHead = null;
    target.tvName = null;
    target.viewFlow = null;
    target.llFlow = null;
    target.llFans = null;
    target.rvVideo = null;
    target.tvCount = null;

    // The listeners capture the activity, so removing them breaks the views' link back to it.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llFlowView.setOnClickListener(null);
    llFlowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
  }
}
