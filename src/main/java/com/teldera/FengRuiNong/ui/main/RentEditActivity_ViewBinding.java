/*
 * The constructor finds each required view in source, casts it to the field's type where that type
 * is not View, and writes it into the activity. For the seven clickable views it also stores the
 * view in clickViews in binding order and attaches a debounced listener that forwards the clicked
 * view to onViewClicked. unbind clears target first, then nulls every field and detaches each
 * listener through clickViews.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds RentEditActivity's views by id (its @BindView fields) and sends the seven clickable views
 * of its @OnClick list to onViewClicked; unbind undoes both.
 */
public class RentEditActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind's check relies on it to refuse a second call.
   */
  private RentEditActivity target;

  /**
   * Sized for exactly seven click bindings; the constructor fills every slot and unbind walks them
   * all, so adding or removing a clickable view means changing this size too.
   */
  private final View[] clickViews = new View[7];

  @UiThread
  public RentEditActivity_ViewBinding(RentEditActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentEditActivity_ViewBinding(final RentEditActivity target, View source) {
    this.target = target;

    View view;
    // Next free slot in clickViews; it reaches 7 after the last click binding.
    int clicks = 0;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails here at binding time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    // Kept so unbind can detach the listener later.
    clickViews[clicks++] = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can tell the seven views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    clickViews[clicks++] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg' and method 'onViewClicked'");
    target.btnDelImg = Utils.castView(view, R.id.btn_del_img, "field 'btnDelImg'", Button.class);
    clickViews[clicks++] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    clickViews[clicks++] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.viewGongying = Utils.findRequiredView(source, R.id.view_gongying, "field 'viewGongying'");
    view = Utils.findRequiredView(source, R.id.ll_gongying, "field 'llGongying' and method 'onViewClicked'");
    target.llGongying = Utils.castView(view, R.id.ll_gongying, "field 'llGongying'", LinearLayout.class);
    clickViews[clicks++] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewXuqiu = Utils.findRequiredView(source, R.id.view_xuqiu, "field 'viewXuqiu'");
    view = Utils.findRequiredView(source, R.id.ll_xuqiu, "field 'llXuqiu' and method 'onViewClicked'");
    target.llXuqiu = Utils.castView(view, R.id.ll_xuqiu, "field 'llXuqiu'", LinearLayout.class);
    clickViews[clicks++] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Seventh and last slot; clicks is now 7, matching the array length.
    clickViews[clicks++] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGongying = Utils.findRequiredViewAsType(source, R.id.tv_gongying, "field 'tvGongying'", TextView.class);
    target.tvXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu, "field 'tvXuqiu'", TextView.class);
    // These three text views get no listener.
    target.tvChuzu = Utils.findRequiredViewAsType(source, R.id.tv_chuzu, "field 'tvChuzu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.btnTopRight = null;
    target.btnTopLeft = null;
    target.btnDelImg = null;
    target.llAdd = null;
    target.ivPic = null;
    target.viewGongying = null;
    target.llGongying = null;
    target.viewXuqiu = null;
    target.llXuqiu = null;
    target.edTitle = null;
    target.edDescribe = null;
    target.edPhone = null;
    target.edContact = null;
    target.tvType = null;
    target.llType = null;
    target.tvGongying = null;
    target.tvXuqiu = null;
    target.tvChuzu = null;

    // Assumes every slot was filled by the constructor; afterwards the array holds only nulls.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
