/*
 * Links ExtPlantingActivity's fields to the views in its layout: each id is looked up, cast to the
 * field's type and stored on the activity, and both top buttons forward clicks to onViewClicked.
 * unbind undoes that by nulling the ten view fields and detaching the two listeners, and it may be
 * called only once.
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

public class ExtPlantingActivity_ViewBinding implements Unbinder {
    private ExtPlantingActivity target;

    /**
     * Held separately from the activity's fields because unbind clears those first and still needs
     * these to remove the listeners.
     */
    private View view2131362105;
    private View view2131362106;

    public ExtPlantingActivity_ViewBinding(ExtPlantingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ExtPlantingActivity_ViewBinding(final ExtPlantingActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and the click method if the id is missing, so a
        // layout change that drops a bound view shows up at bind time.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view2131362105 = view;
        // Clicks go through ButterKnife's debouncing listener, which ignores another click until
        // it re-enables itself on the main thread, so one quick double tap reaches onViewClicked
        // once.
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
        // findRequiredViewAsType both finds and casts, so a view of a different class in the
        // layout fails here instead of at first use.
        target.edSeed = Utils.findRequiredViewAsType(source, R.id.ed_seed, "field 'edSeed'", EditText.class);
        target.edFertilizer = Utils.findRequiredViewAsType(source, R.id.ed_fertilizer, "field 'edFertilizer'", EditText.class);
        target.edLandarea = Utils.findRequiredViewAsType(source, R.id.ed_landarea, "field 'edLandarea'", EditText.class);
        target.edChoicetype = Utils.findRequiredViewAsType(source, R.id.ed_choicetype, "field 'edChoicetype'", EditText.class);
        target.edNature = Utils.findRequiredViewAsType(source, R.id.ed_nature, "field 'edNature'", EditText.class);
        target.edPlanttype = Utils.findRequiredViewAsType(source, R.id.ed_planttype, "field 'edPlanttype'", EditText.class);
        target.edProfit = Utils.findRequiredViewAsType(source, R.id.ed_profit, "field 'edProfit'", EditText.class);
    }

    @Override
    public void unbind() {
        ExtPlantingActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.edSeed = null;
        target.edFertilizer = null;
        target.edLandarea = null;
        target.edChoicetype = null;
        target.edNature = null;
        target.edPlanttype = null;
        target.edProfit = null;

        // The listeners reference the activity, so removing them stops the views from holding it
        // after unbind.
        view2131362105.setOnClickListener(null);
        view2131362105 = null;
        view2131362106.setOnClickListener(null);
        view2131362106 = null;
    }
}
