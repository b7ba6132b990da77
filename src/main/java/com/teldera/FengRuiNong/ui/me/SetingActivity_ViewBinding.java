/*
 * Binds SetingActivity's view fields and its single onViewClicked handler to the layout, in
 * ButterKnife's generated form. Ten clickable views are each looked up, cast, stored on the
 * target, kept in a private field and given a DebouncingOnClickListener that forwards to
 * onViewClicked, so the activity tells them apart by view id. The remaining views, including the
 * three switch buttons and the top-right button, are only assigned. unbind sets every field to
 * null and detaches the listeners, and it can run only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import mehdi.sakout.fancybuttons.FancyButton;

public class SetingActivity_ViewBinding implements Unbinder {
  private SetingActivity target;

  /**
   * There is one field per clickable view, kept only so unbind can detach its listener; views
   * without a click handler have no entry here.
   */
  private View topLeftView;
  private View feedBackView;
  private View cacheView;
  private View aboutView;
  private View pwdView;
  private View logoutView;
  private View protocolView;
  private View privacyView;
  private View cancellationView;
  private View uploadView;

  public SetingActivity_ViewBinding(SetingActivity target) {
    // The decor view covers the whole window, so this form works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the field and
    // method that needed it, so a layout id that no longer matches fails at bind time instead of
    // as a later null dereference.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // The debouncing listener suppresses a click that comes too soon after another, so rapid
    // repeated taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppCode = Utils.findRequiredViewAsType(source, R.id.tv_app_code, "field 'tvAppCode'", TextView.class);
    // llVersion is assigned without a listener, so a tap on the version row never reaches
    // onViewClicked.
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onViewClicked'");
    target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top-right button is assigned without a listener, so onViewClicked never sees its id.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", FancyButton.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "field 'llCancellation' and method 'onViewClicked'");
    target.llCancellation = Utils.castView(view, R.id.ll_cancellation, "field 'llCancellation'", LinearLayout.class);
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch buttons are only assigned; their state changes are not routed through
    // onViewClicked.
    target.sbNotice = Utils.findRequiredViewAsType(source, R.id.sb_notice, "field 'sbNotice'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
    target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbTongzhi = Utils.findRequiredViewAsType(source, R.id.sb_tongzhi, "field 'sbTongzhi'", SwitchButton.class);
    target.sbPersonalized = Utils.findRequiredViewAsType(source, R.id.sb_personalized, "field 'sbPersonalized'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SetingActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are set to null first; the binding's own view references are still
    // needed afterwards to detach the listeners.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.llFeedBack = null;
    target.tvCache = null;
    target.llCache = null;
    target.tvAppCode = null;
    target.llVersion = null;
    target.llAbout = null;
    target.llPwd = null;
    target.btnTopRight = null;
    target.btnLogout = null;
    target.tvProtocol = null;
    target.tvPrivacy = null;
    target.llCancellation = null;
    target.sbNotice = null;
    target.llUpload = null;
    target.sbTongzhi = null;
    target.sbPersonalized = null;

    // Only the ten views that were given listeners in the constructor are detached here.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
