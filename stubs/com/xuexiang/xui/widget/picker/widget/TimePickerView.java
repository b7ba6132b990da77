package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for the XUI library (not served by any registry here): a date/time picker built by
 * TimePickerBuilder. It shows one wheel per column switched on in the type array (year, month,
 * day, hour, minute, second), starting at the current time; confirm hands the picked date to the
 * OnTimeSelectListener (columns that are not shown keep the current time's values).
 */
public class TimePickerView {

    private static final int YEAR_MIN = 1900;
    private static final int YEAR_MAX = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final CharSequence mTitle;
    private final boolean[] mType;
    private PickerDialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, CharSequence title, boolean[] type) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mType = type != null && type.length == 6 ? type.clone() : new boolean[]{true, true, true, false, false, false};
    }

    public void show() {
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
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{YEAR_MIN, YEAR_MAX}, {1, 12}, {1, now.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!mType[i]) {
                continue;
            }
            final String label = LABELS[i];
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setFormatter(value -> (value < 10 ? "0" + value : String.valueOf(value)) + label);
            int current = now.get(FIELDS[i]);
            wheel.setValue(i == 1 ? current + 1 : current);
            wheel.setWrapSelectorWheel(i != 0);
            mWheels[i] = wheel;
            dialog.addWheel(wheel);
        }
        NumberPicker.OnValueChangeListener dayFix = (picker, oldVal, newVal) -> updateDayRange();
        if (mWheels[0] != null) {
            mWheels[0].setOnValueChangedListener(dayFix);
        }
        if (mWheels[1] != null) {
            mWheels[1].setOnValueChangedListener(dayFix);
        }
        dialog.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onTimeSelected(getSelected().getTime(), null);
            }
        });
        return dialog;
    }

    /** Keeps the day wheel within the length of the month picked. */
    private void updateDayRange() {
        if (mWheels[2] == null) {
            return;
        }
        Calendar month = getSelected();
        month.set(Calendar.DAY_OF_MONTH, 1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar getSelected() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2) {
                continue;
            }
            if (mWheels[i] != null) {
                calendar.set(FIELDS[i], i == 1 ? mWheels[i].getValue() - 1 : mWheels[i].getValue());
            }
        }
        if (mWheels[2] != null) {
            day = mWheels[2].getValue();
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }
}
