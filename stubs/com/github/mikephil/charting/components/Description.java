package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): a short text drawn in the chart's lower right corner (none unless text is set).
 */
public class Description extends ComponentBase {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
