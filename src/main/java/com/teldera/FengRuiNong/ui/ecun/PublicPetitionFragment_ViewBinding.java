/*
 * Binds PublicPetitionFragment's RecyclerView and ProgressLinearLayout fields from the inflated
 * root through ButterKnife, and unbind sets them back to null. There is only a two-argument
 * constructor, so the caller must pass the fragment's root view to search.
 */
package com.teldera.FengRuiNong.ui.ecun;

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

    // Fails with a message naming the field if rv_petition is missing from the layout.
    target.rvPetition = Utils.findRequiredViewAsType(source, R.id.rv_petition, "field 'rvPetition'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPetitionFragment target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPetition = null;
    target.progress = null;
  }
}
