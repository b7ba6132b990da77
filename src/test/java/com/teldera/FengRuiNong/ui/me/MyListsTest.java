/*
 * Robolectric tests for the Me tab's list screens: collections, follows and the user's own
 * supply-and-demand posts. Each test opens its screen with open(), which logs a user in and taps a
 * Me tab entry. Tabs are switched with ViewPager.setCurrentItem, and rows are checked through the
 * flattened texts of the window. Because texts() is read again on every poll, waits see the list
 * as it is after each reload. The final test makes a delete race a reload that is still pending.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** My collections, whom I follow and my supply-and-demand posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyListsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Logs the user in, taps the named entry on the Me tab and returns the screen that this tap
     * starts.
     */
    private static Activity open(String item, String uid, String phone, String name) {
        MeScreens.login(uid, phone, name);
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), item);
        return Launcher.next();
    }

    /**
     * Collects every text under the window's decor view, so a tab switch or a reload shows up on
     * the next call.
     */
    private static List<String> texts(Activity activity) {
        return Launcher.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void collectedVideosAndArticles() {
        Activity collect = open("我的收藏", "1001", "13800000001", "田禾苗");
        // The first pager page lists collected videos; the second, reached with setCurrentItem(1),
        // lists collected articles.
        TestBackend.await(() -> texts(collect).contains("水稻插秧技巧"));
        ViewPager pager = collect.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        TestBackend.await(() -> texts(collect).contains("本周蔬菜价格小幅回落"));
        assertTrue(texts(collect).contains("春耕备耕物资供应充足"));
    }

    @Test
    public void nothingCollectedShowsEmpty() {
        Activity collect = open("我的收藏", "1002", "13800000002", "林青山");
        // A user with nothing collected gets the shared empty-data placeholder instead of rows.
        TestBackend.await(() -> texts(collect).contains("暂无相关数据"));
    }

    @Test
    public void followedExpertsAndHostsThenUnfollow() {
        Activity flow = open("我的关注", "1001", "13800000001", "田禾苗");
        TestBackend.await(() -> texts(flow).contains("苏稻香"));
        ViewPager pager = flow.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        TestBackend.await(() -> texts(flow).contains("林青山"));
        assertFalse(texts(flow).contains("暂无相关数据"));

        // Back on the first page, one unfollow leaves that page empty, so the entry followed
        // earlier was its only row.
        pager.setCurrentItem(0);
        MeScreens.click(flow.getWindow().getDecorView(), "取消关注");
        TestBackend.await(() -> texts(flow).contains("暂无相关数据"));
        assertFalse(texts(flow).contains("苏稻香"));
    }

    @Test
    public void mySupplyAndDemandPostsThenDelete() {
        Activity rents = open("我的租赁", "1001", "13800000001", "田禾苗");
        TestBackend.await(() -> texts(rents).contains("求购优质稻种"));
        assertTrue(texts(rents).contains("出租闲置旋耕机"));
        // The newest post comes first: delete it.
        MeScreens.click(rents.getWindow().getDecorView(), "删除");
        // Both conditions are awaited together, so the reload must have removed the deleted post
        // and kept the other one.
        TestBackend.await(() -> !texts(rents).contains("求购优质稻种") && texts(rents).contains("出租闲置旋耕机"));
    }

    @Test
    public void postDeletedWhileTheListReloads() throws Exception {
        Activity rents = open("我的租赁", "1002", "13800000002", "林青山");
        TestBackend.await(() -> texts(rents).contains("出租玉米收割机"));
        // Load-more starts a reload; before its answer the user closes the loading dialog and
        // deletes the first post shown.
        SmartRefreshLayout layout = rents.findViewById(R.id.refreshLayout);
        // The load-more listener is private inside SmartRefreshLayout, so it is read by reflection
        // and called directly, as a scroll to the bottom would call it; the field name has to
        // match the library's.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        ((BaseActivity) rents).loading.cancel();
        MeScreens.click(rents.getWindow().getDecorView(), "删除");
        // Expected outcome: the deleted post stays gone and the next post remains, even though the
        // earlier reload's answer arrives after the delete.
        TestBackend.await(() -> !texts(rents).contains("出租玉米收割机") && texts(rents).contains("出租旱田二十亩"));
    }
}
