/*
 * Connects PlayVideoActivity's annotated fields to views found by id, and routes clicks on the
 * top-left button to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.teldera.FengRuiNong.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mehdi.sakout.fancybuttons.FancyButton;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    private View btnTopLeftView;

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        // Uses the activity's window decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and its
        // message names the field.
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        // Keeps the button so unbind can clear its listener after the activity field is nulled.
        btnTopLeftView = view;
        // The debouncing listener ignores clicks that follow one another too quickly, so repeated
        // taps do not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayVideoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailPlayer = null;
        target.btnTopLeft = null;

        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
    }
}
