/*
 * Robolectric tests of the service counter tab that R.id.ll_service opens, plus two helpers,
 * counter and module, that PetitionTest uses too. counter logs a user in and opens the tab; module
 * does this for certified uid "1001" with status "2", clicks a module by its label and returns the
 * screen that click started. The module tests check the returned screen's class and visible texts.
 * Articles are checked by fetching the started screen's "url" extra through TestBackend.page and
 * looking for the title in the HTML. An uncertified user gets a toast and no screen at all.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The government service counter: its module groups and the article modules it opens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCounterTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /** The counter tab of a logged-in user with the given certification status. */
    static View counter(String uid, String examine) {
        // Logging in comes first, so the tab opened next is built for this user and this status.
        YiCunTab.logIn(uid, examine);
        return YiCunTab.open(R.id.ll_service);
    }

    /** Opens a module of the counter as a certified user and answers the screen it starts. */
    static Activity module(String name) {
        View tab = counter("1001", "2");
        // The returned screen is the one the label click started, so a label that starts nothing
        // gives module nothing useful to return.
        YiCunTab.clickText(tab, name);
        return Launcher.next();
    }

    @Test
    public void counterShowsItsGroupsAndModules() {
        View tab = counter("1001", "2");
        YiCunTab.text(tab, "村务公开");
        YiCunTab.text(tab, "便民服务");
        YiCunTab.text(tab, "书记信箱");
    }

    @Test
    public void uncertifiedUserIsToldToCertifyFirst() {
        View tab = counter("1002", "0");
        YiCunTab.clickText(tab, "党支部");
        assertTrue(ShadowToast.showedToast(tab.getContext().getString(R.string.you_not_certified_please_do_first)));
        // Beyond the toast, no screen may be started, which the shadow application's next started
        // intent being null proves.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void serviceModuleShowsItsTabsAndArticles() {
        Activity info = module("政务服务");
        assertTrue(info instanceof ServiceCounterInfoActivity);
        View root = info.getWindow().getDecorView();
        YiCunTab.text(root, "政务服务");
        YiCunTab.text(root, "新农合参保办理指南");
        YiCunTab.clickText(root, "政策解读");
        YiCunTab.clickText(root, "耕地地力保护补贴政策解读");
        // The article screen receives its page as the "url" extra; fetching it as text/html checks
        // that the address leads to this article and not just that some page opened.
        String url = Launcher.next().getIntent().getStringExtra("url");
        assertTrue(TestBackend.page(url, "text/html").contains("耕地地力保护补贴政策解读"));
    }

    @Test
    public void partyAffairsModuleListsItsArticles() {
        Activity list = module("党务公开");
        assertTrue(list instanceof YiCunArticleListActivity);
        YiCunTab.clickText(list.getWindow().getDecorView(), "第二季度党费收缴情况公示");
        String url = Launcher.next().getIntent().getStringExtra("url");
        assertTrue(TestBackend.page(url, "text/html").contains("第二季度党费收缴情况公示"));
    }

    @Test
    public void partyBranchShowsLeaderMembersAndSurvey() {
        Activity branch = module("党支部");
        assertTrue(branch instanceof PartyBranchActivity);
        View root = branch.getWindow().getDecorView();
        YiCunTab.text(root, "田禾苗");
        YiCunTab.text(root, "党支部书记");
        YiCunTab.text(root, "(组织委员)");
        YiCunTab.text(root, "苏稻香");
        YiCunTab.text(root, "东坡村党支部现有党员三十二名，下设三个党小组。（示例文字）");
    }

    @Test
    public void villageCommitteeShowsLeaderMembersAndTarget() {
        Activity committee = module("村委会");
        assertTrue(committee instanceof VillageCommitteeActivity);
        View root = committee.getWindow().getDecorView();
        YiCunTab.text(root, "村委会主任");
        YiCunTab.text(root, "村民代表");
        YiCunTab.text(root, "三年内建成高标准农田两千亩。（示例文字）");
    }

    @Test
    public void povertyTeamShowsItsGroups() {
        Activity team = module("扶贫工作队");
        assertTrue(team instanceof PovertyTeamActivity);
        // The counter passes "14" as the "id" extra for this module.
        assertEquals("14", team.getIntent().getStringExtra("id"));
        View root = team.getWindow().getDecorView();
        YiCunTab.text(root, "第一工作组");
        YiCunTab.text(root, "组长");
    }

    @Test
    public void povertyTargetsListHouseholdsAndOpenTheirProjects() {
        Activity targets = module("扶贫对象");
        assertTrue(targets instanceof PovertyTargetActivity);
        View root = targets.getWindow().getDecorView();
        YiCunTab.text(root, "帮扶全村脱贫户稳定增收。（示例文字）");
        YiCunTab.clickText(root, "林青山");
        Activity info = Launcher.next();
        assertTrue(info instanceof PovertyTargetInfoActivity);
        YiCunTab.text(info.getWindow().getDecorView(), "庭院养殖");
    }

    @Test
    public void webModuleOpensItsPageForTheUser() {
        Activity page = module("联系群众记录");
        assertTrue(page instanceof ContactsRecordActivity);
        YiCunTab.text(page.getWindow().getDecorView(), "联系群众记录");
        // The shadow WebView reports the last URL it was asked to load, so the test needs no
        // network to learn the address.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address must end with the logged-in uid, "1001" from module, so the page is per
        // user.
        assertTrue(url, url.endsWith("/contacts/1001"));
        String html = TestBackend.page(url, "text/html");
        assertTrue(html, html.contains("联系群众记录") && html.contains("镇领导调研"));
    }
}
