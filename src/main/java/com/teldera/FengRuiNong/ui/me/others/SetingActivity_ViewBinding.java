/*
 * Connects SetingActivity's view fields to the views in its layout and routes clicks on nine of
 * them into onViewClicked(View), then undoes all of it in unbind. The constructor looks up each
 * view by id in a source view and stores it on the activity. The clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind may run only once per binding and
 * relies on the constructor having finished.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.SlipButton;

import mehdi.sakout.fancybuttons.FancyButton;

public class SetingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private SetingActivity target;

    /**
     * Each of these fields keeps one view that has a click listener, so unbind can remove it;
     * views bound without a handler are not kept.
     */
    private View view1266;
    private View view1079;
    private View view2446;
    private View view1255;
    private View view1280;
    private View view1254;
    private View view2522;
    private View view2452;
    private View view191;

    @UiThread
    public SetingActivity_ViewBinding(SetingActivity target) {
        // The decor view holds the whole activity layout, so setContentView must already have run
        // for the lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetingActivity_ViewBinding(final SetingActivity target, View source) {
        this.target = target;

        View view;
        // goneView needs no cast because its field type is plain View.
        target.goneView = Utils.findRequiredView(source, R.id.gone_view, "field 'goneView'");
        // findRequiredView fails with IllegalStateException naming the field when the id is
        // missing, so every id looked up here must exist in activity_seting.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view found is not a FancyButton.
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view1266 = view;
        // The debouncing listener drops further clicks until the main thread has run its re-enable
        // post, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked choose its case by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
        target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
        view1079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
        target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
        view2446 = view;
        // Tapping the cache row deletes files and resets the label, so debouncing keeps a double
        // tap from running the delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvAppCode and llVersion get no listener here; handVersion gives llVersion its click
        // handler only when a newer version exists.
        target.tvAppCode = Utils.findRequiredViewAsType(source, R.id.tv_app_code, "field 'tvAppCode'", TextView.class);
        target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        view1255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch's change listener is set in initView rather than here.
        target.slipButtonTishi = Utils.findRequiredViewAsType(source, R.id.slipButton_tishi, "field 'slipButtonTishi'", SlipButton.class);
        view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onViewClicked'");
        target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        view2522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnTopRight is bound but given no click handler.
        target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", FancyButton.class);
        view1280 = view;
        // Routes to the logout case, which sends the server request and clears the saved user
        // data.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        view1254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view2452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancellation, "field 'llCancellation' and method 'onViewClicked'");
        target.llCancellation = Utils.castView(view, R.id.ll_cancellation, "field 'llCancellation'", LinearLayout.class);
        view191 = view;
        // This is the last of the nine click targets, and the nine match the id list in the
        // @OnClick annotation on onViewClicked.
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
        SetingActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference already-null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields removes its references to the views.
        target.goneView = null;
        target.btnTopLeft = null;
        target.tvTitle = null;
        target.llFeedBack = null;
        target.tvCache = null;
        target.llCache = null;
        target.tvAppCode = null;
        target.llVersion = null;
        target.llAbout = null;
        target.slipButtonTishi = null;
        target.llPwd = null;
        target.btnTopRight = null;
        target.btnLogout = null;
        target.tvProtocol = null;
        target.tvPrivacy = null;
        target.llCancellation = null;

        // Detaching each listener stops these views from calling into the activity after
        // unbinding.
        view1266.setOnClickListener(null);
        view1266 = null;
        view1079.setOnClickListener(null);
        view1079 = null;
        view2446.setOnClickListener(null);
        view2446 = null;
        view1255.setOnClickListener(null);
        view1255 = null;
        view2522.setOnClickListener(null);
        view2522 = null;
        view1280.setOnClickListener(null);
        view1280 = null;
        view1254.setOnClickListener(null);
        view1254 = null;
        view2452.setOnClickListener(null);
        view2452 = null;
        view191.setOnClickListener(null);
        view191 = null;

    }
}
