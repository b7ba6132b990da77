/*
 * Connects SchoolFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's field and gives the four tabs and the search button click listeners that
 * call back into the fragment. The five clickable views are also kept here so unbind can remove
 * their listeners. unbind first clears every view field in the fragment and releases the target; a
 * second unbind then throws.
 */
package com.teldera.FengRuiNong.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SchoolFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled in unbind; null afterwards marks the binder as already
     * released.
     */
    private SchoolFragment target;

    /**
     * Clickable views, kept only so unbind can take their listeners off.
     */
    private View view7f0a039e;
    private View view7f0a03e4;
    private View view7f0a035b;
    private View view7f0a03de;
    private View view7f0a0124;

    /**
     * ButterKnife.bind(this, rootView) in SchoolFragment builds this binder. The lookup helpers
     * throw if an id is missing from the layout or its view has another type, so a layout change
     * shows up at bind time rather than as a null field.
     */
    public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
        this.target = target;

        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        View view;
        // Each tab is looked up once as a plain View, so the same reference can be cast into the
        // field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
        target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
        view7f0a039e = view;
        // The debouncing listener drops a click that follows another before the main thread
        // re-enables clicks, so a quick double tap does not run two tab switches. All four tabs
        // route to onViewClicked(View), which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
        target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        view7f0a03e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_article, "field 'llArticle' and method 'onViewClicked'");
        target.llArticle = Utils.castView(view, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
        view7f0a035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_training, "field 'llTraining' and method 'onViewClicked'");
        target.llTraining = Utils.castView(view, R.id.ll_training, "field 'llTraining'", LinearLayout.class);
        view7f0a03de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.tvKnowage = Utils.findRequiredViewAsType(source, R.id.tv_knowage, "field 'tvKnowage'", TextView.class);
        target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", FancyButton.class);
        view7f0a0124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The search button has its own no-argument handler, so it calls onViewClicked()
                // rather than the tab version.
                target.onViewClicked();
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SchoolFragment target = this.target;
        // Guards against a second unbind, since the target has already been set to null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTopbar = null;
        target.flContent = null;
        target.llLive = null;
        target.llVideo = null;
        target.llArticle = null;
        target.llTraining = null;
        target.tvLive = null;
        target.tvVideo = null;
        target.tvKnowage = null;
        target.tvTraining = null;
        target.btnSearch = null;
        target.rlTop = null;

        // Each listener captures the fragment, so removing it keeps these views from holding the
        // fragment after unbind.
        view7f0a039e.setOnClickListener(null);
        view7f0a039e = null;
        view7f0a03e4.setOnClickListener(null);
        view7f0a03e4 = null;
        view7f0a035b.setOnClickListener(null);
        view7f0a035b = null;
        view7f0a03de.setOnClickListener(null);
        view7f0a03de = null;
        view7f0a0124.setOnClickListener(null);
        view7f0a0124 = null;
    }
}
