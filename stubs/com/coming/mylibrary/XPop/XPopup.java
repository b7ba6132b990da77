package com.coming.mylibrary.XPop;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.XPop.core.BasePopupView;
import com.coming.mylibrary.XPop.core.PopupInfo;

/**
 * Stand-in for the XPop module of the private com.coming.mylibrary UI library (not served by any
 * registry here): the entry point that gathers popup options and hands them to a custom popup.
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /** The popup is shown with its own context; this one is not needed. */
        public Builder(Context context) {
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

        public Builder isViewMode(boolean viewMode) {
            popupInfo.isViewMode = viewMode;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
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
    }
}
