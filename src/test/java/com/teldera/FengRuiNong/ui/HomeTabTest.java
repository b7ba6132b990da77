/*
 * Tests the home pager's first page and provides static helpers that other UI tests reuse. Each
 * test starts HomeActivity, waits on the test backend until the feed view is visible, then reads
 * texts, clicks shortcuts or banners, and inspects the next started intent. The page helper
 * switches the pager and lets pending work finish before returning that tab's fragment view. The
 * backend starts once per class and app state resets before each test, so a test that needs a
 * signed-in user must call logIn before home.
 */
package com.teldera.FengRuiNong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The first tab (MainFragment): home feed, weather, update check, shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /** Logs in as user 1001 the way LogFragment stores it. */
    public static void logIn() {
        // Sets the same preference fields that a real login stores. Without setIsLog, shortcuts
        // open LogActivity instead, which is what shortcutNeedsLogIn expects.
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsLog(true);
        pref.setUserId("1001");
        pref.setUserName("田禾苗");
        pref.setUserPhone("13800000001");
    }

    /** Opens the home screen and waits for the feed. */
    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The null check comes first because data_view is absent until the feed fragment has
        // inflated its layout.
        TestBackend.await(() -> home.findViewById(R.id.data_view) != null
                && home.findViewById(R.id.data_view).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void homeFeedShowsSectionsAndShortcuts() {
        HomeActivity home = home();
        List<String> texts = Launcher.texts(home.findViewById(R.id.data_view));
        assertTrue(texts.toString(), texts.contains("供求速配"));
        assertTrue(texts.toString(), texts.contains("农业行情"));
        assertTrue(texts.toString(), texts.contains("苏稻香"));
    }

    @Test
    public void weatherShownWhenLocationGranted() {
        // The permission is granted before the activity is built, so the weather lookup runs when
        // the home screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = home();
        TextView weather = home.findViewById(R.id.tv_weather);
        TestBackend.await(() -> "多云".contentEquals(weather.getText()));
        assertTrue(((TextView) home.findViewById(R.id.tv_wendu)).getText().toString().contains("18"));
    }

    @Test
    public void olderVersionIsOfferedTheUpdate() {
        // The mutable package info lets the test lower versionName to 0.9 before the app reads it,
        // so the update check sees an older version and shows its dialog.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "0.9";
        home();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shortcutNeedsLogIn() {
        HomeActivity home = home();
        Launcher.texts(home.findViewById(R.id.ll_item));
        clickText(home.findViewById(R.id.ll_item), "政策法规");
        Intent next = started(home);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("LogActivity"));
    }

    @Test
    public void webShortcutOpensItsPage() {
        logIn();
        HomeActivity home = home();
        clickText(home.findViewById(R.id.ll_item), "乡村活动");
        Intent next = started(home);
        assertTrue(next.getComponent().getClassName().endsWith("ArticleWebActivity"));
        // The shortcut's address ends in article 5, and the title extra repeats the shortcut's
        // label.
        assertTrue(next.getStringExtra("url").endsWith("/article/5"));
        assertEquals("乡村活动", next.getStringExtra("title"));
    }

    @Test
    public void articleTabMoreOpensTheCategoryList() {
        logIn();
        HomeActivity home = home();
        clickText(home.findViewById(R.id.vp_article), "查看更多");
        Intent next = started(home);
        assertTrue(next.getComponent().getClassName().endsWith("ArticleListActivity"));
        // The more link on the first article tab passes category id 1.
        assertEquals("1", next.getStringExtra("cateId"));
    }

    @Test
    public void schoolBannerOpensTheSchoolTab() {
        logIn();
        HomeActivity home = home();
        // The banner widget's first child is its ViewPager; the test treats item 1 as the banner
        // that leads to the school tab.
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager)
                ((android.view.ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        banner.setCurrentItem(1);
        click(banner.getChildAt(1));
        // Clicking that banner changes the main pager, not a new activity, so the check is on the
        // pager's current item.
        assertEquals(HomeActivity.PAGE_SCHOOL, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void recreatedHomeShowsOnePagePerTab() {
        logIn();
        // The controller is kept so the same activity can be recreated later.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        int[] pages = {HomeActivity.PAGE_SCHOOL, HomeActivity.PAGE_ECUN, HomeActivity.PAGE_CHAT};
        int[] areas = {R.id.fl_content, R.id.fl_content1, R.id.fl_chat};
        // Visits each tab so its fragment exists and has been added before recreation.
        for (int page : pages) {
            page(home.get(), page);
        }
        // Recreation destroys the activity and rebuilds it from saved state. Each tab's container
        // must then hold exactly one child, so a restored fragment and a newly added one would
        // fail the count of 1.
        home.recreate();
        for (int i = 0; i < pages.length; i++) {
            assertEquals("page " + pages[i], 1, ((ViewGroup) page(home.get(), pages[i]).findViewById(areas[i])).getChildCount());
        }
        // The feed page's inner pagers must be filled again after recreation, not left empty.
        View feed = page(home.get(), HomeActivity.PAGE_MAIN);
        assertTrue(((ViewGroup) feed.findViewById(R.id.view_pager)).getChildCount() > 0);
        assertTrue(((ViewGroup) feed.findViewById(R.id.vp_article)).getChildCount() > 0);
    }

    /** Shows a page of the home pager, lets its requests and restyles run, and answers its view. */
    private static View page(HomeActivity home, int page) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Passes through TestBackend.await with an always-true condition, then idles the main
        // looper for a second so delayed posts run before the view is read.
        TestBackend.await(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the fragment for the given page.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView();
    }

    /** The next screen the activity (or else the application) asked for, or null. */
    public static Intent started(Activity activity) {
        // Checks the activity's own queue first, then the application's, since a screen may be
        // started from either context.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks a view and lets the main looper run, so ButterKnife's click guard (released by a
     * posted task) lets the next click through.
     */
    public static void click(View v) {
        v.performClick();
        // Idling the looper runs the posted task that re-enables clicks, as well as any work the
        // click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of every row of a list, scrolling each into view. */
    public static List<String> rowTexts(androidx.recyclerview.widget.RecyclerView rv) {
        List<String> texts = new java.util.ArrayList<>();
        // The adapter is re-read on every pass; with no adapter the loop never runs and the list
        // comes back empty.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            // RecyclerView binds only the rows it lays out. Scrolling to row i and then measuring
            // and laying out at a fixed 480 by 800 pixels gets that row bound so its holder can be
            // found.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // A row that is still not bound yields no holder and is skipped without adding texts.
            if (holder != null) {
                texts.addAll(Launcher.texts(holder.itemView));
            }
        }
        return texts;
    }

    /** Clicks the view (or its nearest clickable parent) that shows the text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            // The error lists every text under root, so a failure shows what was on screen.
            throw new AssertionError("no view shows " + text + " in " + Launcher.texts(root));
        }
        // Climbs until it finds a clickable view or reaches the top. At the top, performClick runs
        // on whatever view was reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Matches the whole text exactly and also searches hidden views, unlike
        // ChatLogin.withText, which matches a prefix and skips views that are not visible.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first search in child order, so the first match found wins.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
