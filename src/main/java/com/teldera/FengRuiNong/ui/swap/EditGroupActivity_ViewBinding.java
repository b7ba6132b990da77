/*
 * Wires EditGroupActivity's two top buttons, title and name and description inputs to its fields.
 * Both buttons feed the single onViewClicked. unbind nulls every field and clears both listeners,
 * and it works exactly once.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditGroupActivity_ViewBinding implements Unbinder {
  private EditGroupActivity target;

  /**
   * Remembered so unbind can detach the listener; the activity's btnTopLeft field is cleared on
   * its own.
   */
  private View topLeftView;

  private View topRightView;

  @UiThread
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    // The decor view is used as the root, so lookups cover the entire window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_top_left is missing; castView then checks that the same view is a FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    // Same handler as the left button; onViewClicked must branch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields have no listeners, so unbind only nulls them.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupActivity target = this.target;
    // Guard against a double unbind: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edName = null;
    target.edDes = null;

    // Removing the listeners breaks their reference to the activity captured as final target.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
