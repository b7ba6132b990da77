/*
 * Connects ExtOtherActivity to its layout: finds each required view by id, casts it to the field's
 * type, stores it on the activity, and routes both top buttons to onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and it can run only once per instance.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtOtherActivity_ViewBinding implements Unbinder {
    private ExtOtherActivity target;

    /**
     * Kept so unbind can detach the left button's click listener after the activity's own field
     * has been cleared.
     */
    private View view2131362105;
    private View view2131362106;

    public ExtOtherActivity_ViewBinding(ExtOtherActivity target) {
        // Without an explicit root, lookups search the whole window through its decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ExtOtherActivity_ViewBinding(final ExtOtherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is missing
        // from the layout, instead of leaving a null.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131362105 = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view2131362106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edHobby = Utils.findRequiredViewAsType(source, R.id.ed_hobby, "field 'edHobby'", EditText.class);
        target.edActive = Utils.findRequiredViewAsType(source, R.id.ed_active, "field 'edActive'", EditText.class);
        target.edHealth = Utils.findRequiredViewAsType(source, R.id.ed_health, "field 'edHealth'", EditText.class);
        target.edIncome = Utils.findRequiredViewAsType(source, R.id.ed_income, "field 'edIncome'", EditText.class);
        target.edInsurance = Utils.findRequiredViewAsType(source, R.id.ed_Insurance, "field 'edInsurance'", EditText.class);
    }

    @Override
    public void unbind() {
        ExtOtherActivity target = this.target;
        // A second unbind throws instead of silently succeeding, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.edHobby = null;
        target.edActive = null;
        target.edHealth = null;
        target.edIncome = null;
        target.edInsurance = null;

        // The listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the activity.
        view2131362105.setOnClickListener(null);
        view2131362105 = null;
        view2131362106.setOnClickListener(null);
        view2131362106 = null;
    }
}
