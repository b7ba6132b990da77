/*
 * Drives the School's knowledge tab through its real screens against the test backend. The backend
 * starts once for the class, and each test resets the app and logs user 1001 in. The test then
 * opens the School tab and switches to knowledge. From there it walks from the category list to a
 * category's articles and on to the article page, whose URL it fetches. The lists fill
 * asynchronously, so each step waits on the backend before it asserts.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.SchoolFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge tab of the School: categories, a category's articles, an article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        School.logIn("1001", "田禾苗");
    }

    @Test
    public void categoryOpensItsArticlesAndAnArticleOpensItsPage() {
        SchoolFragment school = School.open(new HomeActivity[1]);
        school.getView().findViewById(R.id.ll_article).performClick();
        // The category list exists only once the knowledge tab has been switched in, so the wait
        // is on the view itself before any rows are awaited.
        TestBackend.await(() -> school.getView().findViewById(R.id.rv_cate) != null);
        RecyclerView cates = school.getView().findViewById(R.id.rv_cate);
        School.awaitRows(cates, 3);
        assertTrue(School.rowTexts(cates).contains("土壤肥料"));
        School.clickRow(cates, 0);

        // The click on row 0 started the article list, and the cast takes it as that screen; its
        // title is checked against the chosen category below.
        KnowledgeListActivity list = (KnowledgeListActivity) Launcher.next();
        RecyclerView articles = list.findViewById(R.id.rv_article);
        School.awaitRows(articles, 2);
        assertEquals("病虫害防治", ((android.widget.TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(School.rowTexts(articles).contains("玉米螟绿色防控"));
        assertEquals(2, articles.getAdapter().getItemCount());
        School.clickRow(articles, 0);
        Intent web = School.started();
        // The article link carries the article id 2 and the logged-in uid as a query, and the
        // backend serves that link as HTML holding the article's title.
        assertTrue(web.getStringExtra("url").endsWith("/knowledge/2?uid=1001"));
        assertTrue(TestBackend.page(web.getStringExtra("url"), "text/html").contains("玉米螟绿色防控"));
    }
}
