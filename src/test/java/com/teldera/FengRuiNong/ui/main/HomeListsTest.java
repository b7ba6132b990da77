/*
 * Checks the lists reached from the home tab under Robolectric against the test backend: market
 * prices and their product filter, the home market tab, recommended videos with pull-to-refresh,
 * the two policy tabs, services, and points auctions with bidding. The package-private helpers
 * open and awaitRows are shared with the other tests in this package. Each test starts from a
 * reset, logged-in app. Screens are built directly from the intents that earlier screens start, so
 * one test can follow a path across several activities.
 */
package com.teldera.FengRuiNong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.HomeTabTest;
import com.teldera.FengRuiNong.ui.main.paimai.PaiMaiInfoActivity;
import com.teldera.FengRuiNong.ui.main.paimai.PaiMaiListActivity;
import com.teldera.FengRuiNong.ui.school.VideoRecActivity;
import com.teldera.FengRuiNong.ui.school.video.RecVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

/**
 * Lists the home tab opens: market prices, recommended videos, policies, services,
 * points auctions.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        HomeTabTest.logIn();
    }

    /**
     * Builds and sets up an activity of the given type from key, value string pairs; an unpaired
     * last key is ignored.
     */
    static <T extends android.app.Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the list only after its adapter has at least one row, so callers can read its texts
     * straight away.
     */
    static RecyclerView awaitRows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        TestBackend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void marketPricesFilterByProduct() {
        FarmPriceActivity prices = open(FarmPriceActivity.class);
        RecyclerView rv = awaitRows(prices.getWindow().getDecorView(), R.id.rv_price);
        assertTrue(Launcher.texts(rv).contains("白桦市粮食市场"));
        // The top-right button opens the filter dialog. Its choices come from the backend, so a
        // known city is awaited before a product is picked.
        HomeTabTest.click(prices.findViewById(R.id.btn_top_right));
        Dialog pop = ShadowDialog.getLatestDialog();
        TestBackend.await(() -> Launcher.texts(pop.getWindow().getDecorView()).contains("金穗市"));
        HomeTabTest.clickText(pop.getWindow().getDecorView(), "大豆");
        HomeTabTest.click(pop.getWindow().getDecorView().findViewById(R.id.btn_commit));
        // The same RecyclerView is refilled in place after the commit. The chosen product should
        // leave six rows, and the first market must be gone.
        TestBackend.await(() -> Launcher.texts(rv).contains("金穗市农贸市场"));
        assertTrue(!Launcher.texts(rv).contains("白桦市粮食市场"));
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    @Test
    public void homeMarketTabShowsLatestPrices() {
        HomeActivity home = HomeTabTest.home();
        // The market tab inside vp_article shows a price on the home screen itself. Its "more"
        // entry starts FarmPriceActivity.
        List<String> texts = Launcher.texts(home.findViewById(R.id.vp_article));
        assertTrue(texts.toString(), texts.contains("1.26元/斤"));
        HomeTabTest.clickText(home.findViewById(R.id.vp_article), "更多行情");
        assertTrue(HomeTabTest.started(home).getComponent().getClassName().endsWith("FarmPriceActivity"));
    }

    @Test
    public void recommendedVideosListPickedFirst() {
        VideoRecActivity rec = open(VideoRecActivity.class);
        RecyclerView rv = awaitRows(rec.getWindow().getDecorView(), R.id.rv_video);
        assertTrue(Launcher.texts(rv).toString(), Launcher.texts(rv).contains("水稻插秧技巧"));
        // A click on row 0, the first recommended video, must start the player with id "3".
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = HomeTabTest.started(rec);
        assertTrue(play.getComponent().getClassName().endsWith("VideoPalyActivity"));
        assertEquals("3", play.getStringExtra("id"));
    }

    @Test
    public void recommendedVideosPullToRefreshEnds() {
        // Both video list screens go through the same refresh check.
        for (Class<? extends android.app.Activity> type : List.of(VideoRecActivity.class, RecVideoActivity.class)) {
            android.app.Activity rec = open(type);
            awaitRows(rec.getWindow().getDecorView(), R.id.rv_video);
            SmartRefreshLayout layout = rec.findViewById(R.id.refreshLayout);
            layout.autoRefresh();
            // The layout holds a refresh for at least 300 ms before it ends it, so the clock moves on.
            TestBackend.await(() -> {
                // Each poll moves the clock on by 100 ms, so the 300 ms hold can end after about
                // three polls.
                Launcher.wait(java.time.Duration.ofMillis(100));
                return layout.getState() == RefreshState.None;
            });
            // The rows must still be there after the refresh ends.
            assertTrue(Launcher.texts(rec.findViewById(R.id.rv_video)).contains("水稻插秧技巧"));
        }
    }

    @Test
    public void policiesShowBothTabsAndSearchTheOpenOne() {
        PolicyActivity policy = open(PolicyActivity.class);
        // Only the open tab's policies are shown, so a title from the other tab must be absent.
        // The top-right button then starts a screen with cateId "9".
        TestBackend.await(() -> Launcher.texts(policy.findViewById(R.id.vp)).contains("农机购置补贴申请指南"));
        assertTrue(!Launcher.texts(policy.findViewById(R.id.vp)).contains("春耕备耕物资供应充足"));
        HomeTabTest.click(policy.findViewById(R.id.btn_top_right));
        assertEquals("9", HomeTabTest.started(policy).getStringExtra("cateId"));
    }

    @Test
    public void policiesStayAfterTheScreenIsRecreated() {
        // recreate() destroys and rebuilds the activity after setup, so the await checks that the
        // new instance loads the policies again.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().recreate().get();
        TestBackend.await(() -> Launcher.texts(policy.findViewById(R.id.vp)).contains("农机购置补贴申请指南"));
    }

    @Test
    public void servicesOpenTheirPage() {
        ServiceActivity services = open(ServiceActivity.class);
        RecyclerView rv = awaitRows(services.getWindow().getDecorView(), R.id.rv_service);
        assertTrue(Launcher.texts(rv).contains("惠农补贴"));
        HomeTabTest.clickText(rv, "医保报销");
        Intent web = HomeTabTest.started(services);
        assertEquals("医保报销", web.getStringExtra("title"));
        // The service row starts a web screen whose title is the row's name and whose url ends
        // with that row's article path.
        assertTrue(web.getStringExtra("url").endsWith("/article/7"));
    }

    /**
     * Builds an auction detail screen and waits until the current price shows 50, the starting
     * highest price that both bids in the test are judged against.
     */
    private static PaiMaiInfoActivity auction(Intent intent) {
        PaiMaiInfoActivity info = Robolectric.buildActivity(PaiMaiInfoActivity.class, intent).setup().get();
        TextView price = info.findViewById(R.id.tv_now_price);
        TestBackend.await(() -> price.getText().toString().equals("50"));
        return info;
    }

    @Test
    public void auctionRowOpensAuctionsAndABidMustBeatTheHighest() {
        // The screens tell a running auction by the device clock; Robolectric's starts in 1970.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Instant.now().toEpochMilli() - System.currentTimeMillis()));
        // The home screen is built only after the clock has been moved, so the auctions it reaches
        // are judged running.
        HomeActivity home = HomeTabTest.home();
        HomeTabTest.click(home.findViewById(R.id.ll_jfpm));
        Intent open = HomeTabTest.started(home);
        assertEquals(PaiMaiListActivity.class.getName(), open.getComponent().getClassName());
        PaiMaiListActivity list = Robolectric.buildActivity(PaiMaiListActivity.class, open).setup().get();
        RecyclerView rv = awaitRows(list.getWindow().getDecorView(), R.id.rv_paimai);
        List<String> rows = HomeTabTest.rowTexts(rv);
        // The list must show one auction item and leave out another.
        assertTrue(rows.toString(), rows.contains("电动喷雾器") && !rows.contains("大米十斤"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picked = HomeTabTest.started(list);
        PaiMaiInfoActivity first = auction(picked);
        // Two screens are built from the same intent, and both load 50. Only the first one bids,
        // so the second keeps the old price.
        PaiMaiInfoActivity stale = auction(picked);
        // btn_add_20 is tapped before btn_chujia submits the bid. The highest price then reads 70
        // and tv_my_price reads 90.
        HomeTabTest.click(first.findViewById(R.id.btn_add_20));
        HomeTabTest.click(first.findViewById(R.id.btn_chujia));
        TextView price = first.findViewById(R.id.tv_now_price);
        TestBackend.await(() -> price.getText().toString().equals("70"));
        assertEquals("90", ((TextView) first.findViewById(R.id.tv_my_price)).getText().toString());

        // The other screen still shows 50, so its bid of 60 is below the highest.
        HomeTabTest.click(stale.findViewById(R.id.btn_chujia));
        TestBackend.await(() -> "出价须高于当前最高价".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh list built from the first intent must show 70, which proves the first bid
        // reached the backend and the stale one did not replace it.
        PaiMaiListActivity again = Robolectric.buildActivity(PaiMaiListActivity.class, open).setup().get();
        assertTrue(HomeTabTest.rowTexts(awaitRows(again.getWindow().getDecorView(), R.id.rv_paimai)).contains("70"));
    }
}
