package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the XUI library (not served by any registry here): a star rating bar. The
 * platform RatingBar draws the stars and keeps the rating (setRating / getRating, set by touch
 * unless the layout makes it an indicator).
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
