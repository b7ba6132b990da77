/*
 * Binds PublicPetitionFragment's RecyclerView and progress layout to views with the same ids
 * inside the fragment's root view. unbind nulls both fields again, so the views cannot be used
 * after it.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

public class PublicPetitionFragment_ViewBinding implements Unbinder {
  private PublicPetitionFragment target;

  @UiThread
  public PublicPetitionFragment_ViewBinding(PublicPetitionFragment target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks either id or the view has another class.
    target.rvPetition = Utils.findRequiredViewAsType(source, R.id.rv_petition, "field 'rvPetition'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPetitionFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPetition = null;
    target.progress = null;
  }
}
