/*
 * Connects ExpertIndexActivity's seven annotated view fields and its shared click handler to views
 * in the layout. The constructor looks up each id under a source view and assigns the typed views
 * to the fields. For btn_top_left and btn_top_right it keeps the found view, casts it to
 * FancyButton for the field, and attaches a debouncing listener that passes the clicked view to
 * onViewClicked. unbind clears all fields and both listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertIndexActivity_ViewBinding implements Unbinder {
  private ExpertIndexActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  public ExpertIndexActivity_ViewBinding(ExpertIndexActivity target) {
    // With no source given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertIndexActivity_ViewBinding(final ExpertIndexActivity target, View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", RecyclerView.class);
    target.llRec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'llRec'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the field and the listener refer
    // to the same view object.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
  public void unbind() {
    ExpertIndexActivity target = this.target;
    // target is cleared on the first call, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.rvRec = null;
    target.llRec = null;
    target.rvHot = null;
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were nulled just above.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
