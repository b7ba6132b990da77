/*
 * Assigns TrainSelectActivity's annotated view fields from a source view and wires the top-left
 * button to onViewClicked through a debouncing click listener. The one-argument constructor uses
 * the window's decor view as the source. unbind clears the fields and the listener and may run
 * only once.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TrainSelectActivity_ViewBinding implements Unbinder {
    private TrainSelectActivity target;

    /**
     * Kept so unbind can detach the click listener from the same button.
     */
    private View view7f0a0139;

    public TrainSelectActivity_ViewBinding(TrainSelectActivity target) {
        // Searches the whole window, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    public TrainSelectActivity_ViewBinding(final TrainSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the string names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        // The same view serves as the btnTopLeft field and as the click target, so it is looked up
        // once.
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvTrain = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rvTrain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrainSelectActivity target = this.target;
        // A second unbind fails fast instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.rvTrain = null;

        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
