/*
 * Looks up MyCollectArticleFragment's list, refresh layout and progress view in the given root
 * view and stores them in its fields; unbind sets them back to null. Each lookup is required, so a
 * missing id fails with an exception at bind time.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectArticleFragment_ViewBinding implements Unbinder {
  private MyCollectArticleFragment target;

  public MyCollectArticleFragment_ViewBinding(MyCollectArticleFragment target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectArticleFragment target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.refreshLayout = null;
    target.progress = null;
  }
}
