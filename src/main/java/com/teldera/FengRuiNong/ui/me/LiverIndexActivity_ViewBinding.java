/*
 * Binds LiverIndexActivity's views by id under a source view and assigns them into the activity's
 * fields. Clicks on the back button, the follow row and the fans row go to one onViewClicked,
 * which switches on the clicked view's id. Each of the three clickable views gets its own
 * debounced listener and is kept in a field so unbind can remove it. unbind also nulls every bound
 * field and may run only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiverIndexActivity_ViewBinding implements Unbinder {
    private LiverIndexActivity target;

    /**
     * One field per clickable view, used only by unbind to detach its listener.
     */
    private View btnTopLeftView;
    private View llFlowView;
    private View llFansView;

    public LiverIndexActivity_ViewBinding(LiverIndexActivity target) {
        // With no source given, the lookup searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiverIndexActivity_ViewBinding(final LiverIndexActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftView = view;
        // Debounced, so a fast double tap on back posts the event and finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Bound as a plain View with no cast; the activity only sets its background.
        target.viewFlow = Utils.findRequiredView(source, R.id.view_flow, "field 'viewFlow'");
        view = Utils.findRequiredView(source, R.id.ll_flow, "field 'llFlow' and method 'onViewClicked'");
        target.llFlow = Utils.castView(view, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
        llFlowView = view;
        // A debounced follow tap keeps a double tap from sending two toggle requests in the same
        // frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
        target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
        llFansView = view;
        // Same handler as the other buttons; the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        LiverIndexActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.ivHead = null;
        target.tvName = null;
        target.viewFlow = null;
        target.llFlow = null;
        target.llFans = null;
        target.rvVideo = null;
        target.tvCount = null;

        // The stored views still hold their listeners after the fields are nulled, so each
        // listener is removed here before its reference is dropped.
        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        llFlowView.setOnClickListener(null);
        llFlowView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
    }
}
