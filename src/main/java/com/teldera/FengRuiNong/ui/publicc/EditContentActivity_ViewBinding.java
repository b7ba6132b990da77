/*
 * Wires EditContentActivity's five view fields to views in its window and sends clicks on both
 * title-bar buttons to onViewClicked. The one-argument constructor uses the window's decor view as
 * the search root, and the two-argument constructor does the lookups. ButterKnife.bind(this) in
 * onCreate runs after setContentView, so the views exist by then. unbind nulls the fields, removes
 * both click listeners and drops the stored button references.
 */
package com.teldera.FengRuiNong.ui.publicc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditContentActivity_ViewBinding implements Unbinder {
  private EditContentActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields have been nulled.
   */
  private View btnTopLeftView;
  private View btnTopRightView;

  public EditContentActivity_ViewBinding(EditContentActivity target) {
    // The decor view holds the whole window, so lookups succeed only after setContentView has
    // added the layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditContentActivity_ViewBinding(final EditContentActivity target, View source) {
    this.target = target;

    View view;
    // The view is required because it backs both a field and a click method; a missing id fails
    // here.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before the first one's
    // reset has run, which keeps a quick double tap from starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method, which tells them apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditContentActivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // their click handlers.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
