/*
 * In this stub the limit is fixed at 240 characters and no layout attributes are read, unlike the
 * XUI MultiLineEditText, which takes its maximum count, hint and text from its mlet_ attributes.
 */
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the XUI library (not served by any registry here): a multi-line text box with a
 * "typed/maximum" counter under it, built in code. getContentText returns what was typed.
 */
public class MultiLineEditText extends LinearLayout {

    private static final int MAX_COUNT = 240;

    private EditText mEditText;
    private TextView mCounter;

    public MultiLineEditText(Context context) {
        this(context, null);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditText.setSingleLine(false);
        mEditText.setMinLines(4);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setBackground(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mCounter = new TextView(context);
        mCounter.setTextColor(Color.GRAY);
        mCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCounter.setGravity(Gravity.END);
        addView(mCounter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
            }
        });
        updateCounter();
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }

    private void updateCounter() {
        mCounter.setText(mEditText.length() + "/" + MAX_COUNT);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
