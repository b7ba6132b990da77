/*
 * Binds PublicTopicActivity's views through ButterKnife. Both top buttons get debounced click
 * listeners that pass the clicked view to onViewClicked, which switches on its id. The title,
 * list, refresh layout and progress layout are looked up by id and stored in the activity's
 * fields. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. unbind sets every field to null and detaches both listeners.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PublicTopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a null value makes any later unbind throw.
   */
  private PublicTopicActivity target;

  /**
   * Kept so unbind can remove the top-left button's listener.
   */
  private View view7f0902d7;

  /**
   * Kept so unbind can remove the top-right button's listener.
   */
  private View view7f0902d8;

  @UiThread
  public PublicTopicActivity_ViewBinding(PublicTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicTopicActivity_ViewBinding(final PublicTopicActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming both the field and the method if btn_top_left is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked reads its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view7f0902d8 = view;
    // The top-right button forwards to the same onViewClicked as the top-left one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicTopicActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rv = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removing both listeners leaves the buttons with no reference back to the activity.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
  }
}
