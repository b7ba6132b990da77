/*
 * Binds ArticleWebActivity's title bar buttons, title, progress bar and web container to its
 * fields, forwarding clicks on the two bar buttons to onViewClicked. unbind clears those fields
 * and listeners once and throws if called again.
 */
package com.teldera.FengRuiNong.ui.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ArticleWebActivity_ViewBinding implements Unbinder {
    private ArticleWebActivity target;

    /**
     * Held so unbind can detach the listeners from the same two buttons.
     */
    private View btnTopLeftView;
    private View btnTopRightView;

    /**
     * Searches the window's decor view, so the activity's content view must be set before this
     * runs.
     */
    public ArticleWebActivity_ViewBinding(ArticleWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleWebActivity_ViewBinding(final ArticleWebActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout. Both bar buttons share one handler, which
        // tells them apart by view id.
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
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        btnTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container is typed as a FrameLayout, so the activity field must accept that type.
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ArticleWebActivity target = this.target;
        // A second unbind throws rather than touching the already-nulled listener references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.progressBar1 = null;
        target.webView1 = null;

        // Detaches each forwarding listener before dropping the reference.
        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        btnTopRightView.setOnClickListener(null);
        btnTopRightView = null;
    }
}
