/*
 * Looks up the search screen's views in the given root and stores them in ArticleSelectActivity's
 * fields. It also sends clicks on the clear button, the sound button and the cancel/search label
 * to onViewClicked. unbind nulls those fields and detaches the three click listeners, and it may
 * be called only once.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArticleSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the binding is already released.
   */
  private ArticleSelectActivity target;

  /**
   * This and the next two view fields exist only so unbind can remove their click listeners.
   */
  private View btnCloseView;

  private View btnSoundView;

  private View tvCancleView;

  public ArticleSelectActivity_ViewBinding(ArticleSelectActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleSelectActivity_ViewBinding(final ArticleSelectActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain field with no click handler. The activity attaches its own text watcher to
    // it.
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    // findRequiredView throws if the layout lacks this id. The text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // Debounced, so a rapid second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", Button.class);
    btnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleSelectActivity target = this.target;
    // Rejects a second call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelect = null;
    target.btnClose = null;
    target.btnSound = null;
    target.tvCancle = null;
    target.rvArticle = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
