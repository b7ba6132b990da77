/*
 * Connects EditCircleActivity's annotated fields to views found under a root view and sends clicks
 * from four of those views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup fails, quoting the field and method named
 * in its string, if the view is missing or has the wrong type. unbind reverses the work by
 * clearing the fields and click listeners, and it can succeed only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditCircleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private EditCircleActivity target;

    /**
     * These four fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view7f0a0139;
    private View view7f0a013a;
    private View view7f0a03a3;
    private View view7f0a013d;

    public EditCircleActivity_ViewBinding(EditCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditCircleActivity_ViewBinding(final EditCircleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        // The debouncing listener filters rapid repeat clicks and passes the clicked view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only looked up and cast to their field type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
        target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
        view7f0a03a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
        target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
        view7f0a013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCircleActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbind.
        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.edContent = null;
        target.recycler = null;
        target.tvLook = null;
        target.llLook = null;
        target.btnVoice = null;

        // Removing each listener means the views can no longer call back into the cleared target.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a03a3.setOnClickListener(null);
        view7f0a03a3 = null;
        view7f0a013d.setOnClickListener(null);
        view7f0a013d = null;
    }
}
