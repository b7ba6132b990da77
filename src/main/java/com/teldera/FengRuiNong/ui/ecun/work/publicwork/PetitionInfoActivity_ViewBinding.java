/*
 * Binds PetitionInfoActivity's view fields to views looked up by id inside a source view, and
 * routes clicks on the top-left button to onViewClicked. unbind reverses this by nulling every
 * field and removing the click listener. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionInfoActivity_ViewBinding implements Unbinder {
  private PetitionInfoActivity target;

  /**
   * Kept so unbind can detach the click listener after the target has been cleared.
   */
  private View btnTopLeftView;

  @UiThread
  public PetitionInfoActivity_ViewBinding(PetitionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetitionInfoActivity_ViewBinding(final PetitionInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup also casts to the field's type, so a layout view of another class fails
    // here instead of later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPtitle = Utils.findRequiredViewAsType(source, R.id.tv_ptitle, "field 'tvPtitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lPictures = Utils.findRequiredViewAsType(source, R.id.l_pictures, "field 'lPictures'", MessagePicturesLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetitionInfoActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tvPtitle = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.lPictures = null;
    target.tvRefuseReason = null;

    // The listener is removed from the saved view and not through target.btnTopLeft, which has
    // already been nulled above.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
