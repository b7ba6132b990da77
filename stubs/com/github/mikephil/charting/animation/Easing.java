package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the MPAndroidChart library (not served by any registry here): easing curves for chart animations.
 */
public final class Easing {

    private Easing() {
    }

    /** Maps animation progress (0 to 1) to drawing progress. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Slow start, fast middle, slow end. */
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
