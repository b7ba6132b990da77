/*
 * Binds the activity's layout views into its fields by id and connects four of them to
 * onViewClicked; unbind undoes both. The constructor does every lookup at once and keeps the
 * clickable views, so that unbind can remove their listeners after it clears the target's fields.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings were already released.
   */
  private EditCircleActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View topLeftView;
  private View topRightView;
  private View llLookView;
  private View btnVoiceView;

  @UiThread
  public EditCircleActivity_ViewBinding(EditCircleActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCircleActivity_ViewBinding(final EditCircleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the error message names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // The debouncing listener ignores any further click on a bound view until the main thread has
    // handled the previous one, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display content are bound without listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    llLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    btnVoiceView = view;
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
    EditCircleActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, and then each kept view drops its listener so it no longer
    // refers to the target.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.tvLook = null;
    target.llLook = null;
    target.btnVoice = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
