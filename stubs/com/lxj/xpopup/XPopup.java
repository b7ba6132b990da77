package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.XPop.core.BasePopupView;
import com.coming.mylibrary.XPop.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): the builder that gathers
 * popup options and hands them to a custom popup (asCustom; the popups are built on the app
 * library's stand-in popup views, whose BottomPopupView the com.lxj.xpopup one extends) or builds a
 * list that drops down from a view (asAttachList).
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /** Whether the screen behind a list popup is dimmed (custom popups always dim it here). */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** Gives the options to the popup and returns it; the caller shows it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * A list of the given texts (iconIds: drawable ids per entry, may be empty) under the view
         * of atView; the chosen entry goes to selectListener. The caller shows it.
         */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new AttachListPopupView(context, popupInfo.atView, data, iconIds, selectListener,
                    hasShadowBg, popupInfo.dismissOnTouchOutside);
        }
    }
}
