/*
 * Binds JobCompanyInfoActivity's top-left button, title and job list to the views of its layout.
 * Clicks on the button go to onViewClicked() without the view, and unbind releases all of them.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class JobCompanyInfoActivity_ViewBinding implements Unbinder {
  private JobCompanyInfoActivity target;

  /**
   * Kept so unbind can remove the button's listener after the field is nulled.
   */
  private View view2131230892;

  @UiThread
  public JobCompanyInfoActivity_ViewBinding(JobCompanyInfoActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobCompanyInfoActivity_ViewBinding(final JobCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCompanyInfoActivity target = this.target;
    // Throws on a second call, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvJob = null;

    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
