package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

/**
 * Stand-in for the XUI library (not served by any registry here): collects the settings of an
 * OptionsPickerView.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private CharSequence mTitle;
    private int mSelectOption;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(CharSequence title) {
        mTitle = title;
        return this;
    }

    /** The option picked when the picker opens. */
    public OptionsPickerBuilder setSelectOptions(int option) {
        mSelectOption = option;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mSelectOption);
    }
}
