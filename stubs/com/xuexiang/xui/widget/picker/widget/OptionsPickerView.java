/*
 * show builds the dialog once and reuses it until setPicker drops it; on confirm the listener gets
 * the wheel index, and a true return keeps the dialog open. A start index of 9 with 4 items is
 * clamped to 3.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the XUI library (not served by any registry here): a one-column options picker
 * built by OptionsPickerBuilder. setPicker gives the options (shown by their toString); confirm
 * hands the picked index to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final CharSequence mTitle;
    private final int mSelectOption;
    private final List<T> mItems = new ArrayList<>();
    private PickerDialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, CharSequence title, int selectOption) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mSelectOption = selectOption;
    }

    public void setPicker(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mDialog = null;
    }

    public void setPicker(T[] items) {
        setPicker(items == null ? null : Arrays.asList(items));
    }

    public void show() {
        if (mItems.isEmpty()) {
            return;
        }
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private PickerDialog createDialog() {
        final PickerDialog dialog = new PickerDialog(mContext, mTitle);
        final NumberPicker wheel = new NumberPicker(mContext);
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(mSelectOption, labels.length - 1)));
        dialog.addWheel(wheel);
        dialog.confirm.setOnClickListener(v -> {
            boolean keepOpen = mListener != null && mListener.onOptionsSelect(null, wheel.getValue(), 0, 0);
            if (!keepOpen) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
