/*
 * Connects FarmServiceActivity's annotated fields to views found under the activity's root view,
 * and routes clicks on both top buttons to onViewClicked. If a required view is missing or has the
 * wrong type, the lookup throws an exception that names the field. The two clickable views are
 * kept so that unbind can remove their listeners. unbind clears the target's fields and may run
 * only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FarmServiceActivity_ViewBinding implements Unbinder {
	private FarmServiceActivity target;

	private View btnTopLeftView;
	private View btnTopRightView;

	@UiThread
	public FarmServiceActivity_ViewBinding(FarmServiceActivity target) {
		// Searches from the window's decor view, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FarmServiceActivity_ViewBinding(final FarmServiceActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
		target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
		btnTopLeftView = view;
		// DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which
		// passes the click on to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
		target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
		btnTopRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FarmServiceActivity target = this.target;
		// A second call throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnTopLeft = null;
		target.tvTitle = null;
		target.btnTopRight = null;
		target.tab = null;
		target.vp = null;

		// Removing the listeners drops their reference to the activity.
		btnTopLeftView.setOnClickListener(null);
		btnTopLeftView = null;
		btnTopRightView.setOnClickListener(null);
		btnTopRightView = null;
	}
}
