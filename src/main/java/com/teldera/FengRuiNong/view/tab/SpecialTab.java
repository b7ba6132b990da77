/*
 * Builds a bottom-bar tab in code: a vertical column holding an icon box over a single-line title,
 * where the box also stacks a numeric badge and a dot in its top-right corner. initialize,
 * setChecked and the two color setters store their value and then call refresh, which picks the
 * icon and title color from the checked flag. setMessageNumber and setHasMessage each hide the
 * other mark when they show theirs, so at most one red mark appears at a time.
 */
package com.teldera.FengRuiNong.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab of the home screen: an icon over a title. The icon and title color switch between
 * the default and the checked look with setChecked. A red badge at the icon's top right shows the
 * unread count (hidden at 0, "99+" above 99), and a red dot shows setHasMessage(true).
 */
public class SpecialTab extends BaseTabItem {
    protected final ImageView icon;
    protected final TextView title;
    protected final TextView messages;
    protected final View dot;

    /**
     * Drawable resource ids, 0 until initialize runs; refresh leaves the icon unchanged while the
     * chosen one is 0.
     */
    private int defaultDrawable;
    private int checkedDrawable;
    private int textDefaultColor = Color.GRAY;
    private int textCheckedColor = Color.DKGRAY;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        FrameLayout iconBox = new FrameLayout(context);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Read once here, so an override sets both the icon and its box; with 24dp the box is 40dp
        // wide and 28dp tall.
        int iconSize = iconSize();
        iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));

        messages = new TextView(context);
        messages.setTextColor(Color.WHITE);
        messages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        messages.setGravity(Gravity.CENTER);
        // The minimum width matches the 16dp height and the 8dp corner radius is half of it, so
        // one digit draws a circle and longer text a pill.
        messages.setMinWidth(dp(16));
        messages.setPadding(dp(3), 0, dp(3), 0);
        messages.setBackground(redRound(dp(8)));
        messages.setVisibility(GONE);
        FrameLayout.LayoutParams messagesParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END);
        iconBox.addView(messages, messagesParams);

        dot = new View(context);
        // A 4dp radius on the 8dp square view makes the dot round.
        dot.setBackground(redRound(dp(4)));
        dot.setVisibility(GONE);
        iconBox.addView(dot, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));

        column.addView(iconBox, new LinearLayout.LayoutParams(iconSize + dp(16), iconSize + dp(4)));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        column.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Icon edge in pixels; the round tab uses a larger one.
     */
    protected int iconSize() {
        return dp(24);
    }

    protected int dp(float value) {
        // Converts dp to pixels by the display density and truncates, e.g. dp(8) at density 1.5
        // gives 12.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private GradientDrawable redRound(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F23F3F"));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * @param drawableRes icon while not checked
     * @param checkedDrawableRes icon while checked
     * @param title text under the icon
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        this.defaultDrawable = drawableRes;
        this.checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        this.textDefaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        this.textCheckedColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public void setMessageNumber(int number) {
        if (number > 0) {
            // Counts above 99 are capped in the text, e.g. 5 shows "5" and 120 shows "99+".
            messages.setText(number > 99 ? "99+" : String.valueOf(number));
            messages.setVisibility(VISIBLE);
            dot.setVisibility(GONE);
        } else {
            // Zero or negative counts hide the badge but leave the dot as it was.
            messages.setVisibility(GONE);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        if (hasMessage) {
            // Showing the dot hides the badge; hiding the dot leaves the badge as it was.
            messages.setVisibility(GONE);
            dot.setVisibility(VISIBLE);
        } else {
            dot.setVisibility(GONE);
        }
    }

    private void refresh() {
        int res = checked ? checkedDrawable : defaultDrawable;
        // Skips the icon when the chosen resource is 0, as before initialize.
        if (res != 0) {
            icon.setImageResource(res);
        }
        title.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }
}
