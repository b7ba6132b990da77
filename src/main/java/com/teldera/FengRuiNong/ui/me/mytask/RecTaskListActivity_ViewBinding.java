/*
 * Binds the views of a RecTaskListActivity layout into the activity's fields and wires both
 * top-bar buttons to its onViewClicked handler; unbind later reverses all of it. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * The button views are also kept in this object's own fields, so unbind can detach their listeners
 * after the target's fields are nulled.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecTaskListActivity_ViewBinding implements Unbinder {
  private RecTaskListActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public RecTaskListActivity_ViewBinding(RecTaskListActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecTaskListActivity_ViewBinding(final RecTaskListActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    View view;
    // Throws if the layout lacks this id; the description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debounced listener filters out rapid repeat clicks, and both buttons share one handler
    // that tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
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
    RecTaskListActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.btnTopLeft = null;
    target.vp = null;
    target.btnTopRight = null;

    // Listeners are removed so the buttons no longer reference the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
