/*
 * Binds a RegFragment to its layout: the constructor fills the fragment's fourteen view fields by
 * id and gives six of them a debouncing click listener that calls the fragment's onViewClicked
 * with the clicked view. It keeps its own reference to each of those six views so that unbind can
 * null the fragment's fields and then detach every listener. Unbind works once, and a second call
 * throws.
 */
package com.teldera.FengRuiNong.ui.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A null target means unbind has already run.
 */
public class RegFragment_ViewBinding implements Unbinder {
  private RegFragment target;

  /**
   * The six click-view fields exist only so unbind can reach the views whose listeners it set.
   */
  private View commitClickView;

  private View protocolClickView;

  private View privacyClickView;

  private View agreeClickView;

  private View tvAgreeClickView;

  private View getCodeClickView;

  public RegFragment_ViewBinding(RegFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from the layout, naming the field in the error.
    target.edRegNumber = Utils.findRequiredViewAsType(source, R.id.ed_reg_number, "field 'edRegNumber'", EditText.class);
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.edRegCode = Utils.findRequiredViewAsType(source, R.id.ed_reg_code, "field 'edRegCode'", EditText.class);
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.edRegPwd = Utils.findRequiredViewAsType(source, R.id.ed_reg_pwd, "field 'edRegPwd'", EditText.class);
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    // Reused for each clickable view; each result is copied into its click-view field before the
    // next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_reg_commit, "field 'btnRegCommit' and method 'onViewClicked'");
    target.btnRegCommit = Utils.castView(view, R.id.btn_reg_commit, "field 'btnRegCommit'", FancyButton.class);
    commitClickView = view;
    // All six listeners call the same method, so onViewClicked must dispatch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener for the nickname pair; the fragment adds a focus listener to the input
    // itself.
    target.lineNickname = Utils.findRequiredView(source, R.id.line_nickname, "field 'lineNickname'");
    target.edRegNickname = Utils.findRequiredViewAsType(source, R.id.ed_reg_nickname, "field 'edRegNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    // btnAgree is a plain View, so no cast check applies.
    target.btnAgree = view;
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets a listener here, but the fragment's case for this id takes no action.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    // Cast to RoundButton, the type the fragment builds its countdown helper with.
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", RoundButton.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegFragment target = this.target;
    // Checked before any field changes, so a repeated call leaves nothing half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRegNumber = null;
    target.linePhone = null;
    target.edRegCode = null;
    target.lineCode = null;
    target.edRegPwd = null;
    target.linePwd = null;
    target.btnRegCommit = null;
    target.tvProtocol = null;
    target.lineNickname = null;
    target.edRegNickname = null;
    target.tvPrivacy = null;
    target.btnAgree = null;
    target.tvAgree = null;
    target.btGetcode = null;

    // Clearing each listener removes its captured reference to the fragment before the view field
    // is dropped.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    tvAgreeClickView.setOnClickListener(null);
    tvAgreeClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
  }
}
