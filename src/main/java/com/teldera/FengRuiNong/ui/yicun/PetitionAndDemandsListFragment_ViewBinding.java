/*
 * Wires a PetitionAndDemandsListFragment to its inflated root: the constructor stores the
 * RecyclerView and the progress layout into the fragment's fields, and unbind nulls them. No click
 * listeners are set here, and unbind may succeed only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;

public class PetitionAndDemandsListFragment_ViewBinding implements Unbinder {
    private PetitionAndDemandsListFragment target;

    @UiThread
    public PetitionAndDemandsListFragment_ViewBinding(PetitionAndDemandsListFragment target, View source) {
        this.target = target;

        target.rvPetition = Utils.findRequiredViewAsType(source, R.id.rv_petition, "field 'rvPetition'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        PetitionAndDemandsListFragment target = this.target;
        // target is cleared just below, so a second unbind throws here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPetition = null;
        target.progress = null;
    }
}
