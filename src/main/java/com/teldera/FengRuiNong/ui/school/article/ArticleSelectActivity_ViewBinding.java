/*
 * Binds the views of an article search screen to fields of ArticleSelectActivity and sends clicks
 * on its close, sound and cancel controls to the activity's one onViewClicked handler. The
 * constructor looks up each view by id and fails if a required view is missing or has the wrong
 * type. It also keeps the clickable views so that unbind can detach their listeners later. unbind
 * clears the activity's fields and those listeners, and it can succeed only once per binding.
 */
package com.teldera.FengRuiNong.ui.school.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleSelectActivity_ViewBinding implements Unbinder {
  private ArticleSelectActivity target;

  private View btnCloseView;

  private View btnSoundView;

  private View tvCancleView;

  @UiThread
  public ArticleSelectActivity_ViewBinding(ArticleSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSelectActivity_ViewBinding(final ArticleSelectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View long enough to attach the listener and
    // to keep a reference for unbind.
    View view;
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three controls share this handler; the activity tells them apart by the id of the
        // passed view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", Button.class);
    btnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSelectActivity target = this.target;
    // target also serves as the bound flag, so a second unbind call throws instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelect = null;
    target.btnClose = null;
    target.btnSound = null;
    target.tvCancle = null;
    target.rvArticle = null;
    target.refreshLayout = null;

    // Each listener reaches the activity through target, so removing the listeners lets the
    // activity be released.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
