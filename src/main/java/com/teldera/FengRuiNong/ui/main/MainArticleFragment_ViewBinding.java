/*
 * Binds MainArticleFragment's list and More button to its fields, routes More clicks to
 * onViewClicked(), and clears both on unbind, which may be called only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/** MainArticleFragment_ViewBinding inject */
public class MainArticleFragment_ViewBinding implements Unbinder {

    private MainArticleFragment target;

    private View btnMoreClickView;

    /**
     * Both lookups are required, so the layout must contain rv_item and a FancyButton-compatible
     * btn_more, or construction fails.
     */
    public MainArticleFragment_ViewBinding(final MainArticleFragment targetParam, View sourceParam) {
        this.target = targetParam;

        View view;
        targetParam.rvItem = Utils.findRequiredViewAsType(sourceParam, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        view = Utils.findRequiredView(sourceParam, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        targetParam.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", FancyButton.class);
        btnMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewTmp) {
                // The clicked view is dropped because the fragment's handler takes no argument and
                // there is only one button.
                targetParam.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainArticleFragment targetParam = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (targetParam == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        targetParam.rvItem = null;
        targetParam.btnMore = null;

        // Removing the listener breaks the link from the button to the fragment that the anonymous
        // listener captured.
        btnMoreClickView.setOnClickListener(null);
        btnMoreClickView = null;
    }
}
