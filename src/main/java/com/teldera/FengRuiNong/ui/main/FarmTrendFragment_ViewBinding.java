/*
 * Binds FarmTrendFragment's RecyclerView field to the view with id rv_trend inside the fragment's
 * inflated root, throwing an exception that names the field if that view is missing or is not a
 * RecyclerView. unbind sets the field to null and throws if it is called a second time.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class FarmTrendFragment_ViewBinding implements Unbinder {
	private FarmTrendFragment target;

	@UiThread
	public FarmTrendFragment_ViewBinding(FarmTrendFragment target, View source) {
		this.target = target;

		target.rvTrend = Utils.findRequiredViewAsType(source, R.id.rv_trend, "field 'rvTrend'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FarmTrendFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvTrend = null;
	}
}
