package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Stand-in for the CityPicker library (com.zaaach.citypicker, not served by any registry here): what
 * the picker reports.
 */
public interface OnPickListener {
    /** A city was picked; position is its row in the picker. */
    void onPick(int position, City data);

    /** The picker was closed without a pick. */
    void onCancel();

    /** The user asked to locate again; this stand-in offers no such entry and never calls it. */
    void onLocate();
}
