package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.banner.widget.banner.BaseImageBanner;

/**
 * The app's image banner (home, village and service-counter pages): pages of BannerItem images
 * with dots, tap reports and timed scrolling, all from BaseImageBanner. Callers chain
 * setSource(list).setOnItemClickListener(...).setIsOnePageLoop(false).startScroll().
 */
public class SimpleImageBanner extends BaseImageBanner {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
