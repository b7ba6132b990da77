/*
 * The constructor looks up each required view in source, casts it to the field's type and stores
 * it in RentInfoActivity. The three clickable views are also kept in their own fields and given
 * debounced listeners that pass the clicked view to onViewClicked. unbind nulls target first, so a
 * second call throws, then clears all thirteen fields and removes the three listeners.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds RentInfoActivity's views by id and sends the back button, the phone row and the picture to
 * its single onViewClicked handler; unbind undoes both.
 */
public class RentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses it to refuse a second call.
   */
  private RentInfoActivity target;

  /**
   * Kept only so unbind can remove the listener, like the other two view fields below.
   */
  private View btnTopLeftView;

  private View llPhoneView;

  private View ivPicView;

  public RentInfoActivity_ViewBinding(RentInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as
    // RentInfoActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public RentInfoActivity_ViewBinding(final RentInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Ignores further clicks until it re-enables itself on the next main-thread message, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler switches on the view's id, so all three listeners can share it.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.goneView = Utils.findRequiredViewAsType(source, R.id.gone_view, "field 'goneView'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRentTitle = Utils.findRequiredViewAsType(source, R.id.tv_rent_title, "field 'tvRentTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound with a listener even though showInfo may hide it; a hidden view receives no clicks.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Last click binding; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.goneView = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvRentTitle = null;
    target.tvContent = null;
    target.ivPic = null;
    target.tvLinkman = null;
    target.tvPhone = null;
    target.llPhone = null;

    // Each stored view drops its listener and is released, so the binding keeps no views.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
