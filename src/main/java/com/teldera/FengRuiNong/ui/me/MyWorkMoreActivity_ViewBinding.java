/*
 * Connects MyWorkMoreActivity to its layout. The constructor finds the title text, the work list
 * and the top-right button by id and stores them in the activity's fields. It also hooks both top
 * bar buttons to the activity's onViewClicked through debouncing click listeners. unbind undoes
 * this by nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyWorkMoreActivity_ViewBinding implements Unbinder {
    private MyWorkMoreActivity target;

    private View view7f0a013a;
    private View view7f0a0139;

    public MyWorkMoreActivity_ViewBinding(MyWorkMoreActivity target) {
        // With no view given, the lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyWorkMoreActivity_ViewBinding(final MyWorkMoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        // The button views are kept here so that unbind can remove their listeners later.
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The top-left button gets only a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyWorkMoreActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvWork = null;
        target.btnTopRight = null;

        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
