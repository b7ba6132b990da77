package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for the GSYVideoPlayer library (not served by any registry here): told when the full-screen lock button locks (true) or unlocks (false) the controls.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
