/*
 * Binds EditPetitionActivity's six view fields with ButterKnife. Clicks on both top buttons go to
 * one method, onViewClicked(View), which tells the buttons apart by the clicked view's id. unbind
 * nulls the fields and detaches both listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditPetitionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditPetitionActivity target;

  /**
   * The two button views are kept separately so that unbind can remove each listener after the
   * target's fields have been cleared.
   */
  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public EditPetitionActivity_ViewBinding(EditPetitionActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPetitionActivity_ViewBinding(final EditPetitionActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a raw View and then cast, because the same view object is also needed for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked switches on its id to choose between
        // going back and submitting.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on submit is not
    // passed on as a second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPetitionActivity target = this.target;
    // Throws if called again after the first unbind, because target was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.edTitle = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    // Detaching both listeners ends the buttons' references to the activity that the anonymous
    // listeners held.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
