/*
 * Robolectric tests for the Me tab's work modules, the editor for often-used modules, and the
 * received-task screens. The tests use WorkUser helpers to open screens, tap views and wait for
 * text or toasts. Every test starts logged in as the secretary user; one test logs in again as a
 * villager. checkOf and cellOf search the view tree for the module cell that shows a given name,
 * so its add/remove button can be tapped.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.yicun.BackLogActivity;
import com.teldera.FengRuiNong.ui.yicun.WorkUser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's work modules, "more affairs" and received tasks. */
@RunWith(RobolectricTestRunner.class)
public class WorkMenuTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // Each test starts as the secretary; a test that needs another role calls login again
        // after this.
        WorkUser.login(WorkUser.SECRETARY);
    }

    @Test
    public void meTabListsTheWorkModulesOfAVillageWorker() {
        HomeActivity home = WorkUser.open(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(4);
        WorkUser.awaitText(home, "个人信息");
        RecyclerView groups = home.findViewById(R.id.rv_item);
        // The module adapter is expected to hold three groups once the answer arrives.
        WorkUser.await(() -> groups.getAdapter().getItemCount() == 3);
        // Scrolling to position 1 lays out the second group, so its statistics module can appear
        // among the window texts.
        groups.scrollToPosition(1);
        WorkUser.awaitText(home, "网格统计");
        WorkUser.click(home, "待办事项");
        WorkUser.next(BackLogActivity.class);
    }

    @Test
    public void oftenUsedModulesAreEditedAndSaved() {
        MyWorkMoreActivity more = WorkUser.open(MyWorkMoreActivity.class);
        WorkUser.awaitText(more, "村码匹配");
        // The top-right button switches to edit mode, and its label becomes the done text. Tapping
        // a cell's check button toggles that module, and pressing top-right again saves, which
        // shows the success toast and closes the screen.
        WorkUser.tap(more, R.id.btn_top_right);
        WorkUser.awaitText(more, "完成");
        WorkUser.tap(checkOf(WorkUser.root(more), "村情表"));
        WorkUser.tap(more, R.id.btn_top_right);
        WorkUser.awaitToast("设置成功");
        WorkUser.await(more::isFinishing);
    }

    @Test
    public void moduleOpensItsScreen() {
        MyWorkMoreActivity more = WorkUser.open(MyWorkMoreActivity.class);
        WorkUser.awaitText(more, "待办事项");
        WorkUser.click(more, "待办事项");
        WorkUser.next(BackLogActivity.class);
    }

    @Test
    public void receivedTaskIsFoundOpenedAndShowsItsCcUsers() {
        RecTaskListActivity list = WorkUser.open(RecTaskListActivity.class);
        WorkUser.awaitText(list, "核对低保名单");
        WorkUser.tap(list, R.id.btn_top_right);
        TaskFilterActivity filter = WorkUser.next(TaskFilterActivity.class);
        // After the keyword is typed, tapping tv_cancle is the step that brings up the matching
        // task in the filter screen.
        WorkUser.type(filter, R.id.ed_select, "低保");
        WorkUser.tap(filter, R.id.tv_cancle);
        WorkUser.awaitText(filter, "核对低保名单");
        WorkUser.click(filter, "核对低保名单");
        RecTaskInfoActivity info = WorkUser.next(RecTaskInfoActivity.class);
        WorkUser.awaitText(info, "请核对本村低保户名单并回复。");
        WorkUser.tap(info, R.id.ll_receive);
        WorkUser.awaitText(WorkUser.next(com.teldera.FengRuiNong.ui.yicun.TaskReceiveUserActivity.class), "林青山");
    }

    @Test
    public void filterOpensAfterTheTaskListIsRecreated() {
        // The task list is built, set up and recreated, and the test uses the recreated instance,
        // so the filter button has to work after recreation.
        RecTaskListActivity list = Robolectric.buildActivity(RecTaskListActivity.class).setup().recreate().get();
        WorkUser.tap(list, R.id.btn_top_right);
        WorkUser.next(TaskFilterActivity.class);
        // The lists of both task lists are still on their way; their answers must not reach the
        // next test.
        TestBackend.awaitRequests();
    }

    @Test
    public void receivedTaskShowsItsRepliesAndCcUsers() {
        // Logging in as the villager overrides the secretary login done in reset.
        WorkUser.login(WorkUser.VILLAGER);
        RecTaskListActivity list = WorkUser.open(RecTaskListActivity.class);
        WorkUser.awaitText(list, "清理村道积雪");
        WorkUser.click(list, "清理村道积雪");
        RecTaskInfoActivity info = WorkUser.next(RecTaskInfoActivity.class);
        WorkUser.awaitText(info, "一组已清理完毕。");
        WorkUser.tap(info, R.id.ll_cc);
        WorkUser.awaitText(WorkUser.next(CcUserActivity.class), "苏稻香");
    }

    /** The add/remove button of the module cell showing name. */
    private static View checkOf(View root, String name) {
        // Fails with the window's texts in the message, so a missing cell shows what was on
        // screen.
        View cell = cellOf(root, name);
        if (cell == null) {
            throw new AssertionError("no cell " + name + " in " + Launcher.texts(root));
        }
        return cell.findViewById(R.id.btn_check);
    }

    /**
     * Searches depth-first in pre-order. A match is a ViewGroup with id ll_root that holds a
     * btn_check and has the exact name among its texts. The parent is tested before its children,
     * so the outermost matching cell is returned.
     */
    private static View cellOf(View view, String name) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.findViewById(R.id.btn_check) != null && group.getId() == R.id.ll_root
                    && Launcher.texts(group).contains(name)) {
                return group;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = cellOf(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
