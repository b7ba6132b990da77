/*
 * Binds BackPwdActivity's fields (title bar, phone, code and password inputs, their underline
 * views, and the commit and get-code buttons) to its layout. Clicks on back, commit and get-code
 * all forward to its onViewClicked. unbind clears every field and removes those three listeners,
 * and it may run only once.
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

public class BackPwdActivity_ViewBinding implements Unbinder {
    private BackPwdActivity target;

    /**
     * References to the three clickable views, kept only so unbind can detach their listeners.
     */
    private View btnTopLeftView;
    private View btnCommitView;
    private View btGetcodeView;

    /**
     * Uses the window's decor view as the root, so the layout must already be inflated into the
     * window.
     */
    public BackPwdActivity_ViewBinding(BackPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BackPwdActivity_ViewBinding(final BackPwdActivity target, View source) {
        this.target = target;

        View view;
        // Fails when a required id is absent, naming the field and method in the error. Each click
        // goes through a debouncing listener that filters rapid repeats.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The three input fields are looked up and type-checked as EditText, but no listener is
        // attached to them.
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are bound as plain View with no type cast, so any view type in the
        // layout fits.
        target.lineNumber = Utils.findRequiredView(source, R.id.line_number, "field 'lineNumber'");
        target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
        target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
        // Get-code shares the single click handler with the other two buttons, which must branch
        // on this id.
        view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
        target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", RoundButton.class);
        btGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BackPwdActivity target = this.target;
        // The target is null only after a previous unbind, so this throws on a repeated call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.edNumber = null;
        target.edCode = null;
        target.edPwd = null;
        target.btnCommit = null;
        target.lineNumber = null;
        target.lineCode = null;
        target.linePwd = null;
        target.btGetcode = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        btGetcodeView.setOnClickListener(null);
        btGetcodeView = null;
    }
}
