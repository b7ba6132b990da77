package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry here): lets the
 * caller wire the buttons of its own picker layout once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
