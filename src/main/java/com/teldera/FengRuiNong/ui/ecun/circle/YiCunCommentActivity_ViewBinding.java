/*
 * Finds the activity's five views by id under a root view and stores them in its fields. Clicks on
 * both top buttons go to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches the listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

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
  private YiCunCommentActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public YiCunCommentActivity_ViewBinding(YiCunCommentActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiCunCommentActivity_ViewBinding(final YiCunCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under the root. The description text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Both buttons share one target method, which picks its action by switching on the clicked
    // view's id. The debouncing listener drops rapid repeat clicks.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.tvCommentCount = null;
    target.rvComment = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
