/*
 * Exercises the expert screens under Robolectric against the test backend. The tests cover the
 * index, one category's list, the category picker, a profile's follow toggle with the fans and
 * followed lists, the chat or add-friend route, and a profile with an unknown id. Each test starts
 * from a reset, logged-in app. The helper open builds screens straight from intents, and awaitRows
 * blocks until a list's adapter has rows. Tests that change the user reset and log in again before
 * writing a new stored user id.
 */
package com.teldera.FengRuiNong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeTabTest;
import com.teldera.FengRuiNong.ui.me.MyFlowActivity;
import com.teldera.FengRuiNong.ui.publicc.UserListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Experts from the home tab: index, categories, lists, a profile and follow, fans. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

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
     * Extras come as key, value pairs. The loop runs while i + 1 < length, so with three strings
     * only the first pair is added and the trailing key is dropped.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void awaitRows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Both checks are needed: the adapter may be unset until the screen's request returns, and
        // an adapter with no rows means the data is not in yet.
        TestBackend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    }

    @Test
    public void expertIndexShowsRecommendedAndGroups() {
        ExpertIndexActivity index = open(ExpertIndexActivity.class);
        // Once the hot list has rows, the texts of the whole window are read, including the other
        // groups.
        awaitRows(index.getWindow().getDecorView(), R.id.rv_hot);
        List<String> texts = Launcher.texts(index.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("吴果林"));
        assertTrue(texts.toString(), texts.contains("最新专家"));
    }

    @Test
    public void categoryListHoldsOnlyItsExperts() {
        // Category mode with id "1". The list must hold that category's experts and leave out an
        // expert from another category.
        ExpertListActivity list = open(ExpertListActivity.class, "type", ExpertListActivity.EXPERT_TYPE_CATE, "id", "1");
        awaitRows(list.getWindow().getDecorView(), R.id.rv_expert);
        List<String> texts = Launcher.texts(list.findViewById(R.id.rv_expert));
        assertTrue(texts.toString(), texts.contains("苏稻香") && texts.contains("吴果林"));
        assertTrue(texts.toString(), !texts.contains("周牧原"));
    }

    @Test
    public void expertTypesOpenACategory() {
        ExpertTypeActivity types = open(ExpertTypeActivity.class);
        awaitRows(types.getWindow().getDecorView(), R.id.rv_type);
        // Tapping the category name starts the list in category mode, and "2" is the id sent for
        // that category.
        HomeTabTest.clickText(types.findViewById(R.id.rv_type), "养殖");
        Intent next = HomeTabTest.started(types);
        assertEquals(ExpertListActivity.EXPERT_TYPE_CATE, next.getStringExtra("type"));
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void profileFollowTogglesAndFansListShowsTheFollower() {
        ExpertInfoActivity info = open(ExpertInfoActivity.class, "id", "3");
        TestBackend.await(() -> Launcher.texts(info.getWindow().getDecorView()).contains("吴果林"));
        // The same profile stays open throughout: the first ll_flow tap follows (follow_ok), and
        // the last one unfollows (unfollow_ok).
        HomeTabTest.click(info.findViewById(R.id.ll_flow));
        TestBackend.await(() -> info.getString(R.string.follow_ok).equals(ShadowToast.getTextOfLatestToast()));

        // The fans list of expert "3", opened in expert mode, must now hold the follower's name.
        UserListActivity fans = open(UserListActivity.class, "type", UserListActivity.TYPE_EXPERT, "id", "3");
        awaitRows(fans.getWindow().getDecorView(), R.id.rv_fans);
        assertTrue(Launcher.texts(fans.findViewById(R.id.rv_fans)).contains("田禾苗"));
        // The followed expert shows among the Me tab's followed experts (UserListActivity's
        // TYPE_FOLLOW list is the followed hosts).
        MyFlowActivity followed = open(MyFlowActivity.class);
        TestBackend.await(() -> Launcher.texts(followed.getWindow().getDecorView()).contains("吴果林"));

        HomeTabTest.click(info.findViewById(R.id.ll_flow));
        TestBackend.await(() -> info.getString(R.string.unfollow_ok).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void friendExpertOpensChatOthersAddFriend() {
        ExpertInfoActivity friend = open(ExpertInfoActivity.class, "id", "1");
        TestBackend.await(() -> Launcher.texts(friend.getWindow().getDecorView()).contains("苏稻香"));
        // The top-right button opens a dialog, and btn_sure goes on. For the default logged-in
        // user the started screen must not be AddFriendActivity.
        HomeTabTest.click(friend.findViewById(R.id.btn_top_right));
        HomeTabTest.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_sure));
        Intent chat = HomeTabTest.started(friend);
        assertTrue(chat.getComponent().getClassName(), !chat.getComponent().getClassName().endsWith("AddFriendActivity"));

        TestBackend.resetApp();
        HomeTabTest.logIn();
        // Reset and logIn come first, and then the user id is changed to "1002". The same taps on
        // profile "1" must now start AddFriendActivity with id "1003".
        com.teldera.FengRuiNong.config.MyPreference.getInstance(RuntimeEnvironment.getApplication()).setUserId("1002");
        ExpertInfoActivity other = open(ExpertInfoActivity.class, "id", "1");
        TestBackend.await(() -> Launcher.texts(other.getWindow().getDecorView()).contains("苏稻香"));
        HomeTabTest.click(other.findViewById(R.id.btn_top_right));
        HomeTabTest.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_sure));
        Intent add = HomeTabTest.started(other);
        assertTrue(add.getComponent().getClassName().endsWith("AddFriendActivity"));
        assertEquals("1003", add.getStringExtra("id"));
    }

    @Test
    public void unknownExpertShowsNothing() {
        ExpertInfoActivity info = open(ExpertInfoActivity.class, "id", "99");
        // No name ever arrives for id "99", so the test waits for the loading dialog to close
        // instead. After tapping ll_quest, no other expert's name may appear.
        TestBackend.await(() -> !info.loading.isShowing());
        HomeTabTest.click(info.findViewById(R.id.ll_quest));
        assertTrue(Launcher.texts(info.getWindow().getDecorView()).toString(), !Launcher.texts(info.getWindow().getDecorView()).contains("吴果林"));
    }
}
