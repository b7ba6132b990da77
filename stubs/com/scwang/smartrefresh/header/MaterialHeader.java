package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry here):
 * the 1.x material header over the served 2.x MaterialHeader.
 */
public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MaterialHeader setShowBezierWave(boolean show) {
        super.setShowBezierWave(show);
        return this;
    }
}
