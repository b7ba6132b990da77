/*
 * Connects a LogFragment to the views of its inflated layout and later undoes that link. The
 * constructor looks up each required view by id, stores it in the fragment's fields, and gives
 * five of them a debouncing click listener that forwards to the fragment's single onViewClicked
 * handler, which must tell the views apart by id. It keeps its own reference to those five views
 * so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.teldera.FengRuiNong.ui.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
 */
public class LogFragment_ViewBinding implements Unbinder {
  private LogFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the other four click-view fields follow
   * the same pattern.
   */
  private View forpwdClickView;

  private View logCommitClickView;

  private View agreeClickView;

  private View protocolClickView;

  private View privacyClickView;

  public LogFragment_ViewBinding(LogFragment target, View source) {
    this.target = target;

    // A required lookup fails when the layout lacks the id, and the quoted description names the
    // field in the error.
    target.edLogNumber = Utils.findRequiredViewAsType(source, R.id.ed_log_number, "field 'edLogNumber'", EditText.class);
    target.lineUser = Utils.findRequiredView(source, R.id.line_user, "field 'lineUser'");
    target.edLogPwd = Utils.findRequiredViewAsType(source, R.id.ed_log_pwd, "field 'edLogPwd'", EditText.class);
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    // Reused for each clickable view, which is both stored on the fragment and kept in its own
    // click-view field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_forpwd, "field 'tvForpwd' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the description otherwise.
    target.tvForpwd = Utils.castView(view, R.id.tv_forpwd, "field 'tvForpwd'", TextView.class);
    forpwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_commit, "field 'btnLogCommit' and method 'onViewClicked'");
    target.btnLogCommit = Utils.castView(view, R.id.btn_log_commit, "field 'btnLogCommit'", FancyButton.class);
    logCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    // Stored as a plain View, so no type check applies.
    target.btnAgree = view;
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so taps on this text are not forwarded to onViewClicked.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above rejects any later call.
    this.target = null;

    target.edLogNumber = null;
    target.lineUser = null;
    target.edLogPwd = null;
    target.linePwd = null;
    target.tvForpwd = null;
    target.btnLogCommit = null;
    target.btnAgree = null;
    target.tvAgree = null;
    target.tvProtocol = null;
    target.tvPrivacy = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment.
    forpwdClickView.setOnClickListener(null);
    forpwdClickView = null;
    logCommitClickView.setOnClickListener(null);
    logCommitClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
  }
}
