package com.teldera.FengRuiNong.ui.school;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.SchoolFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The way to the School tab for the tests of its screens (ui.school, ui.me): a user of data.json logged in as
 * LogFragment leaves him (and logged in to chat, as HomeActivity does after a log-in), then the
 * home screen with its second tab selected.
 */
public final class School {

    private School() {
    }

    /**
     * Stores the log-in of a data.json user (all of them have the password 123456). Also lets
     * ButterKnife take clicks again: its click debouncing is static, and a test that ended right
     * after a click leaves it shut for the next test.
     */
    public static MyPreference logIn(String uid, String name) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsLog(true);
        pref.setUserId(uid);
        pref.setUserPwd("123456");
        pref.setUserName(name);
        pref.setUserPhone("1380000" + uid);
        pref.setHeadUrl("");
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(uid, "123456", null);
        return pref;
    }

    /** The home screen with the School tab selected; answers the School fragment. */
    static SchoolFragment open(HomeActivity[] home) {
        home[0] = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home[0].navigationController.setSelect(HomeActivity.PAGE_SCHOOL);
        TestBackend.await(() -> true);
        for (Fragment f : home[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof SchoolFragment) {
                return (SchoolFragment) f;
            }
        }
        throw new AssertionError("no School tab");
    }

    /** Clicks the row at position of a list (its item view). */
    static void clickRow(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        holder.itemView.performClick();
    }

    /** Lays a list out on a tall screen, so that its rows exist. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The texts the rows of a list show. */
    static java.util.List<String> rowTexts(RecyclerView list) {
        layOut(list);
        return com.teldera.FengRuiNong.Launcher.texts(list);
    }

    /** The activity the last screen asked for, or an error. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    /** Runs the main looper until the list shows count rows. */
    static void awaitRows(RecyclerView list, int count) {
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
    }

    /** A row of a store table whose field equals value, or null. */
    static com.google.gson.JsonObject row(String table, String field, String value) {
        for (com.google.gson.JsonObject row : TestBackend.table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Picks a picture in the screen's picker as the user would: the permissions were granted
     * before, the tap opens the system picker, which answers with a PNG file.
     */
    static void pickPicture(android.app.Activity screen, int addButton) {
        MyPreference pref = MyPreference.getInstance(screen);
        pref.setIsFirstRequestFilePermission(false);
        pref.setIsFirstRequestCameraPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        screen.findViewById(addButton).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        if (pick == null) {
            throw new AssertionError("no picker was opened");
        }
        try {
            java.io.File file = java.io.File.createTempFile("cover", ".png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(file)));
            TestBackend.await(() -> true);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static ViewGroup root(android.app.Activity a) {
        return a.findViewById(android.R.id.content);
    }
}
