/*
 * Drives the supply-and-demand screens under Robolectric against the test backend: the list
 * reached from the home screen, its map mode, the detail screen and the publishing form. Before
 * each test the app is reset, a user is logged in and location is granted, so the list gets a
 * position before it opens. Helpers chain screens by reading the intent the previous screen
 * started and building the next activity from it, so rentMap builds on rentList. Backend answers
 * arrive asynchronously, so checks poll with TestBackend.await, and rows returns an empty list
 * while a page is not ready yet.
 */
package com.teldera.FengRuiNong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.HomeTabTest;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Supply and demand offers: list and detail, publishing one with an image. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class; each test only resets the app state, not the backend
        // process.
        TestBackend.start();
    }

    @Before
    public void reset() {
        // Reset comes before logIn, so the logged-in state is not wiped by the reset.
        TestBackend.resetApp();
        HomeTabTest.logIn();
        // Without this grant the list screen gets no position, and rentList's check on the "lat"
        // extra would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Marks location as already asked, so the app treats the grant as settled instead of
        // asking the user first.
        MyPreference.getInstance(RuntimeEnvironment.getApplication()).setIsFirstRequestLocationPermission(false);
    }

    /**
     * Opens the list the way a user does: it clicks the entry labelled in ll_item, takes the
     * intent the home screen started, and builds the list from that same intent so it gets the
     * position extras.
     */
    private static RentListActivity rentList() {
        HomeActivity home = HomeTabTest.home();
        HomeTabTest.clickText(home.findViewById(R.id.ll_item), "供求速配");
        Intent intent = HomeTabTest.started(home);
        // A non-empty "lat" shows the home screen had a location when it started the list.
        assertTrue(intent.getStringExtra("lat").length() > 0);
        return Robolectric.buildActivity(RentListActivity.class, intent).setup().get();
    }

    @Test
    public void offersListByCategoryAndSwitchToDemand() {
        RentListActivity list = rentList();
        ViewPager pager = list.findViewById(R.id.pager);
        // The first page shows supply offers, so the supply row appears and the demand row does
        // not.
        TestBackend.await(() -> rows(pager).contains("出租旱田二十亩"));
        assertFalse(rows(pager).contains("求租水田十亩"));
        // ll_chengzu switches the list to demand offers; the await covers the reload, and the
        // assertFalse after it proves the two categories are not shown together.
        HomeTabTest.click(list.findViewById(R.id.ll_chengzu));
        TestBackend.await(() -> rows(pager).contains("求租水田十亩"));
        assertFalse(rows(pager).contains("出租旱田二十亩"));
    }

    @Test
    public void recreatedOffersListStillListsItsOffers() {
        HomeActivity home = HomeTabTest.home();
        HomeTabTest.clickText(home.findViewById(R.id.ll_item), "供求速配");
        // The controller is kept, not just the activity, so the screen can be recreated later in
        // the test.
        org.robolectric.android.controller.ActivityController<RentListActivity> screen =
                Robolectric.buildActivity(RentListActivity.class, HomeTabTest.started(home)).setup();
        TestBackend.await(() -> rows(screen.get().findViewById(R.id.pager)).contains("出租旱田二十亩"));
        // recreate() returns a new activity instance, so the check reads that instance's whole
        // window rather than the old pager.
        RentListActivity list = screen.recreate().get();
        TestBackend.await(() -> Launcher.texts(list.getWindow().getDecorView()).contains("出租旱田二十亩"));
    }

    /** The rows of the list on the page shown. */
    private static java.util.List<String> rows(ViewPager pager) {
        // Returning an empty list instead of failing lets await keep polling until the pager has
        // its adapter.
        if (pager.getAdapter() == null) {
            return new java.util.ArrayList<>();
        }
        // Asks the adapter for the fragment at the shown position and reads the rows of its
        // rv_rent list.
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        // A page whose view is not created yet also counts as empty.
        if (page.getView() == null) {
            return new java.util.ArrayList<>();
        }
        return HomeTabTest.rowTexts(page.getView().findViewById(R.id.rv_rent));
    }

    /** 地图模式 of the list, with its category pages loaded. */
    private static RentMapActivity rentMap() {
        RentListActivity list = rentList();
        // The top-right button of the list opens map mode; its intent is passed on unchanged.
        HomeTabTest.click(list.findViewById(R.id.btn_top_right));
        Intent intent = HomeTabTest.started(list);
        RentMapActivity map = Robolectric.buildActivity(RentMapActivity.class, intent).setup().get();
        ViewPager vp = map.findViewById(R.id.vp);
        // The map is ready only once its pager holds all three category pages.
        TestBackend.await(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 3);
        return map;
    }

    @Test
    public void mapModeMarksOffersAndOpensOne() throws Exception {
        RentMapActivity map = rentMap();
        ViewPager vp = map.findViewById(R.id.vp);
        RentMapFragment page = (RentMapFragment) ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        // The fragment's private marker list is read by reflection; the await then waits until the
        // first page's offers have been marked.
        java.util.List<?> markers = (java.util.List<?>) field(page, RentMapFragment.class, "markers");
        TestBackend.await(() -> markers.size() > 0);
        com.baidu.mapapi.map.BaiduMap baidu = ((com.baidu.mapapi.map.MapView) page.getView().findViewById(R.id.bmapView)).getMap();
        // The map's stored marker listener is fetched and called with the first marker, doing what
        // a tap on that marker does.
        com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener onMarker = (com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener)
                field(baidu, com.baidu.mapapi.map.BaiduMap.class, "markerClickListener");
        onMarker.onMarkerClick((com.baidu.mapapi.map.Marker) markers.get(0));
        // Answering the marker tap puts an info window on the map; calling that window's own
        // listener opens the offer, which must be a RentInfoActivity with a non-empty id.
        Object window = field(baidu, com.baidu.mapapi.map.BaiduMap.class, "infoWindow");
        ((com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener) field(window, com.baidu.mapapi.map.InfoWindow.class, "listener"))
                .onInfoWindowClick();
        Intent info = HomeTabTest.started(map);
        assertTrue(info.getComponent().getClassName().endsWith("RentInfoActivity"));
        assertTrue(info.getStringExtra("id").length() > 0);
    }

    /** A field the map stand-in and the fragment keep to themselves (the map is touched, not called, in the app). */
    private static Object field(Object target, Class<?> type, String name) throws Exception {
        // getDeclaredField searches only the given class, not its superclasses, which is why the
        // type is passed in rather than taken from target.getClass(); a renamed field throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        // Needed because the fields read this way are private.
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void offerDetailShowsIt() {
        // Opens the detail screen directly with offer id "3" and type "0"; the phone is checked
        // only after the title has arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentInfoActivity.class)
                .putExtra("id", "3").putExtra("type", "0");
        RentInfoActivity info = Robolectric.buildActivity(RentInfoActivity.class, intent).setup().get();
        TestBackend.await(() -> Launcher.texts(info.getWindow().getDecorView()).contains("出租玉米收割机"));
        assertTrue(Launcher.texts(info.getWindow().getDecorView()).contains("13800000002"));
    }

    @Test
    public void unknownOfferShowsTheServersWord() {
        // Id "99" has no offer, so the screen's only visible result is the server's message as a
        // toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentInfoActivity.class)
                .putExtra("id", "99").putExtra("type", "0");
        Robolectric.buildActivity(RentInfoActivity.class, intent).setup();
        TestBackend.await(() -> "该供求信息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offerPublishedFromTheMapIsListedAtTheLocatedPlace() throws Exception {
        RentMapActivity map = rentMap();
        // The map's top-right button opens the publishing form; its intent carries the map's
        // position on to the form.
        HomeTabTest.click(map.findViewById(R.id.btn_top_right));
        RentEditActivity edit = Robolectric.buildActivity(RentEditActivity.class, HomeTabTest.started(map)).setup().get();
        ((EditText) edit.findViewById(R.id.ed_title)).setText("出租小型播种机");
        ((EditText) edit.findViewById(R.id.ed_describe)).setText("春播可用（示例）");
        ((EditText) edit.findViewById(R.id.ed_contact)).setText("田禾苗");
        ((EditText) edit.findViewById(R.id.ed_phone)).setText("13800000001");
        TestBackend.awaitRequests();
        // Opens the type picker and accepts its preselected choice with the confirm button.
        HomeTabTest.click(edit.findViewById(R.id.ll_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        HomeTabTest.clickText(picker.getWindow().getDecorView(), "确定");
        // An 8×8 PNG in the cache dir is handed to onActivityResult with the picture selector's
        // request code, as if the user had picked it.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seeder.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        HomeTabTest.click(edit.findViewById(R.id.btn_top_right));
        // The await covers the upload; afterwards the form must be closing.
        TestBackend.await(() -> edit.getString(R.string.publish_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());

        // A fresh list must show the new offer.
        RentListActivity list = rentList();
        ViewPager pager = list.findViewById(R.id.pager);
        TestBackend.await(() -> rows(pager).contains("出租小型播种机"));
        // The list call is made directly with longitude "126.6171" and latitude "45.7732", the
        // position the form was given; the first entry returned must be the new offer, stored with
        // latitude "45.7732".
        com.google.gson.JsonObject nearest = TestBackend.call(com.teldera.FengRuiNong.config.HttpSend.initRentInfo("126.6171", "45.7732"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("出租小型播种机", nearest.get("title").getAsString());
        assertEquals("45.7732", nearest.get("latitude").getAsString());
    }

    @Test
    public void publishWithoutTitleIsRefused() {
        // The form is opened directly with a position but no title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentEditActivity.class)
                .putExtra("lat", "45.7732").putExtra("lng", "126.6171");
        RentEditActivity edit = Robolectric.buildActivity(RentEditActivity.class, intent).setup().get();
        HomeTabTest.click(edit.findViewById(R.id.btn_top_right));
        // No await: the title is checked on the device, so the refusal toast is already shown when
        // the click returns.
        assertEquals(edit.getString(R.string.please_input_true_title), ShadowToast.getTextOfLatestToast());
    }
}
