package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip, not served by any
 * registry here): the base of one item of the bottom tab bar. A subclass builds its own look and
 * shows the checked state and the message badge it is given.
 */
public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the item as selected or not. */
    public abstract void setChecked(boolean checked);

    /** Shows a badge with the number of unread messages; 0 or less hides it. */
    public abstract void setMessageNumber(int number);

    /** Shows or hides a plain dot badge. */
    public abstract void setHasMessage(boolean hasMessage);
}
