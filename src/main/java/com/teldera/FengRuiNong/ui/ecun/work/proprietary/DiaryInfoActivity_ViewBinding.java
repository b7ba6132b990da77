/*
 * Binds the diary-detail screen's views to the activity's fields. Only the top-left and delete
 * buttons get debouncing click listeners, and both call target.onViewClicked. unbind clears every
 * bound field and both listeners. Each lookup throws if a required view is missing or has the
 * wrong type. The two clicked views are stored here so their listeners can be removed after the
 * activity's fields are nulled. A second unbind throws.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class DiaryInfoActivity_ViewBinding implements Unbinder {
  private DiaryInfoActivity target;

  private View btnTopLeftView;

  private View btnDeleteView;

  @UiThread
  public DiaryInfoActivity_ViewBinding(DiaryInfoActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryInfoActivity_ViewBinding(final DiaryInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Held for unbind, which detaches the listener.
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnTopRight is bound but gets no listener, so taps on it reach no handler here.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvDtitle = Utils.findRequiredViewAsType(source, R.id.tv_dtitle, "field 'tvDtitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lPictures = Utils.findRequiredViewAsType(source, R.id.l_pictures, "field 'lPictures'", MessagePicturesLayout.class);
    // Looked up as a plain View first, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", FancyButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryInfoActivity target = this.target;
    // Makes unbind one-shot: the first call nulls target, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.tvDtitle = null;
    target.tvContent = null;
    target.lPictures = null;
    target.btnDelete = null;

    // Only the two views that received listeners are detached. The rest need just their field
    // reference cleared.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
