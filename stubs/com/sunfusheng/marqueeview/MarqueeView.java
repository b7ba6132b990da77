package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served by any registry here): shows the
 * given texts one line at a time, each sliding up out of the view after 3 s while the next slides in.
 * A tap reports the position and the TextView of the shown text.
 */
public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private final List<CharSequence> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Shows the texts in turn from the first; a single text stands still. */
    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        this.notices.clear();
        if (notices != null) {
            this.notices.addAll(notices);
        }
        for (int i = 0; i < this.notices.size(); i++) {
            addView(createTextView(i));
        }
        if (this.notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private TextView createTextView(final int position) {
        final TextView tv = new TextView(getContext());
        tv.setText(notices.get(position));
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, tv);
            }
        });
        return tv;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }
}
