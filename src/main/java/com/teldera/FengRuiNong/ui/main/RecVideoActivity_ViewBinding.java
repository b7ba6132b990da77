/*
 * Binds the recorded-video screen's back button, title, video RecyclerView and refresh layout into
 * a RecVideoActivity. Its single clickable view calls onViewClicked() with no argument. unbind()
 * clears the fields and that listener, and throws on a second call.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

  private View btnTopLeftView;

  @UiThread
  public RecVideoActivity_ViewBinding(RecVideoActivity target) {
    // The lookup root is the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecVideoActivity_ViewBinding(final RecVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View because only one view is routed to it, so it needs no id
        // check.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // A required lookup: an inflated layout without this id throws while binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw.
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.rvVideo = null;
    target.refreshLayout = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // class.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
