/*
 * Binds CertificationActivity's eight view fields and sends clicks on four of them (top-left
 * button, village row, top-right button, scan button) to its onViewClicked(View), which dispatches
 * on the view id. Construction does every lookup from a root view. unbind() may run only once: it
 * nulls the eight fields and removes the four listeners through the stored views.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;

    /**
     * The four clickable views, kept so unbind() can remove their listeners after the activity
     * fields are nulled.
     */
    private View view7f0a0139;
    private View view7f0a03e8;
    private View view7f0a013a;
    private View view7f0a0122;

    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched once, cast to its field type, stored, and given a
        // debouncing listener. Rapid repeat taps therefore reach onViewClicked only once.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only read or displayed, so they are found and cast in one step and
        // get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tvVillage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_village, "field 'llVillage' and method 'onViewClicked'");
        target.llVillage = Utils.castView(view, R.id.ll_village, "field 'llVillage'", LinearLayout.class);
        view7f0a03e8 = view;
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
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
        view7f0a0122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // The first unbind() nulls target, so a repeated call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.edName = null;
        target.edCode = null;
        target.tvVillage = null;
        target.llVillage = null;
        target.btnTopRight = null;
        target.btnScan = null;

        // Listeners are removed in the same order they were attached, through the stored views
        // rather than the already-nulled activity fields.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a03e8.setOnClickListener(null);
        view7f0a03e8 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a0122.setOnClickListener(null);
        view7f0a0122 = null;
    }
}
