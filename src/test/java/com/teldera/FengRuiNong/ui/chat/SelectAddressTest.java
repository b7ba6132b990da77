/*
 * Sends a location message in a one-to-one chat. System properties set the position fix, and the
 * latitude 45.75 and the address are later checked on the sent message. The test marks the first
 * location request as done and grants the permission. It then opens the chat with user 1002 from
 * the home screen, taps the location item and works the address picker. Sending before a
 * suggestion is picked only shows a toast. After a place is picked, the last message of
 * conversation 1002 is checked for its digest, address and latitude. The properties are cleared in
 * finally so no later test inherits the fixed position.
 */
package com.teldera.FengRuiNong.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.utils.PageUtils;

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
import java.time.Duration;

/** Sending my location in a chat. */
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
        System.setProperty("baidu.location.lat", "45.75");
        System.setProperty("baidu.location.lng", "126.63");
        System.setProperty("baidu.location.city", "哈尔滨市");
        System.setProperty("baidu.location.address", "黑龙江省哈尔滨市道里区东坡村村委会");
        try {
            MyPreference pref = ChatLogin.as("1001", "田禾苗");
            // Together with the granted permission, this lets the location item open the picker
            // directly, as the instanceof check below expects.
            pref.setIsFirstRequestLocationPermission(false);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            PageUtils.goChatSingle(home, "1002", "林青山", "");
            Activity chat = Launcher.next();
            chat.findViewById(R.id.extend_item_location).performClick();
            Activity picker = Launcher.next();
            assertTrue(picker instanceof SelectAddressActivity);
            // The location fix moves the map; the picker follows the map two seconds later.
            Launcher.wait(Duration.ofSeconds(2));

            // No place was picked from the suggestions yet: nothing is sent.
            AutoCompleteTextView key = picker.findViewById(R.id.searchkey);
            key.setText("村委会");
            // Text typed into the search box alone does not count as a chosen address.
            picker.findViewById(R.id.btn_top_right).performClick();
            assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
            assertFalse(picker.isFinishing());

            View list = picker.findViewById(R.id.rv_address);
            // The suggestion list fills asynchronously with the place name.
            TestBackend.await(() -> ChatLogin.withText(list, "东坡村村委会") != null);
            Launcher.screenshot(ChatLogin.content(picker), new File("target/screens/p11-select-address.png"));
            ChatLogin.click(list, "东坡村村委会");
            // Once a place is chosen, the same button sends the message and closes the picker at
            // once.
            picker.findViewById(R.id.btn_top_right).performClick();
            assertTrue(picker.isFinishing());
            EMMessage sent = EMClient.getInstance().chatManager().getConversation("1002").getLastMessage();
            assertEquals("[位置]", EaseCommonUtils.getMessageDigest(sent));
            EMLocationMessageBody body = (EMLocationMessageBody) sent.getBody();
            // The address joins the chosen place name and the full address from the fix with one
            // space.
            assertEquals("东坡村村委会 黑龙江省哈尔滨市道里区东坡村村委会", body.getAddress());
            // The latitude comes from the fix and is compared within 1e-9.
            assertEquals(45.75, body.getLatitude(), 1e-9);
        } finally {
            // All four properties are cleared even when an assertion fails.
            for (String p : new String[]{"lat", "lng", "city", "address"}) {
                System.clearProperty("baidu.location." + p);
            }
        }
    }
}
