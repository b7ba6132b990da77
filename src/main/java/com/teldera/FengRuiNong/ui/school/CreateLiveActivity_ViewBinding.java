/*
 * Connects CreateLiveActivity's view fields to its layout and routes clicks to it. The
 * two-argument constructor looks up each required id under the source view and assigns typed
 * fields on the activity. For the four clickable views (top-left button, add-picture area,
 * delete-picture button, commit button), it also keeps a private reference and installs a listener
 * that forwards the clicked view to onViewClicked. unbind clears the activity's fields, detaches
 * those listeners and may run only once.
 */
package com.teldera.FengRuiNong.ui.school;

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

public class CreateLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CreateLiveActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnTopLeftView;

  private View liveAddView;

  private View delImgView;

  private View commitView;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // The activity's decor view is the search root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent from the layout; castView throws when the view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // Repeat clicks that arrive before the listener's posted re-enable has run are ignored, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    commitView = view;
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
    // Fails fast on a second unbind instead of clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.edName = null;
    target.ivLivePic = null;
    target.llLiveAdd = null;
    target.btnDelImg = null;
    target.btnCommit = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    liveAddView.setOnClickListener(null);
    liveAddView = null;
    delImgView.setOnClickListener(null);
    delImgView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
