/*
 * Connects LiveVideoFragment's twelve annotated fields to views under the fragment's root view. It
 * also sends clicks from six of them to onViewClicked, passing the clicked view. unbind nulls all
 * twelve fields, removes all six listeners, and may run only once.
 */
package com.teldera.FengRuiNong.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiveVideoFragment_ViewBinding implements Unbinder {
    /**
     * Captured by every click listener below and cleared on unbind.
     */
    private LiveVideoFragment target;

    /**
     * The six clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View btnSearchView;
    private View llLiveView;
    private View llVideoView;
    private View btnLiveView;
    private View llArticleView;
    private View llTrainingView;

    @UiThread
    public LiveVideoFragment_ViewBinding(LiveVideoFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast. The message names both the field and the
        // method, so a missing id explains which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", FancyButton.class);
        btnSearchView = view;
        // Passes the clicked view p0 through, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the six listeners forwards the same way, so a new clickable id needs
                // only a new case in onViewClicked.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in a single call.
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // Indicator fields are plain View, so no cast is needed.
        target.viewLive = Utils.findRequiredView(source, R.id.view_live, "field 'viewLive'");
        view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
        target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
        llLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
        target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        llVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_live, "field 'btnLive' and method 'onViewClicked'");
        target.btnLive = Utils.castView(view, R.id.btn_live, "field 'btnLive'", FancyButton.class);
        btnLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewArticle = Utils.findRequiredView(source, R.id.view_article, "field 'viewArticle'");
        view = Utils.findRequiredView(source, R.id.ll_article, "field 'llArticle' and method 'onViewClicked'");
        target.llArticle = Utils.castView(view, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
        llArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTraining = Utils.findRequiredView(source, R.id.view_training, "field 'viewTraining'");
        view = Utils.findRequiredView(source, R.id.ll_training, "field 'llTraining' and method 'onViewClicked'");
        target.llTraining = Utils.castView(view, R.id.ll_training, "field 'llTraining'", LinearLayout.class);
        llTrainingView = view;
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
        LiveVideoFragment target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the fragment from holding views after its view is gone.
        target.btnSearch = null;
        target.rlTopbar = null;
        target.flContent = null;
        target.viewLive = null;
        target.llLive = null;
        target.viewVideo = null;
        target.llVideo = null;
        target.btnLive = null;
        target.viewArticle = null;
        target.llArticle = null;
        target.viewTraining = null;
        target.llTraining = null;

        // The anonymous listeners capture target, so clearing them drops the views' references
        // back to the fragment.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        llLiveView.setOnClickListener(null);
        llLiveView = null;
        llVideoView.setOnClickListener(null);
        llVideoView = null;
        btnLiveView.setOnClickListener(null);
        btnLiveView = null;
        llArticleView.setOnClickListener(null);
        llArticleView = null;
        llTrainingView.setOnClickListener(null);
        llTrainingView = null;
    }
}
