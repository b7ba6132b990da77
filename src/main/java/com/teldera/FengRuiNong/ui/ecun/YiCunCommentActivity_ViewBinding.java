/*
 * Binds YiCunCommentActivity's view fields to views found by id under a source view, and sends
 * clicks on the two top buttons to target.onViewClicked through debouncing listeners. unbind
 * undoes this by nulling the target's fields and detaching both click listeners. It can run only
 * once, because it clears target and a second call then throws IllegalStateException.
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

import mehdi.sakout.fancybuttons.FancyButton;

public class YiCunCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the bindings as cleared.
   */
  private YiCunCommentActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public YiCunCommentActivity_ViewBinding(YiCunCommentActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiCunCommentActivity_ViewBinding(final YiCunCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops taps that come while an earlier click is still being handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiCunCommentActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.tvCommentCount = null;
    target.rvComment = null;

    // Listeners are removed from the stored views because the target's fields were nulled just
    // above.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
