package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round check box of the grid checklist rows. Its listener hands over this class, and
 * setCheckedNoListener changes the state without telling the listener, so that ticking one box of
 * a yes/no pair can clear the other one with a single report.
 */
public class SmoothCheckBox extends com.xuexiang.xui.widget.button.SmoothCheckBox {

    private com.xuexiang.xui.widget.button.SmoothCheckBox.OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        mListener = listener == null ? null : (checkBox, isChecked) -> listener.onCheckedChanged(SmoothCheckBox.this, isChecked);
        super.setOnCheckedChangeListener(mListener);
    }

    public void setCheckedNoListener(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
