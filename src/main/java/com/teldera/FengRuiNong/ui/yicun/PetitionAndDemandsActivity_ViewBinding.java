/*
 * Wires a PetitionAndDemandsActivity to its layout: it stores the two top buttons, the pager, the
 * title text and the tab strip into the activity's fields, and sends clicks on both buttons to the
 * activity's onViewClicked. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. unbind reverses the wiring and may
 * succeed only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionAndDemandsActivity_ViewBinding implements Unbinder {
    private PetitionAndDemandsActivity target;

    /**
     * Both clickable views are kept here only so unbind can detach their listeners later.
     */
    private View view7f0a0139;
    private View view7f0a013a;

    @UiThread
    public PetitionAndDemandsActivity_ViewBinding(PetitionAndDemandsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PetitionAndDemandsActivity_ViewBinding(final PetitionAndDemandsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string is
        // used only to build that error message.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        // DebouncingOnClickListener filters rapid repeat clicks. The clicked view is passed on so
        // onViewClicked can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        PetitionAndDemandsActivity target = this.target;
        // target is cleared before anything else, so a second call to unbind reaches this check
        // and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.btnTopRight = null;
        target.vp = null;
        target.tvTitle = null;
        target.tab = null;

        // Removing the listeners drops the anonymous listeners, which capture target, so the views
        // no longer keep the activity reachable.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
    }
}
