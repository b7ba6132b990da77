/*
 * Binds the diary-add screen's views to the activity's fields and sends clicks on its two top
 * buttons to target.onViewClicked through debouncing listeners. unbind undoes this. Each view is
 * looked up by id under the source view, and ButterKnife's Utils throws if a required view is
 * missing or has the wrong type. The two clickable views are also held in this object's own
 * fields, so unbind can still remove their listeners after the activity's fields are cleared.
 * unbind may run only once.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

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

public class DiaryAddActivity_ViewBinding implements Unbinder {
  private DiaryAddActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public DiaryAddActivity_ViewBinding(DiaryAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryAddActivity_ViewBinding(final DiaryAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // Kept here so unbind can detach the listener without depending on the activity's field.
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and the two edit fields are bound without listeners.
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
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryAddActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.edTitle = null;

    // The listeners come off the stored view references, because the matching activity fields were
    // nulled just above.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
