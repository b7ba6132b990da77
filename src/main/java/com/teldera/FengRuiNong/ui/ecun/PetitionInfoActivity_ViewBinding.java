/*
 * Connects a PetitionInfoActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores it in the matching activity field. It also gives the top-left
 * button a debounced click listener that calls onViewClicked. unbind later sets those fields back
 * to null and removes that listener. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run.
 */
package com.teldera.FengRuiNong.ui.ecun;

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
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private PetitionInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the top-left button.
   */
  private View view7f0902d7;

  @UiThread
  public PetitionInfoActivity_ViewBinding(PetitionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetitionInfoActivity_ViewBinding(final PetitionInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView fails with a message naming the field and
    // method, so every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0902d7 = view;
    // The debounced listener ignores a rapid repeat tap, so onViewClicked is not called twice for
    // one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    // A second unbind call reaches this line and throws, because the first call already set target
    // to null.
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

    // Detaching the listener drops the button's reference back to the activity through the
    // anonymous class.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
