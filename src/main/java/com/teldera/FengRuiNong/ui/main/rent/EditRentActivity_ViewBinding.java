/*
 * Connects EditRentActivity's annotated fields to views by id and routes clicks on five of them to
 * its onViewClicked. The constructor looks up each view under a root view and stores it in the
 * target field; for clickable ones it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that passes the clicked view on, so the activity's switch can tell
 * them apart by id. unbind reverses this by clearing the target's fields and removing the
 * listeners from the kept views, and it may be called only once.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditRentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as already
   * released.
   */
  private EditRentActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners after the target's own fields are
   * nulled.
   */
  private View btnTopLeftClick;
  private View btnTopRightClick;
  private View llTypeClick;
  private View llAddClick;
  private View btnDelImgClick;

  @UiThread
  public EditRentActivity_ViewBinding(EditRentActivity target) {
    // Searches from the window's decor view, so it finds the ids only after setContentView has
    // run, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRentActivity_ViewBinding(final EditRentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and castView throws when the
    // view has another type; the description strings name the field in those errors.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftClick = view;
    // The debouncing listener filters clicks that arrive in quick succession before forwarding the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightClick = view;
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
    target.tvChuzu = Utils.findRequiredViewAsType(source, R.id.tv_chuzu, "field 'tvChuzu'", TextView.class);
    target.rbChuzu = Utils.findRequiredViewAsType(source, R.id.rb_chuzu, "field 'rbChuzu'", RadioButton.class);
    target.rbChengzu = Utils.findRequiredViewAsType(source, R.id.rb_chengzu, "field 'rbChengzu'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg' and method 'onViewClicked'");
    target.btnDelImg = Utils.castView(view, R.id.btn_del_img, "field 'btnDelImg'", Button.class);
    btnDelImgClick = view;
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
    EditRentActivity target = this.target;
    // A second unbind fails here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity throws NullPointerException.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edTitle = null;
    target.edDescribe = null;
    target.edPhone = null;
    target.edContact = null;
    target.tvChuzu = null;
    target.rbChuzu = null;
    target.rbChengzu = null;
    target.rgType = null;
    target.tvType = null;
    target.llType = null;
    target.ivPic = null;
    target.llAdd = null;
    target.btnDelImg = null;

    // Listeners are removed through the kept references, since the target's fields are already
    // null.
    btnTopLeftClick.setOnClickListener(null);
    btnTopLeftClick = null;
    btnTopRightClick.setOnClickListener(null);
    btnTopRightClick = null;
    llTypeClick.setOnClickListener(null);
    llTypeClick = null;
    llAddClick.setOnClickListener(null);
    llAddClick = null;
    btnDelImgClick.setOnClickListener(null);
    btnDelImgClick = null;
  }
}
