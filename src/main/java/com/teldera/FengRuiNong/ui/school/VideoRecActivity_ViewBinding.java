/*
 * Connects VideoRecActivity to its layout: it stores the button, title, list and refresh layout
 * found by id and routes back-button clicks to onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class VideoRecActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private VideoRecActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View btnTopLeftView;

  public VideoRecActivity_ViewBinding(VideoRecActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecActivity_ViewBinding(final VideoRecActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, which closes the screen.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoRecActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvVideo = null;
    target.refreshLayout = null;

    // Detaching the listener stops clicks from reaching the activity after unbinding.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
