/*
 * Connects CommentActivity's fields and click handlers to views found by id under a root view, and
 * disconnects them in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Both top buttons send their clicks to onViewClicked through a
 * DebouncingOnClickListener, which ignores repeat clicks that arrive in quick succession. unbind
 * clears every field and both listeners, and then refuses to run a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Both button views are kept so that unbind can remove their click listeners.
   */
  private View view2131230892;

  private View view2131230893;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This finds the view and casts it to the field's type in one step, and fails if either the
    // lookup or the cast fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target is set to null below, so a second call finds it null and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.refreshLayout = null;
    target.rvComment = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // activity.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
