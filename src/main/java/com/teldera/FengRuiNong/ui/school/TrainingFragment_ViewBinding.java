/*
 * Assigns TrainingFragment's eight annotated view fields from the given source view and makes the
 * start-live row call onViewClicked through a debouncing click listener. The lookups throw if an
 * id is missing or a view has the wrong type, and the message names the field. unbind may run only
 * once: it nulls the target, every bound field and the row's listener, and a second call throws
 * IllegalStateException.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TrainingFragment_ViewBinding implements Unbinder {
    private TrainingFragment target;

    /**
     * The row that holds the click listener, kept so unbind can remove it.
     */
    private View view7f0a03d2;

    public TrainingFragment_ViewBinding(final TrainingFragment target, View source) {
        this.target = target;

        View view;
        target.rvLives = Utils.findRequiredViewAsType(source, R.id.rv_lives, "field 'rvLives'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        // The same view serves as the llStartLive field and as the click target, so it is looked
        // up once and cast separately.
        view = Utils.findRequiredView(source, R.id.ll_start_live, "field 'llStartLive' and method 'onViewClicked'");
        target.llStartLive = Utils.castView(view, R.id.ll_start_live, "field 'llStartLive'", LinearLayout.class);
        view7f0a03d2 = view;
        // DebouncingOnClickListener drops a rapid second click, so one tap opens
        // CreateTrainActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.slLive = Utils.findRequiredViewAsType(source, R.id.sl_live, "field 'slLive'", ShadowLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TrainingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated call reaches the throw above.
        this.target = null;

        target.rvLives = null;
        target.refreshLayout = null;
        target.llNodata = null;
        target.rvVideo = null;
        target.llStartLive = null;
        target.slLive = null;
        target.llMain = null;
        target.root = null;

        // Removes the listener so the row no longer refers to the fragment.
        view7f0a03d2.setOnClickListener(null);
        view7f0a03d2 = null;
    }
}
