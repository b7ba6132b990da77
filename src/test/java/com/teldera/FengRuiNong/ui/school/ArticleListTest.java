/*
 * Tests ArticleListActivity for one category and the search on ArticleSelectActivity, with a user
 * logged in through HomeTabTest.logIn before each test. The list test waits for the adapter to
 * fill from the backend, taps the first row and checks the url extra of the intent that was
 * started. Each search test types a query and taps tv_cancle to run it, then checks one of three
 * outcomes: matching articles, a blank query asking for a word, or the server's message when
 * nothing matches.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeTabTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A category's article list and the article search. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // The opened article's url is later expected to end with uid=1001.
        HomeTabTest.logIn();
    }

    @Test
    public void categoryListShowsItsArticlesAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("cateId", "1");
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_article);
        // Articles load asynchronously, so the test waits until the adapter holds at least one
        // item.
        TestBackend.await(() -> rv.getAdapter().getItemCount() > 0);
        // The joined texts are passed as the failure message, so a miss shows what the list
        // actually held.
        assertTrue(Launcher.texts(rv).toString(), Launcher.texts(rv).contains("乡村集市迎来采摘季"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The url must contain the article path and end with the user's uid query.
        assertTrue(web.getStringExtra("url").contains("/article/") && web.getStringExtra("url").endsWith("?uid=1001"));
    }

    @Test
    public void searchFindsArticlesByKeyword() {
        // cateId is passed as an empty string for the search screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleSelectActivity.class).putExtra("cateId", "");
        ArticleSelectActivity search = Robolectric.buildActivity(ArticleSelectActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.ed_select)).setText("蔬菜");
        // Tapping tv_cancle runs the search with the typed text.
        HomeTabTest.click(search.findViewById(R.id.tv_cancle));
        RecyclerView rv = search.findViewById(R.id.rv_article);
        TestBackend.await(() -> rv.getAdapter().getItemCount() > 0);
        assertTrue(Launcher.texts(rv).contains("本周蔬菜价格小幅回落"));
    }

    @Test
    public void searchOfBlanksAsksForAWord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleSelectActivity.class).putExtra("cateId", "");
        ArticleSelectActivity search = Robolectric.buildActivity(ArticleSelectActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.ed_select)).setText("  ");
        HomeTabTest.click(search.findViewById(R.id.tv_cancle));
        // Called with a condition that is already true, before the toast is read.
        TestBackend.await(() -> true);
        assertEquals(search.getString(R.string.please_input_true_select_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithNoMatchShowsTheServersWord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleSelectActivity.class).putExtra("cateId", "");
        ArticleSelectActivity search = Robolectric.buildActivity(ArticleSelectActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.ed_select)).setText("无此词");
        HomeTabTest.click(search.findViewById(R.id.tv_cancle));
        // The test passes only once the toast shows the server's no-match text.
        TestBackend.await(() -> "没有找到相关文章".equals(ShadowToast.getTextOfLatestToast()));
    }
}
