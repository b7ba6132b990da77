/*
 * Robolectric tests for PageUtils.goWebArticleShare. When logged in, the call opens
 * ArticleWebActivity with its title and share texts, and loads the URL into a WebView placed
 * inside the webView1 container. The share button opens a dialog; its friend option closes the
 * dialog and passes a card to the WeChat SDK, whose log line is the only observable effect. When
 * logged out, the call shows a toast and opens RegOrLogActivity instead. A bare Activity built
 * after each reset serves as the caller.
 */
package com.teldera.FengRuiNong.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.PageUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Reading a web article (ArticleWebActivity) and sharing it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ArticleWebActivityTest {
    /**
     * A plain Activity rebuilt in every reset; it only serves as the context that starts the
     * article screen.
     */
    private Activity caller;
    private MyPreference pref;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        pref = MyPreference.getInstance(caller);
    }

    @Test
    public void readsTheArticleAndSharesIt() {
        pref.setIsLog(true);
        // The article URL points at the local backend's port.
        String url = "http://127.0.0.1:" + TestBackend.PORT + "/article/1";
        PageUtils.goWebArticleShare(caller, url, "详情", "1", "", "春耕", "春耕生产正当时", pref);
        ArticleWebActivity web = (ArticleWebActivity) Launcher.next();
        assertTrue(Launcher.texts(web.getWindow().getDecorView()).containsAll(Arrays.asList("详情", "分享")));
        // The WebView is the first child of the webView1 container, not the container itself.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webView1)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        RegFragmentTest.click(web.findViewById(R.id.btn_top_right));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_shair_friend).performClick();
        // The dialog is closed as soon as the option is tapped, before the card is sent.
        assertFalse(share.isShowing());
        // The card is built on a thread (its thumbnail), then sent; with no WeChat app the SDK
        // refuses it and says so in its log, which is all the app does.
        TestBackend.await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // Sharing records this constant as the share type in preferences.
        assertEquals("SHAIR_ARTICLE_VIDEO", pref.getShareType());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        // The login flag is not set here, so the call sees the logged-out state that the reset
        // leaves.
        PageUtils.goWebArticleShare(caller, "http://127.0.0.1:" + TestBackend.PORT + "/article/1", "详情", "1", "", "", "", pref);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(Launcher.next() instanceof RegOrLogActivity);
    }
}
