/*
 * Connects HealthApplyActivity's annotated fields to views in its layout and routes clicks on six
 * of them to onViewClicked. The constructor looks up each view by id under source and casts it to
 * the field's type. It also keeps the six clickable views in this object so that unbind can detach
 * their listeners. unbind then nulls every field the constructor set, so the activity must not use
 * those views afterwards.
 */
package com.teldera.FengRuiNong.ui.me.apply;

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

public class HealthApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which marks the binding as cleared.
   */
  private HealthApplyActivity target;

  /**
   * Views that received click listeners, kept only so that unbind can remove those listeners.
   */
  private View btnTopLeftView;
  private View llCardAddView;
  private View btnCardDelImgView;
  private View llBookAddView;
  private View btnBookDelImgView;
  private View btnCommitView;

  @UiThread
  public HealthApplyActivity_ViewBinding(HealthApplyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // HealthApplyActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthApplyActivity_ViewBinding(final HealthApplyActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a view missing from the layout makes the lookup fail with an error
    // naming the field from the quoted description, instead of leaving the field null.
    target.goneView = Utils.findRequiredView(source, R.id.gone_view, "field 'goneView'");
    // Views that are both a field and a click target are looked up once, cast to the field type,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked but drops a click that arrives
    // right after another one, which guards buttons such as commit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.ivBookPic = Utils.findRequiredViewAsType(source, R.id.iv_book_pic, "field 'ivBookPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_book_add, "field 'llBookAdd' and method 'onViewClicked'");
    target.llBookAdd = Utils.castView(view, R.id.ll_book_add, "field 'llBookAdd'", LinearLayout.class);
    llBookAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_del_img, "field 'btnBookDelImg' and method 'onViewClicked'");
    target.btnBookDelImg = Utils.castView(view, R.id.btn_book_del_img, "field 'btnBookDelImg'", Button.class);
    btnBookDelImgView = view;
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
    // The remaining fields are display-only and get no listener.
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivCommitCardPic = Utils.findRequiredViewAsType(source, R.id.iv_commit_card_pic, "field 'ivCommitCardPic'", ImageView.class);
    target.ivCommitBookPic = Utils.findRequiredViewAsType(source, R.id.iv_commit_book_pic, "field 'ivCommitBookPic'", ImageView.class);
    target.llCommitInfo = Utils.findRequiredViewAsType(source, R.id.ll_commit_info, "field 'llCommitInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthApplyActivity target = this.target;
    // A second call to unbind throws instead of working on views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.goneView = null;
    target.btnTopLeft = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.edName = null;
    target.edIdcard = null;
    target.ivCardPic = null;
    target.llCardAdd = null;
    target.btnCardDelImg = null;
    target.ivBookPic = null;
    target.llBookAdd = null;
    target.btnBookDelImg = null;
    target.btnCommit = null;
    target.llCommit = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.ivCommitCardPic = null;
    target.ivCommitBookPic = null;
    target.llCommitInfo = null;

    // Each listener is removed before its view reference is dropped, so after unbind a click can
    // no longer reach the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    llCardAddView.setOnClickListener(null);
    llCardAddView = null;
    btnCardDelImgView.setOnClickListener(null);
    btnCardDelImgView = null;
    llBookAddView.setOnClickListener(null);
    llBookAddView = null;
    btnBookDelImgView.setOnClickListener(null);
    btnBookDelImgView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
