/*
 * Binds KnowledgeListActivity's title, refresh layout and article list, and sends clicks on the
 * top-left button to onViewClicked. unbind clears those fields, removes the button's listener and
 * refuses to run twice.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KnowledgeListActivity_ViewBinding implements Unbinder {
  private KnowledgeListActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this button.
   */
  private View btnTopLeftView;

  @UiThread
  public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeListActivity_ViewBinding(final KnowledgeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvArticle = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
