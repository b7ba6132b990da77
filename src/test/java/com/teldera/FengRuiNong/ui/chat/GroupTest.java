/*
 * Tests the group screens: the group tab on the home screen, creating a group from chosen friends,
 * the create form's checks, an owner managing a seeded group, member search, dismissing a group,
 * and server error toasts. Tests work both through the UI and through direct ChatLogin.post JSON
 * actions. Those actions look up group ids, seed a temporary group, and undo changes in finally
 * blocks. This leaves the seeded group with its name and single member for later tests. Each test
 * runs after resetApp and a login through ChatLogin.as.
 */
package com.teldera.FengRuiNong.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** My groups and creating one, managing a group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupTest {
    /**
     * Seeded group that user 1001 manages; its member count starts at 1, and tests that change it
     * restore it in finally.
     */
    private static final String VILLAGE_GROUP = "g230102001001";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Looks up a group id by name in uid's group list from the backend. Returns null when the
     * reply has no "data" field or no group has that name. When names repeat, the first match in
     * list order wins.
     */
    private static String groupIdNamed(String uid, String name) {
        // The request JSON is built by string concatenation, so uid is inserted unescaped.
        JsonObject o = JsonParser.parseString(ChatLogin.post("{\"action\":\"getGroupList\",\"current_uid\":\"" + uid + "\"}")).getAsJsonObject();
        if (!o.has("data")) {
            return null;
        }
        for (com.google.gson.JsonElement g : o.getAsJsonObject("data").getAsJsonArray("group")) {
            if (g.getAsJsonObject().get("group_name").getAsString().equals(name)) {
                return g.getAsJsonObject().get("group_id").getAsString();
            }
        }
        return null;
    }

    /**
     * Lists fill asynchronously, so the helper first waits for a row with the text to appear in
     * the list and only then clicks it.
     */
    private static void clickRow(Activity a, int listId, String text) {
        View list = a.findViewById(listId);
        TestBackend.await(() -> ChatLogin.withText(list, text) != null);
        ChatLogin.click(list, text);
    }

    /** 消息 ▸ 群聊 of the home screen, once its answer has come. */
    private static View groupTab() {
        // Each call builds a fresh home activity, so callers get a new tab rather than one shared
        // between calls.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navigationController.setSelect(HomeActivity.PAGE_CHAT);
        // The chat page is built after setSelect, so the group switch is polled for before it is
        // clicked.
        TestBackend.await(() -> home.findViewById(R.id.ll_group) != null);
        home.findViewById(R.id.ll_group).performClick();
        View tab = home.findViewById(R.id.fl_chat);
        // Either the count heading or the empty message means the group list answer has been
        // rendered, so callers can assert on either state.
        TestBackend.await(() -> ChatLogin.withText(tab, "群组（") != null || ChatLogin.withText(tab, "暂无群组") != null);
        return tab;
    }

    @Test
    public void firstGroupCreatedFromFriendsIsListed() throws Exception {
        // User 1002 starts with no groups, which the next assertion relies on.
        ChatLogin.as("1002", "林青山");
        View tab = groupTab();
        assertNotNull(ChatLogin.withText(tab, "暂无群组"));
        ChatLogin.click(tab, "创建群组");

        Activity select = Launcher.next();
        clickRow(select, R.id.rv_member, "田禾苗");
        select.findViewById(R.id.btn_top_right).performClick();
        Activity create = Launcher.next();
        // The friend picked in the selector reaches the create form as the "ids" extra, here the
        // id 1001.
        assertEquals("1001", create.getIntent().getStringExtra("ids"));
        ((EditText) create.findViewById(R.id.ed_name)).setText("玉米种植交流群");
        ((EditText) create.findViewById(R.id.ed_des)).setText("交流玉米种植");
        create.findViewById(R.id.btn_top_right).performClick();
        // The cleanup runs even when an assertion fails, so the new group never stays behind for
        // other tests.
        try {
            // Creation is confirmed by the form closing itself after the server answers.
            TestBackend.await(create::isFinishing);
            assertEquals("群组创建成功", ShadowToast.getTextOfLatestToast());
            // The tab opened before creating refreshes on its own to show the new group and a
            // count of one.
            TestBackend.await(() -> ChatLogin.withText(tab, "玉米种植交流群") != null);
            assertNotNull(ChatLogin.withText(tab, "群组（1）"));
            Launcher.screenshot(tab.getRootView(), new File("target/screens/p11-groups.png"));
            // The chosen member, 1001, also finds the group in their own list.
            assertNotNull(groupIdNamed("1001", "玉米种植交流群"));
        } finally {
            // Returns null when creation never happened, and then the delete is skipped.
            String id = groupIdNamed("1002", "玉米种植交流群");
            if (id != null) {
                ChatLogin.post("{\"action\":\"delGroup\",\"group_id\":\"" + id + "\",\"user_id\":\"1002\"}");
            }
        }
    }

    @Test
    public void createGroupNeedsNameAndDescription() {
        ChatLogin.as("1001", "田禾苗");
        Activity create = Robolectric.buildActivity(CreateGroupActivity.class,
                new Intent().putExtra("ids", "1002")).setup().get();
        ((EditText) create.findViewById(R.id.ed_name)).setText("玉米群");
        // Only the name is filled, so the empty description triggers the toast and the form stays
        // open.
        create.findViewById(R.id.btn_top_right).performClick();
        assertEquals("请输入正确的群组简介", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void refusedCreateKeepsTheForm() {
        // an account the server does not know is refused
        ChatLogin.as("9999", "田禾苗");
        Activity create = Robolectric.buildActivity(CreateGroupActivity.class,
                new Intent().putExtra("ids", "1002")).setup().get();
        ((EditText) create.findViewById(R.id.ed_name)).setText("玉米群");
        ((EditText) create.findViewById(R.id.ed_des)).setText("交流玉米种植");
        create.findViewById(R.id.btn_top_right).performClick();
        // The refusal comes from the server asynchronously. String.valueOf turns a missing toast
        // into the text "null", so polling does not fail before any toast has shown.
        TestBackend.await(() -> "用户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(create.isFinishing());
        // The typed name survives the refusal.
        assertEquals("玉米群", ((EditText) create.findViewById(R.id.ed_name)).getText().toString());
    }

    @Test
    public void leavingTheGroupsBeforeTheAnswerDoesNotCrash() throws Exception {
        ChatLogin.as("1001", "田禾苗");
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        c.get().navigationController.setSelect(HomeActivity.PAGE_CHAT);
        TestBackend.await(() -> c.get().findViewById(R.id.ll_group) != null);
        // Lets earlier requests finish first, so the only answer still open is the group list
        // requested by the click below.
        TestBackend.awaitRequests();
        // The stand-in answers only once the user has closed the screen.
        assertNull(TestBackend.crashOnAnswersAfter(() -> {
            c.get().findViewById(R.id.ll_group).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }));
    }

    @Test
    public void ownerAddsRenamesAndRemovesMembers() throws Exception {
        ChatLogin.as("1001", "田禾苗");
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("id", VILLAGE_GROUP)).setup().get();
        TextView count = info.findViewById(R.id.tv_group_member);
        // The member count appears once the group detail has loaded.
        TestBackend.await(() -> "1".equals(count.getText().toString()));
        assertEquals("东坡村村民群", ((TextView) info.findViewById(R.id.tv_group_name)).getText().toString());
        // The delete button carries the dismiss label for this user.
        assertEquals("解散群组", ((mehdi.sakout.fancybuttons.FancyButton) info.findViewById(R.id.btn_delete)).getText().toString());
        Launcher.screenshot(ChatLogin.content(info), new File("target/screens/p11-group-info.png"));
        ((com.xuexiang.xui.widget.button.switchbutton.SwitchButton) info.findViewById(R.id.sb_notice)).setChecked(true);
        // Switching notices on stores the string "0" under the key "notice" plus the group id.
        assertEquals("0", com.hyphenate.easeui.utils.ACache.get(info).getAsString("notice" + VILLAGE_GROUP));
        RecyclerView grid = info.findViewById(R.id.rv_users);
        // the member, then the add and remove cells
        assertEquals(3, grid.getAdapter().getItemCount());
        try {
            // Position 1 is the add cell, right after the single member at position 0.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            Activity add = Launcher.next();
            clickRow(add, R.id.rv_users, "林青山");
            add.findViewById(R.id.btn_top_right).performClick();
            TestBackend.await(add::isFinishing);
            // After user 1002 is added, the count on the info screen rises to 2 without reopening
            // it.
            TestBackend.await(() -> "2".equals(count.getText().toString()));

            info.findViewById(R.id.btn_top_right).performClick();
            Activity edit = Launcher.next();
            ((EditText) edit.findViewById(R.id.ed_name)).setText("东坡村乡亲群");
            ((EditText) edit.findViewById(R.id.ed_des)).setText("村务交流");
            edit.findViewById(R.id.btn_top_right).performClick();
            TestBackend.await(edit::isFinishing);
            TextView name = info.findViewById(R.id.tv_group_name);
            // The edit screen closes, and the info screen then shows the new name.
            TestBackend.await(() -> "东坡村乡亲群".equals(name.getText().toString()));

            RecyclerView cells = info.findViewById(R.id.rv_users);
            // With two members, the grid holds the members, then the add cell, then the remove
            // cell, so it has 4 items and the remove cell sits at position 3. The wait also covers
            // the remove cell being laid out.
            TestBackend.await(() -> cells.getAdapter().getItemCount() == 4 && cells.findViewHolderForAdapterPosition(3) != null);
            cells.findViewHolderForAdapterPosition(3).itemView.performClick();
            Activity del = Launcher.next();
            clickRow(del, R.id.rv_users, "林青山");
            del.findViewById(R.id.btn_top_right).performClick();
            TestBackend.await(del::isFinishing);
            // Removing user 1002 brings the count back to 1.
            TestBackend.await(() -> "1".equals(count.getText().toString()));
        } finally {
            // Puts back the original name with an empty description and removes user 1002,
            // whichever step failed.
            ChatLogin.post("{\"action\":\"modifyGroup\",\"group_id\":\"" + VILLAGE_GROUP + "\",\"group_name\":\"东坡村村民群\",\"des\":\"\"}");
            ChatLogin.post("{\"action\":\"delGroupMembers\",\"group_id\":\"" + VILLAGE_GROUP + "\",\"users\":\"1002\"}");
        }
    }

    @Test
    public void searchMembersThenOwnerDismissesTheGroup() {
        // Seeds a three-member group owned by user 1001 straight through the backend. Its detail
        // JSON is then passed to the search screen as the "data" extra.
        ChatLogin.post("{\"action\":\"buildGroup\",\"group_name\":\"临时群\",\"desc\":\"测试\",\"owner\":\"1001\",\"members\":\"1002,1003\"}");
        String id = groupIdNamed("1001", "临时群");
        String detail = ChatLogin.post("{\"action\":\"getGroupDetail\",\"group_id\":\"" + id + "\"}");
        ChatLogin.as("1001", "田禾苗");
        Activity search = Robolectric.buildActivity(GroupMemberSearch.class,
                new Intent().putExtra("data", detail)).setup().get();
        ((EditText) search.findViewById(R.id.ed_select)).setText("苏");
        // The search runs on this button rather than on typing.
        search.findViewById(R.id.btn_cancle).performClick();
        RecyclerView members = search.findViewById(R.id.rv_members);
        // Only one member matches the typed character.
        TestBackend.await(() -> members.getAdapter().getItemCount() == 1);
        TestBackend.await(() -> ChatLogin.withText(members, "苏稻香") != null);
        // the found member's profile opens, not the first member's of the group
        ChatLogin.click(members, "苏稻香");
        // The started profile gets the found member's id, 1003.
        assertEquals("1003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));

        // Opened before the dismissal and kept, so the later checks show this same tab refreshing
        // itself.
        View tab = groupTab();
        assertNotNull(ChatLogin.withText(tab, "临时群"));
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The count of 3 is the owner plus the two members.
        TestBackend.await(() -> "3".equals(((TextView) info.findViewById(R.id.tv_group_member)).getText().toString()));
        info.findViewById(R.id.btn_delete).performClick();
        // A successful dismissal closes the info screen.
        TestBackend.await(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // User 1002's group list on the backend no longer has the group.
        assertNull(groupIdNamed("1002", "临时群"));
        // The tab drops only the dismissed group; the seeded group stays listed.
        TestBackend.await(() -> ChatLogin.withText(tab, "临时群") == null);
        assertNotNull(ChatLogin.withText(tab, "东坡村村民群"));
    }

    @Test
    public void unknownGroupShowsTheServerMessage() {
        ChatLogin.as("1001", "田禾苗");
        // The id "g0" has no group on the backend, so the server's error text is shown as a toast.
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("id", "g0")).setup().get();
        TestBackend.await(() -> "群组不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the notice switch of a group that did not load stays harmless
        ((com.xuexiang.xui.widget.button.switchbutton.SwitchButton) info.findViewById(R.id.sb_notice)).setChecked(true);
        // The screen stays open after the error.
        assertFalse(info.isFinishing());
    }
}
