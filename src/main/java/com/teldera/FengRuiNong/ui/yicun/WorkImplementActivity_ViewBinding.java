/*
 * Wires WorkImplementActivity to its layout. Each of the two top buttons is stored both as a
 * FancyButton field and as a click target that forwards to the same onViewClicked. The tab strip
 * and the pager are only stored as fields. unbind clears all four fields and both listeners, and
 * it may be called once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkImplementActivity_ViewBinding implements Unbinder {
    private WorkImplementActivity target;

    private View view7f0a0139;
    private View view7f0a013a;

    @UiThread
    public WorkImplementActivity_ViewBinding(WorkImplementActivity target) {
        // With no explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkImplementActivity_ViewBinding(final WorkImplementActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves two purposes: the view is checked and cast to FancyButton for the
        // field, and the same view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can tell the two buttons
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view7f0a013a = view;
        // The second listener is a separate debouncing instance, so it does not share state with
        // the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab strip and the pager take no listeners, so only their fields are set.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkImplementActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.btnTopRight = null;
        target.tab = null;
        target.vp = null;

        // Both stored button views have their listeners removed and their references dropped, so
        // neither keeps the activity reachable.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
    }
}
