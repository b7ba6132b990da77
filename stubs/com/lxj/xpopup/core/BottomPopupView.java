package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here), for the older copies: a
 * popup whose content (getImplLayoutId) sits at the bottom of the screen. The showing, dismissing and
 * the onCreate call are the app library's stand-in of the same class, which copies this API.
 */
public abstract class BottomPopupView extends com.coming.mylibrary.XPop.core.BottomPopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomPopupView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
