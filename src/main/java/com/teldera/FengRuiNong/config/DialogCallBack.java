package com.teldera.FengRuiNong.config;

import android.content.DialogInterface;

/**
 * A single-method interface, so it can be supplied as a lambda.
 */
public interface DialogCallBack {

    /**
     * Called when a dialog button is clicked
     *
     * @param dialog   the dialog
     * @param position the clicked button
     */
    void onClick(DialogInterface dialog ,int position);
}
