/*
 * Finds SelectChaoSongActivity's back button, title text, confirm button and recipient list by id
 * and stores them in the activity's fields. Both top buttons are wired to onViewClicked. unbind
 * nulls those fields and removes the two click listeners. It may be called only once, since a
 * second call throws.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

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

public class SelectChaoSongActivity_ViewBinding implements Unbinder {
  private SelectChaoSongActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public SelectChaoSongActivity_ViewBinding(SelectChaoSongActivity target) {
    // Searches the decor view, so the activity must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChaoSongActivity_ViewBinding(final SelectChaoSongActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both buttons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChaosong = Utils.findRequiredViewAsType(source, R.id.rv_chaosong, "field 'rvChaosong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChaoSongActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvChaosong = null;

    // The stored raw views let the listeners be removed even though the typed fields above are
    // already null.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
