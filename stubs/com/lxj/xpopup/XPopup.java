package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.XPop.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here), for the older copies: the
 * entry point that gathers popup options and hands them to a custom popup (the app library's
 * stand-in of the same API shows it) or to a list popup attached to a view.
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final com.coming.mylibrary.XPop.XPopup.Builder options;
        private View atView;

        public Builder(Context context) {
            this.context = context;
            this.options = new com.coming.mylibrary.XPop.XPopup.Builder(context);
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            options.dismissOnBackPressed(isDismissOnBackPressed);
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            options.dismissOnTouchOutside(isDismissOnTouchOutside);
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            options.autoOpenSoftInput(autoOpenSoftInput);
            return this;
        }

        /** The list popup has no shadow behind it in this stand-in either way. */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            options.atView(atView);
            return this;
        }

        /** Gives the options to the popup and returns it; the caller shows it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return options.asCustom(popupView);
        }

        /** A list of texts dropped down from the atView; a tap reports the row and closes it. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new AttachListPopupView(context, atView, data, selectListener);
        }
    }
}
