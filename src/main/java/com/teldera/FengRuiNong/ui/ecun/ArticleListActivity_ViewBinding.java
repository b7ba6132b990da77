/*
 * Binds the views of an ArticleListActivity layout to the activity's fields and sends clicks on
 * the two top buttons to its onViewClicked method. The constructor looks up each required view
 * under the source view and fails with the quoted description if one is absent or has the wrong
 * type. Later, unbind nulls those fields and detaches both click listeners, and it may run only
 * once per binding.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  /**
   * Keeps the left top button so unbind can remove its click listener.
   */
  private View view2131230865;

  /**
   * Keeps the right top button for the same reason.
   */
  private View view2131230866;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view2131230865 = view;
    // The debouncing listener ignores a click that comes too quickly after the previous one, then
    // passes the clicked view to onViewClicked, which tells the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.rvArticle = null;
    target.refreshLayout = null;
    target.progress = null;

    // Detaching the listeners drops their references to the activity.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}
