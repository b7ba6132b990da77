package com.xuexiang.xui.widget.progress.loading;

/**
 * Stand-in for the XUI library (not served by any registry here): told when the user cancels a
 * loading dialog (back key or a tap outside, where allowed).
 */
public interface LoadingCancelListener {
    void onCancelLoading();
}
