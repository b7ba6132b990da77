/*
 * Connects ExpertIndexActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and attaches a debounced click handler to the back
 * button. unbind later clears those fields and removes the handler. It can only run once per
 * binding.
 */
package com.teldera.FengRuiNong.ui.main.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class ExpertIndexActivity_ViewBinding implements Unbinder {
  private ExpertIndexActivity target;

  /**
   * Kept so unbind can remove the click listener, since the activity has no field for this button.
   */
  private View viewBtnTopLeft;

  @UiThread
  public ExpertIndexActivity_ViewBinding(ExpertIndexActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertIndexActivity_ViewBinding(final ExpertIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // name identifies the field in that error.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", RecyclerView.class);
    target.llRec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'llRec'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    viewBtnTopLeft = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice in a
    // row and call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertIndexActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.rvType = null;
    target.rvRec = null;
    target.llRec = null;
    target.rvHot = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to the activity held through target.
    viewBtnTopLeft.setOnClickListener(null);
    viewBtnTopLeft = null;
  }
}
