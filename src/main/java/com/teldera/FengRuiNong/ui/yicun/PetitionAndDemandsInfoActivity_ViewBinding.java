/*
 * Wires a PetitionAndDemandsInfoActivity to its layout. The constructor stores the back button,
 * the title and the six detail views into the activity's fields, and routes back-button clicks to
 * onViewClicked. unbind nulls those fields and detaches the listener, and it may succeed only
 * once. The one-argument constructor searches the activity window's decor view.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionAndDemandsInfoActivity_ViewBinding implements Unbinder {
    private PetitionAndDemandsInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View view7f0a0139;

    @UiThread
    public PetitionAndDemandsInfoActivity_ViewBinding(PetitionAndDemandsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PetitionAndDemandsInfoActivity_ViewBinding(final PetitionAndDemandsInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btn_top_left is missing from the layout; the string only labels the error.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no argument, so the clicked view is not forwarded.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPtitle = Utils.findRequiredViewAsType(source, R.id.tv_ptitle, "field 'tvPtitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PetitionAndDemandsInfoActivity target = this.target;
        // target is nulled just below, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.tvPtitle = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvContent = null;
        target.tvRefuseReason = null;
        target.rvPic = null;

        // Clearing the listener releases the anonymous listener that holds target.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
