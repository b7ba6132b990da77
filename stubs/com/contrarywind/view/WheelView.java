package com.contrarywind.view;

/**
 * Stand-in for Android-PickerView's wheel (com.contrarywind.view, not served by any registry here):
 * only the divider types the picker builder takes; the wheels themselves are the platform
 * DatePicker of TimePickerView.
 */
public class WheelView {
    private WheelView() {
    }

    public enum DividerType {
        WRAP
    }
}
