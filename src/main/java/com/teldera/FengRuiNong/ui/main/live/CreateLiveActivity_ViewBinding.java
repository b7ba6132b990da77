/*
 * Connects CreateLiveActivity's fields to its layout views. The constructors look each view up by
 * id under a root view and assign it to the matching activity field. The four clickable views get
 * debouncing listeners that all call onViewClicked, which branches on the view id. unbind undoes
 * this by nulling the fields and detaching the listeners, and a second call throws.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  private CreateLiveActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View btnTopLeftSource;
  private View llLiveAddSource;
  private View btnDelImgSource;
  private View btnCommitSource;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftSource = view;
    // Repeat clicks in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    target.ivLivePic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'ivLivePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_add, "field 'llLiveAdd' and method 'onViewClicked'");
    target.llLiveAdd = Utils.castView(view, R.id.ll_live_add, "field 'llLiveAdd'", LinearLayout.class);
    llLiveAddSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg' and method 'onViewClicked'");
    target.btnDelImg = Utils.castView(view, R.id.btn_del_img, "field 'btnDelImg'", Button.class);
    btnDelImgSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    btnCommitSource = view;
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
    CreateLiveActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.edName = null;
    target.edDes = null;
    target.ivLivePic = null;
    target.llLiveAdd = null;
    target.btnDelImg = null;
    target.btnCommit = null;

    // Detaching the listeners stops the views from holding references to the activity.
    btnTopLeftSource.setOnClickListener(null);
    btnTopLeftSource = null;
    llLiveAddSource.setOnClickListener(null);
    llLiveAddSource = null;
    btnDelImgSource.setOnClickListener(null);
    btnDelImgSource = null;
    btnCommitSource.setOnClickListener(null);
    btnCommitSource = null;
  }
}
