/*
 * Wires CreateTrainActivity's fields to its layout and sends all five clickable views to
 * onViewClicked. Three fields are looked up by type only. The add-picture area and the delete
 * button are assigned to fields and also given listeners. The name row, top-left button and commit
 * button receive only listeners, because the activity declares no fields for them. Each clickable
 * view is remembered privately so unbind can detach its listener after clearing the activity's
 * fields.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class CreateTrainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private CreateTrainActivity target;

  private View liveAddView;

  private View delImgView;

  private View llNameView;

  private View btnTopLeftView;

  private View btnCommitView;

  @UiThread
  public CreateTrainActivity_ViewBinding(CreateTrainActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTrainActivity_ViewBinding(final CreateTrainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLivePic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'ivLivePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_add, "field 'llLiveAdd' and method 'onViewClicked'");
    target.llLiveAdd = Utils.castView(view, R.id.ll_live_add, "field 'llLiveAdd'", LinearLayout.class);
    liveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg' and method 'onViewClicked'");
    target.btnDelImg = Utils.castView(view, R.id.btn_del_img, "field 'btnDelImg'", Button.class);
    delImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Bound for its click only; the description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    // Each listener passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    // The local copy is used to clear the activity's fields after this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLivePic = null;
    target.llLiveAdd = null;
    target.btnDelImg = null;
    target.tvName = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    liveAddView.setOnClickListener(null);
    liveAddView = null;
    delImgView.setOnClickListener(null);
    delImgView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
