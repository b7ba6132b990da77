/*
 * Connects CreateTrainActivity's view fields to the views in its layout. Taps on the back button,
 * cover area, delete button, submit button and topic row all go to the activity's single
 * onViewClicked, which tells them apart by view id. unbind reverses this by clearing the
 * activity's fields and the click listeners, and it can succeed only once per binding.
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

public class CreateTrainActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets it and unbind clears it; null means the bindings were already released.
   */
  private CreateTrainActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can remove those listeners.
   */
  private View btnTopLeftView;
  private View llLiveAddView;
  private View btnDelImgView;
  private View btnCommitView;
  private View llNameView;

  @UiThread
  public CreateTrainActivity_ViewBinding(CreateTrainActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTrainActivity_ViewBinding(final CreateTrainActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws with this description text, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are only looked up and cast to their declared type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    target.ivLivePic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'ivLivePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_add, "field 'llLiveAdd' and method 'onViewClicked'");
    target.llLiveAdd = Utils.castView(view, R.id.ll_live_add, "field 'llLiveAdd'", LinearLayout.class);
    llLiveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg' and method 'onViewClicked'");
    target.btnDelImg = Utils.castView(view, R.id.btn_del_img, "field 'btnDelImg'", Button.class);
    btnDelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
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
    CreateTrainActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.edDes = null;
    target.ivLivePic = null;
    target.llLiveAdd = null;
    target.btnDelImg = null;
    target.btnCommit = null;
    target.tvName = null;
    target.llName = null;

    // Listeners are removed so the views no longer call back into the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llLiveAddView.setOnClickListener(null);
    llLiveAddView = null;
    btnDelImgView.setOnClickListener(null);
    btnDelImgView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
  }
}
