package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the FancyButtons library (mehdi.sakout.fancybuttons, not served by any registry
 * here): a button made of an optional icon and a text on a rounded coloured background. From a
 * layout it reads, by name, the text, text colour and size (android:text / fb_text and so on), the
 * background colour (fb_defaultColor), the corner radius (fb_radius), the icon (fb_iconResource) and
 * the border (fb_borderColor, fb_borderWidth) when the layout gives them.
 */
public class FancyButton extends LinearLayout {
    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)(px|dip|dp|sp|pt|in|mm)?");

    private final ImageView iconView;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(5);
        addView(iconView, iconParams);

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        textView.setTextColor(Color.parseColor("#333333"));
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            readAttributes(attrs);
        }
        background.setColor(backgroundColor);
        background.setStroke(borderWidth, borderColor);
        // A background that the layout sets itself (android:background) stays.
        if (getBackground() == null) {
            super.setBackground(background);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int ref = attrs.getAttributeResourceValue(i, 0);
            String value = attrs.getAttributeValue(i);
            if (name == null || value == null) {
                continue;
            }
            switch (name) {
                case "text":
                case "fb_text":
                    textView.setText(ref != 0 ? getResources().getText(ref) : value);
                    break;
                case "textColor":
                case "fb_textColor":
                    textView.setTextColor(color(ref, value));
                    break;
                case "textSize":
                case "fb_textSize":
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension(ref, value));
                    break;
                case "fb_defaultColor":
                    backgroundColor = color(ref, value);
                    break;
                case "fb_radius":
                    background.setCornerRadius(dimension(ref, value));
                    break;
                case "fb_borderColor":
                    borderColor = color(ref, value);
                    break;
                case "fb_borderWidth":
                    borderWidth = (int) dimension(ref, value);
                    break;
                case "fb_iconResource":
                    if (ref != 0) {
                        setIconResource(ref);
                    }
                    break;
                // Any other attribute, such as fb_focusColor, fb_disabledColor or fb_iconPosition,
                // is ignored in this stub, unlike the library, which uses them for the pressed
                // colour, the disabled colour and the side the icon sits on.
                default:
                    break;
            }
        }
    }

    private int color(int ref, String value) {
        return ref != 0 ? getResources().getColor(ref, getContext().getTheme()) : Color.parseColor(value);
    }

    private float dimension(int ref, String value) {
        if (ref != 0) {
            return getResources().getDimension(ref);
        }
        Matcher m = DIMENSION.matcher(value.trim());
        if (!m.matches()) {
            return 0;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2) == null ? "px" : m.group(2);
        int type;
        switch (unit) {
            case "dip":
            case "dp":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
                break;
        }
        return TypedValue.applyDimension(type, number, getResources().getDisplayMetrics());
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Sets the fill colour and keeps the rounded shape and border. */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        background.setColor(color);
        if (getBackground() != background) {
            super.setBackground(background);
        }
    }

    public void setIconResource(int drawableRes) {
        setIconResource(getResources().getDrawable(drawableRes, getContext().getTheme()));
    }

    public void setIconResource(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /** Corner radii in pixels: top left, top right, bottom right, bottom left. */
    public void setRadius(int[] radius) {
        background.setCornerRadii(new float[]{radius[0], radius[0], radius[1], radius[1],
                radius[2], radius[2], radius[3], radius[3]});
    }

    /** A disabled button is drawn faded. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The library draws a disabled button in its disabled colours; this stub only fades the
        // whole view to half opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
