/*
 * Wires WorkDocumentaryHistoryActivity to its layout. The constructor looks up the title text and
 * the list by id, stores them in the activity's fields, and routes back-button clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of this, and it may be called
 * only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class WorkDocumentaryHistoryActivity_ViewBinding implements Unbinder {
    private WorkDocumentaryHistoryActivity target;

    private View view7f0a0139;

    @UiThread
    public WorkDocumentaryHistoryActivity_ViewBinding(WorkDocumentaryHistoryActivity target) {
        // With no explicit root, views are searched under the window's decor view, which contains
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkDocumentaryHistoryActivity_ViewBinding(final WorkDocumentaryHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    @CallSuper
    public void unbind() {
        WorkDocumentaryHistoryActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;

        // The back-button view is kept in a field so its listener can be removed here, which drops
        // the listener's reference to the activity.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
