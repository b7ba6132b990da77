package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.YiCunFragment;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the village tab of the home screen as a logged-in user, for the tests of this package. */
final class YiCunTab {

    private YiCunTab() {
    }

    /** Stores the log-in state that LogFragment and the home screen keep for the user. */
    static void logIn(String uid, String examine) {
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsAgreeProtocol(true);
        pref.setIsFirst(false);
        pref.setIsLog(true);
        pref.setUserId(uid);
        pref.setRenzhengStatus(examine);
    }

    /** The home screen on its centre tab; answers the village tab's view. */
    static View open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(HomeActivity.PAGE_ECUN);
        TestBackend.await(() -> true);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof YiCunFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the village tab was not created");
    }

    /** The village tab switched to one of its four parts (ll_circle, ll_des, ll_service, ll_integral). */
    static View open(int part) {
        View tab = open();
        click(tab.findViewById(part));
        TestBackend.await(() -> true);
        return tab;
    }

    /** Lays out a list so that its rows are bound, and answers its row count. */
    static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        TestBackend.await(() -> true);
        return list.getChildCount();
    }

    /**
     * Clicks a view as a user does. Butter Knife's click listeners let one click through until
     * the main looper runs again; a view that was never attached keeps that gate shut, so the
     * gate is opened first.
     */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Lays out the whole window of the view, so that every list in it binds its rows. */
    static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        TestBackend.await(() -> true);
    }

    /** The visible text view that shows exactly this text, waiting for the app's answers; fails when none comes. */
    static TextView text(View root, String text) {
        long end = System.nanoTime() + 10_000_000_000L;
        layOut(root);
        TextView found = find(root, text);
        while (found == null && System.nanoTime() < end) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            layOut(root);
            found = find(root, text);
        }
        if (found == null) {
            throw new AssertionError("nothing shows " + text + ": " + Launcher.texts(root));
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text, waiting for the app's answers. */
    static View row(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the list row (or else the view itself) that shows the text. */
    static void clickText(View root, String text) {
        View v = text(root, text);
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.getParent() instanceof RecyclerView ? row : v);
    }
}
