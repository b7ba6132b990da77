/*
 * Wires WorkDocumentaryInfoActivity to its layout. The constructor finds nine text views by id and
 * stores them in the activity's fields, then routes back-button clicks to onViewClicked through a
 * debouncing listener. unbind later clears each of those fields and the listener, so the bound
 * views are released together. The object holds the activity only between construction and the
 * first unbind.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class WorkDocumentaryInfoActivity_ViewBinding implements Unbinder {
    private WorkDocumentaryInfoActivity target;

    private View view7f0a0139;

    @UiThread
    public WorkDocumentaryInfoActivity_ViewBinding(WorkDocumentaryInfoActivity target) {
        // With no explicit root, lookups start from the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkDocumentaryInfoActivity_ViewBinding(final WorkDocumentaryInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an error naming the field if the id is missing from the layout or the
        // view is not a TextView, so a layout change that drops a label fails when the screen
        // opens.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvSuperior = Utils.findRequiredViewAsType(source, R.id.tv_superior, "field 'tvSuperior'", TextView.class);
        target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        target.tvOneFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_one_finish_time, "field 'tvOneFinishTime'", TextView.class);
        target.tvTwoFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_two_finish_time, "field 'tvTwoFinishTime'", TextView.class);
        target.tvJobRequirements = Utils.findRequiredViewAsType(source, R.id.tv_job_requirements, "field 'tvJobRequirements'", TextView.class);
        target.tvWorkMeasures = Utils.findRequiredViewAsType(source, R.id.tv_work_measures, "field 'tvWorkMeasures'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
        view7f0a0139 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap on back calls onViewClicked once.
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
        WorkDocumentaryInfoActivity target = this.target;
        // target doubles as a bound flag: a second unbind throws here, because the first call set
        // it to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be reclaimed; any later access to them
        // through the activity would see null.
        target.tvTitle = null;
        target.tvMember = null;
        target.tvSuperior = null;
        target.tvResponsible = null;
        target.tvFinishTime = null;
        target.tvOneFinishTime = null;
        target.tvTwoFinishTime = null;
        target.tvJobRequirements = null;
        target.tvWorkMeasures = null;

        // The back-button view is kept in its own field only so its listener can be detached here;
        // nulling the field drops that last reference.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
