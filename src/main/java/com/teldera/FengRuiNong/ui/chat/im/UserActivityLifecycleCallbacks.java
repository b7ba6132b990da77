package com.teldera.FengRuiNong.ui.chat.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities and how many of them are started, so the chat code can tell
 * whether the app is in the foreground and which activity is on top. Registered by MyApplication.
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ActivityState {
    private final List<Activity> activityList = new ArrayList<>();
    private final List<Activity> resumeActivity = new ArrayList<>();
    private int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(0, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!resumeActivity.contains(activity)) {
            resumeActivity.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumeActivity.remove(activity);
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
        resumeActivity.remove(activity);
    }

    /**
     * True while at least one activity of the app is started.
     */
    @Override
    public boolean isFront() {
        return startedCount > 0;
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    @Override
    public Activity current() {
        return activityList.isEmpty() ? null : activityList.get(0);
    }

    @Override
    public int count() {
        return activityList.size();
    }

    @Override
    public List<Activity> getActivityList() {
        return activityList;
    }
}
