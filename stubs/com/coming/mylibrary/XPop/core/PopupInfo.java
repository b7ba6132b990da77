package com.coming.mylibrary.XPop.core;

import android.view.View;

/**
 * Stand-in for the XPop module of the private com.coming.mylibrary UI library (not served by any
 * registry here): the options that XPopup.Builder collects for one popup.
 */
public class PopupInfo {
    /** A back press dismisses the popup. */
    public boolean dismissOnBackPressed = true;
    /** A tap outside the popup's content dismisses it. */
    public boolean dismissOnTouchOutside = true;
    /** Read by popups that dismiss themselves after an action. */
    public boolean autoDismiss = true;
    /** Focuses the first text field and opens the keyboard when shown. */
    public boolean autoOpenSoftInput = false;
    /** Kept for the callers; this stand-in always shows popups in their own window. */
    public boolean isViewMode = false;
    /** The content is dropped when dismissed and built again (onCreate) on the next show. */
    public boolean isDestroyOnDismiss = false;
    /** The view a part-shadow popup drops down from. */
    public View atView;
}
