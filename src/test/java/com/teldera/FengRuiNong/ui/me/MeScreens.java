package com.teldera.FengRuiNong.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the tests of the Me tab: a logged-in user, the tab, a click on a text. */
public final class MeScreens {

    private MeScreens() {
    }

    /** What LogFragment stores after a log-in of this user of data.json (password 123456). */
    public static void login(String uid, String phone, String nickname) {
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsLog(true);
        pref.setIsReLog(true);
        pref.setToken("t" + uid);
        pref.setUserId(uid);
        pref.setUserPhone(phone);
        pref.setUserPwd("123456");
        pref.setUserName(nickname);
    }

    /** HomeActivity switched to its fifth tab, once the tab has shown the user's header. */
    public static HomeActivity openMeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(4);
        TestBackend.await(() -> meTab(home) != null
                && ((TextView) meTab(home).findViewById(R.id.tv_name)).getText().length() > 0);
        shadowOf(home.getMainLooper()).idle();
        return home;
    }

    /** The Me tab's view in the home screen. */
    public static View meTab(Activity home) {
        View view = home.findViewById(R.id.ll_root);
        return view != null && view.findViewById(R.id.tv_jifen_count) != null ? view : null;
    }

    /** Clicks the first visible text view showing text, or its nearest clickable ancestor. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + Launcher.texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Clicks a view and lets the main looper run, so that ButterKnife's guard against double taps
     * (it ignores clicks until its next main-looper turn) lets the next click through.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent of the screen the app asked for last, or an error. */
    public static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    /** Grants the picture permissions and marks them asked before, as after a first agreement. */
    public static void grantPictures() {
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsFirstRequestFilePermission(false);
        pref.setIsFirstRequestCameraPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES");
    }

    /**
     * Clicks pickButton, then answers the system picker it opened with a small PNG, as the user
     * picking a picture.
     */
    public static void pickPicture(Activity activity, View pickButton, String name) throws java.io.IOException {
        click(pickButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(png)));
    }

    /** The row of a list that shows text, or null. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Launcher.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }
}
