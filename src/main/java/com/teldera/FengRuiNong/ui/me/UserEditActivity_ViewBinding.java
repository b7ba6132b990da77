/*
 * Connects UserEditActivity's annotated fields to the views in its layout and routes clicks on the
 * four clickable views to its onViewClicked. The constructor finds each view by id, checks its
 * type and stores it on the activity, keeping the clickable ones so their listeners can be removed
 * later. unbind reverses this once: it clears the activity's fields and detaches the listeners,
 * and a second call throws.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserEditActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is the marker that makes a repeated unbind fail.
     */
    private UserEditActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these exact views.
     */
    private View btnTopLeftView;
    private View btnTopRightView;
    private View ivHeadView;
    private View rlBirthView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public UserEditActivity_ViewBinding(UserEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the id is missing from the layout, with a message naming the field and the
        // handler that need it.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to the activity's
        // single click handler. That handler tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in one call, and no reference is
        // kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
        btnTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tv_nice_name, "field 'tvNiceName'", TextView.class);
        target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rbSexMan = Utils.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rbSexMan'", RadioButton.class);
        target.rbSexWoman = Utils.findRequiredViewAsType(source, R.id.rb_sex_woman, "field 'rbSexWoman'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onViewClicked'");
        target.rlBirth = Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
        rlBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserEditActivity target = this.target;
        // Guards against double unbinding, since the listener references below would already be
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every bound field so the activity holds no view references after unbinding.
        target.btnTopLeft = null;
        target.tvTitle = null;
        target.btnTopRight = null;
        target.ivHead = null;
        target.tvName = null;
        target.edName = null;
        target.tvNiceName = null;
        target.edNickName = null;
        target.tvSex = null;
        target.rbSexMan = null;
        target.rbSexWoman = null;
        target.rgSex = null;
        target.tvBirthday = null;
        target.rlBirth = null;

        // Removes each forwarding listener before dropping its reference, so later taps no longer
        // reach the activity.
        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        btnTopRightView.setOnClickListener(null);
        btnTopRightView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        rlBirthView.setOnClickListener(null);
        rlBirthView = null;
    }
}
