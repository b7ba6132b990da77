/*
 * Tests registration on the second page of RegOrLogActivity's ViewPager: requesting an SMS code,
 * the form's client-side checks, the SelectVillageActivity picker with its confirm dialog, and
 * submission once a village is known. open() rebuilds the activity for every test and switches the
 * pager to item 1. Some tests skip the picker by posting a MyEvent that carries a
 * SelectVillageDataBean on the default EventBus, and the form answers it by sending the
 * registration. The static click helper idles the main looper after a tap and is also used by
 * LogFragmentTest.
 */
package com.teldera.FengRuiNong.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.SelectVillageDataBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.me.SelectVillageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Registering with an SMS code and the home village (RegFragment, SelectVillageActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegFragmentTest {
    /**
     * Rebuilt for every test in open(), so tests share no screen state.
     */
    private Activity regOrLog;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void open() {
        TestBackend.resetApp();
        // Item 1 of the vp pager is the page the register tests work on.
        regOrLog = Robolectric.buildActivity(RegOrLogActivity.class).setup().get();
        ((ViewPager) regOrLog.findViewById(R.id.vp)).setCurrentItem(1);
    }

    /** The register form's own views (the log-in form has views of the same ids). */
    private View regForm() {
        return regFragment().getView();
    }

    private Fragment regFragment() {
        // Returns the first RegFragment among the activity's fragments and throws AssertionError
        // when there is none, so a missing form fails the test plainly instead of causing a
        // NullPointerException.
        for (Fragment f : ((FragmentActivity) regOrLog).getSupportFragmentManager().getFragments()) {
            if (f instanceof RegFragment) {
                return f;
            }
        }
        throw new AssertionError("no register form");
    }

    /**
     * Idles the main looper after the tap so that posted work, such as toasts or activity starts,
     * has run before the caller checks it.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ed_reg ids are looked up on the whole activity, unlike btn_agree, which must be taken
     * from regForm().
     */
    private void fill(String phone, String code, String pwd, String name) {
        ((EditText) regOrLog.findViewById(R.id.ed_reg_number)).setText(phone);
        ((EditText) regOrLog.findViewById(R.id.ed_reg_code)).setText(code);
        ((EditText) regOrLog.findViewById(R.id.ed_reg_pwd)).setText(pwd);
        ((EditText) regOrLog.findViewById(R.id.ed_reg_nickname)).setText(name);
    }

    /** Waits for the picker's list to show the area, then taps it. */
    static void tapArea(RecyclerView list, String name) {
        // The picker's list fills in from the backend, so the test waits for the row before
        // tapping it.
        TestBackend.await(() -> row(list, name) != null);
        click(row(list, name).findViewById(R.id.ll_address));
    }

    private static View row(RecyclerView list, String name) {
        // A RecyclerView creates child views only when it is measured and laid out, so the list is
        // laid out at a fixed 1080x1920. Only rows that fit in that height can be found; when no
        // row's texts contain the name, the result is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void registersWithTheSmsCodeAndHomeVillage() {
        String phone = "13900000031";
        ((EditText) regOrLog.findViewById(R.id.ed_reg_number)).setText(phone);
        // bt_getcode asks the backend for an SMS code; the next two waits make sure the code was
        // recorded and the request's answer has arrived before the form is filled.
        click(regOrLog.findViewById(R.id.bt_getcode));
        TestBackend.await(() -> BackendServer.lastCode(phone) != null);
        TestBackend.awaitRequests();
        fill(phone, BackendServer.lastCode(phone), "abc123", "钱小麦");
        // Taken from regForm() because the log-in form has a box with the same id.
        click(regForm().findViewById(R.id.btn_agree));
        // Once every check passes, submitting opens the village picker instead of registering
        // straight away.
        click(regOrLog.findViewById(R.id.btn_reg_commit));

        SelectVillageActivity picker = (SelectVillageActivity) Launcher.next();
        RecyclerView list = picker.findViewById(R.id.rv_address);
        // Taps the five levels in order, each tap loading the next level into the same list.
        for (String area : new String[]{"青禾省", "白桦市", "松岭区", "长林镇", "西河村"}) {
            tapArea(list, area);
        }
        Dialog pop = ShadowDialog.getLatestDialog();
        // The confirm dialog lists the chosen areas separated by spaces.
        assertTrue(Launcher.texts(pop.getWindow().getDecorView()).contains("您当前选择的地址为：青禾省 白桦市 松岭区 长林镇 西河村"));
        click(pop.findViewById(R.id.btn_commit));

        // The register screen finishing after the dialog is confirmed marks success; the stored
        // fields are then read back through a raw getPersonInfo call.
        TestBackend.await(regOrLog::isFinishing);
        MyPreference pref = MyPreference.getInstance(regOrLog);
        assertTrue(pref.getIsLog());
        JsonObject user = TestBackend.call("{\"action\":\"getPersonInfo\",\"user_id\":\"" + pref.getUserId() + "\"}")
                .getAsJsonObject("data");
        assertEquals(phone, user.get("phone").getAsString());
        assertEquals("230102001002", user.get("village_id").getAsString());
        assertEquals("钱小麦", user.get("realname").getAsString());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        // No code was requested for this phone, so the server must reject this one.
        fill("13900000032", "000000", "abc123", "钱小麦");
        SelectVillageDataBean village = new SelectVillageDataBean();
        village.setVillage_id("230102001002");
        village.setAreaCode("4");
        // Posting event code 18 with a village sends the registration without the picker; the
        // server's toast shows the request was made.
        EventBus.getDefault().post(new MyEvent(18, village));
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyPreference.getInstance(regOrLog).getIsLog());
    }

    @Test
    public void theFormBuiltAgainStillRegisters() {
        // The fragment outlives its view, e.g. when taken off the screen and put back.
        Fragment reg = regFragment();
        // Detach and attach rebuild the fragment's view while the same fragment object stays, and
        // the event must still trigger a registration afterwards.
        reg.getParentFragmentManager().beginTransaction().detach(reg).commitNow();
        reg.getParentFragmentManager().beginTransaction().attach(reg).commitNow();
        fill("13900000034", "000000", "abc123", "钱小麦");
        SelectVillageDataBean village = new SelectVillageDataBean();
        village.setVillage_id("230102001002");
        EventBus.getDefault().post(new MyEvent(MyEvent.VILLAGE_DATA, village));
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFormsChecksStopBeforeTheVillagePicker() {
        // The checks run in a fixed order: password length, then a Chinese real name, then the
        // agreement box, and each call fixes only the field that failed before. The password here
        // has five characters.
        fill("13900000033", "123456", "abc12", "钱小麦");
        click(regOrLog.findViewById(R.id.btn_reg_commit));
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        fill("13900000033", "123456", "abc123", "Tom");
        click(regOrLog.findViewById(R.id.btn_reg_commit));
        assertEquals("真实姓名必须为中文", ShadowToast.getTextOfLatestToast());
        fill("13900000033", "123456", "abc123", "钱小麦");
        click(regOrLog.findViewById(R.id.btn_reg_commit));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // None of the failed checks may open the village picker.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
