package com.xuexiang.xui.widget.dialog.materialdialog;

/**
 * Stand-in for the XUI library (not served by any registry here): which dialog button was
 * pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
