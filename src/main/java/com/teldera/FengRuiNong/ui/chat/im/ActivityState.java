/*
 * Contract reporting foreground status, current activity, count and activity list.
 */
package com.teldera.FengRuiNong.ui.chat.im;

import android.app.Activity;

import java.util.List;

public interface ActivityState {
    boolean isFront();
    Activity current();
    int count();
    List<Activity> getActivityList();
}
