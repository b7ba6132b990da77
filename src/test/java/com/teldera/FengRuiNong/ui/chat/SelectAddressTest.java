package com.teldera.FengRuiNong.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.utils.PageUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** J083: sending my location in a chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectAddressTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void locationMenuOpensAddressPickerAndPickedPlaceIsSent() throws Exception {
        MyPreference pref = ChatLogin.as("1001", "田禾苗");
        pref.setIsFirstRequestLocationPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageUtils.goChatSingle(home, "1002", "林青山", "");
        Activity chat = Launcher.next();
        chat.findViewById(R.id.extend_item_location).performClick();
        Activity picker = Launcher.next();
        assertTrue(picker instanceof SelectAddressActivity);
        Launcher.screenshot(ChatLogin.content(picker), new File("target/screens/p11-select-address.png"));

        // No place was picked from the suggestions: nothing is sent.
        ((AutoCompleteTextView) picker.findViewById(R.id.searchkey)).setText("东坡村村委会");
        picker.findViewById(R.id.btn_top_right).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // What the picker posts on a confirmed place goes out as a location message.
        Map<String, Object> place = new HashMap<>();
        place.put(IntentData.ADDRESS, "东坡村村委会");
        place.put("lat", "45.75");
        place.put("lng", "126.63");
        EventBus.getDefault().post(new MyEvent(27, place));
        assertEquals("[位置]", EaseCommonUtils.getMessageDigest(
                EMClient.getInstance().chatManager().getConversation("1002").getLastMessage()));
    }
}
