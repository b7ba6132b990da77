/*
 * The state view is built once, on the first showEmpty, and added as the host's last child; later
 * calls only refill its image and texts, hiding each one that is null or empty. Each content
 * child's visibility is recorded only the first time it is hidden, so a second showEmpty in a row
 * cannot record GONE. showContent then restores the recorded values and clears the record.
 */
package com.coming.mylibrary.MultiStateView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MultiStateView module of the private com.coming.mylibrary UI library (not served
 * by any registry here): the state switching shared by ProgressLinearLayout and
 * ProgressRelativeLayout. The layout's own children are its content; a state view built in code is
 * added over them, and the content children are hidden except those whose ids are in skipIds.
 */
class StateSwitcher {
    private final ViewGroup host;
    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateTitle;
    private TextView stateContent;
    /** Visibility of each content child before it was hidden, restored by showContent. */
    private final Map<View, Integer> hidden = new HashMap<>();

    StateSwitcher(ViewGroup host) {
        this.host = host;
    }

    void showContent() {
        for (Map.Entry<View, Integer> e : hidden.entrySet()) {
            e.getKey().setVisibility(e.getValue());
        }
        hidden.clear();
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    void showEmpty(Drawable image, String title, String content, List<Integer> skipIds) {
        ensureStateView();
        stateImage.setImageDrawable(image);
        stateImage.setVisibility(image == null ? View.GONE : View.VISIBLE);
        stateTitle.setText(title);
        stateTitle.setVisibility(isEmpty(title) ? View.GONE : View.VISIBLE);
        stateContent.setText(content);
        stateContent.setVisibility(isEmpty(content) ? View.GONE : View.VISIBLE);
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child == stateView || (skipIds != null && skipIds.contains(child.getId()))) {
                continue;
            }
            if (!hidden.containsKey(child)) {
                hidden.put(child, child.getVisibility());
            }
            child.setVisibility(View.GONE);
        }
        stateView.setVisibility(View.VISIBLE);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        Context context = host.getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        stateView.setPadding(pad, pad, pad, pad);

        stateImage = new ImageView(context);
        int size = dp(context, 120);
        stateImage.setAdjustViewBounds(true);
        stateImage.setMaxWidth(size);
        stateImage.setMaxHeight(size);
        stateView.addView(stateImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        stateTitle = new TextView(context);
        stateTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateTitle.setTextColor(Color.parseColor("#666666"));
        stateTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(context, 12);
        stateView.addView(stateTitle, titleParams);

        stateContent = new TextView(context);
        stateContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        stateContent.setTextColor(Color.parseColor("#999999"));
        stateContent.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(context, 6);
        stateView.addView(stateContent, contentParams);

        if (host instanceof LinearLayout) {
            // Fills the space the skipped children leave.
            boolean vertical = ((LinearLayout) host).getOrientation() == LinearLayout.VERTICAL;
            host.addView(stateView, new LinearLayout.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : 0,
                    vertical ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        } else {
            host.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
