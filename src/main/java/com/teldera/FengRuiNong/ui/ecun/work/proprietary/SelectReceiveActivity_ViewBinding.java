/*
 * Finds SelectReceiveActivity's back button, title text, confirm button and village list by id and
 * stores them in the activity's fields. Taps on both top buttons go to onViewClicked. unbind
 * clears those fields and removes the two click listeners. It may be called only once, because a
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

public class SelectReceiveActivity_ViewBinding implements Unbinder {
  private SelectReceiveActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public SelectReceiveActivity_ViewBinding(SelectReceiveActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReceiveActivity_ViewBinding(final SelectReceiveActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, this lookup throws with the description string in its
    // message.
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
    // Both top buttons share onViewClicked, which separates them by view id.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCun = Utils.findRequiredViewAsType(source, R.id.rv_cun, "field 'rvCun'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReceiveActivity target = this.target;
    // Nulling target below makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvCun = null;

    // The raw views kept at bind time let both listeners be removed after the typed fields are
    // nulled.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
