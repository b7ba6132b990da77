/*
 * Looks up each annotated view of RecVideoActivity in the given root, assigns it to the activity's
 * fields, and routes clicks on the back button to onViewClicked through a debouncing listener.
 * unbind reverses this by nulling the fields and removing the click listener, and a second call
 * throws.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecVideoActivity_ViewBinding implements Unbinder {
  private RecVideoActivity target;

  private View view2131230892;

  @UiThread
  public RecVideoActivity_ViewBinding(RecVideoActivity target) {
    // The one-argument form uses the activity's decor view as the root, so all four ids must
    // already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecVideoActivity_ViewBinding(final RecVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept so unbind can detach its click listener later.
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecVideoActivity target = this.target;
    // target is nulled just below, so any second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvVideo = null;
    target.refreshLayout = null;

    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
