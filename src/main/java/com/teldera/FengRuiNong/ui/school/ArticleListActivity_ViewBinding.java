/*
 * Looks up each view ArticleListActivity needs inside the given root view, stores it in the
 * activity's fields, and routes clicks on the two top-bar buttons to onViewClicked. unbind
 * reverses this: it nulls the activity's view fields and detaches both click listeners, so the
 * views no longer point back at the activity.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class ArticleListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private ArticleListActivity target;

  /**
   * Kept only so unbind can remove this button's click listener, and likewise for the top-right
   * button below.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.rvArticle = null;
    target.refreshLayout = null;
    target.progress = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
