/*
 * Connects CreateShopActivity's annotated fields to views found under a root view, and sends
 * clicks on four of them to onViewClicked. Each lookup is a required find that throws, naming the
 * field in its message, when the id is absent or the view has another type. The four clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener and may run once, since a second call throws.
 */
package com.teldera.FengRuiNong.ui.me.shop;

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

public class CreateShopActivity_ViewBinding implements Unbinder {
  private CreateShopActivity target;

  private View btnTopLeftView;
  private View llCardAddView;
  private View btnCardDelImgView;
  private View btnCommitView;

  @UiThread
  public CreateShopActivity_ViewBinding(CreateShopActivity target) {
    // Uses the window's decor view as the root, so binding must follow setContentView, as
    // CreateShopActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShopActivity_ViewBinding(final CreateShopActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception raised when this view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, so a
    // double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept in a field of
    // this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.ivCardPic = Utils.findRequiredViewAsType(source, R.id.iv_card_pic, "field 'ivCardPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_add, "field 'llCardAdd' and method 'onViewClicked'");
    target.llCardAdd = Utils.castView(view, R.id.ll_card_add, "field 'llCardAdd'", LinearLayout.class);
    llCardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_del_img, "field 'btnCardDelImg' and method 'onViewClicked'");
    target.btnCardDelImg = Utils.castView(view, R.id.btn_card_del_img, "field 'btnCardDelImg'", Button.class);
    btnCardDelImgView = view;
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
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivCommitCardPic = Utils.findRequiredViewAsType(source, R.id.iv_commit_card_pic, "field 'ivCommitCardPic'", ImageView.class);
    target.llCommitInfo = Utils.findRequiredViewAsType(source, R.id.ll_commit_info, "field 'llCommitInfo'", LinearLayout.class);
  }

  /**
   * Nulls target first, so a repeated call hits the null check and throws instead of clearing
   * twice. It then drops the activity's view references and removes the four listeners, whose
   * closures hold target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.edName = null;
    target.edIdcard = null;
    target.ivCardPic = null;
    target.llCardAdd = null;
    target.btnCardDelImg = null;
    target.btnCommit = null;
    target.llCommit = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.ivCommitCardPic = null;
    target.llCommitInfo = null;

    // Each listener captured target; removing it breaks the path from the view back to the
    // activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llCardAddView.setOnClickListener(null);
    llCardAddView = null;
    btnCardDelImgView.setOnClickListener(null);
    btnCardDelImgView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
