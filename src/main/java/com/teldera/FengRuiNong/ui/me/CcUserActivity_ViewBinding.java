/*
 * Binds CcUserActivity's title text and list into its fields and sends clicks on btn_top_left to
 * the activity's no-argument onViewClicked(). unbind() clears both fields and the listener, and it
 * throws if called twice.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class CcUserActivity_ViewBinding implements Unbinder {
    private CcUserActivity target;

    /**
     * Only the top-left button is kept, because it has a listener but no field in the activity.
     */
    private View view7f0a0139;

    public CcUserActivity_ViewBinding(CcUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CcUserActivity_ViewBinding(CcUserActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvChaosong = Utils.findRequiredViewAsType(source, R.id.rv_chaosong, "field 'rvChaosong'", RecyclerView.class);
        // The description names only the method, since the activity has no field for this button.
        // The view is used only to attach the click.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CcUserActivity target = this.target;
        // The first unbind() nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvTitle = null;
        target.rvChaosong = null;

        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
