/*
 * Looks up the article fragment's list, refresh layout and progress layout in its root view and
 * assigns them to its fields, and unbind clears them and may run only once.
 * MyCollectArticleFragment.onCreateView gets this object through ButterKnife.bind(this, rootView).
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class MyCollectArticleFragment_ViewBinding implements Unbinder {
  private MyCollectArticleFragment target;

  @UiThread
  public MyCollectArticleFragment_ViewBinding(MyCollectArticleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so a mismatch fails
    // at bind time rather than on first use.
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectArticleFragment target = this.target;
    // Nulling target right after this check makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
