package com.teldera.FengRuiNong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.EditText;

/**
 * Multi-line EditText for forms inside a scroll view. When its text is longer than the box, a
 * vertical drag scrolls the text instead of the page; otherwise the page scrolls as usual.
 */
@SuppressLint("AppCompatCustomView")
public class PLEditText extends EditText {

    public PLEditText(Context context) {
        super(context);
    }

    public PLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            } else if (canScrollVertically(1) || canScrollVertically(-1)) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }
}
