/*
 * Links FeedBackActivity's four view fields to its layout and routes both top buttons to
 * onViewClicked. unbind nulls those fields, detaches the two listeners, and throws if called a
 * second time.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Stored so unbind can still reach the left button's listener after the activity's field is
     * nulled.
     */
    private View view2131362105;
    private View view2131362106;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches from the window's decor view, so setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails right here, with a message naming the field and method, rather than
        // later as a null.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131362105 = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself on
        // the main thread, which keeps one quick double tap on submit from calling send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view2131362106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edFeedBack = Utils.findRequiredViewAsType(source, R.id.ed_feed_back, "field 'edFeedBack'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // The first call nulls target, so any second call lands in this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.edFeedBack = null;

        // Detaching the listeners drops their reference to the activity.
        view2131362105.setOnClickListener(null);
        view2131362105 = null;
        view2131362106.setOnClickListener(null);
        view2131362106 = null;
    }
}
