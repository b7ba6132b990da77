/*
 * Walks the user down a five-level area tree (province, city, county, town, village) one list at a
 * time, then hands the chosen path to the rest of the app. onCreate loads the top level with code
 * "0". Each row tap in the adapter callback calls initData with the tapped row's code and the next
 * level. On the UI thread, initData first records the tapped row through choose, then either shows
 * the fetched children or, if the response is not a success, opens the confirm popup. index, the
 * per-level bean lists and the name/id fields are shared state that doBack unwinds one level at a
 * time, and doFinish builds the result that is posted on EventBus.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VillageAdapter;
import com.teldera.FengRuiNong.beans.AreaBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.SelectVillageBean;
import com.teldera.FengRuiNong.beans.SelectVillageDataBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.view.popview.SelectVillagePop;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class SelectVillageActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private VillageAdapter adapter;
    private List<AreaBean.DataBean> provinceBean = new ArrayList<>();
    private List<AreaBean.DataBean> cityBeans = new ArrayList<>();
    private List<AreaBean.DataBean> countyBeans = new ArrayList<>();
    private List<AreaBean.DataBean> townBeans = new ArrayList<>();
    private List<AreaBean.DataBean> villiageBean = new ArrayList<>();
    /**
     * Rows currently on screen; initData and doBack replace this reference with a new list from
     * DataUtils.getAddress and pass it to adapter.setNewData, and onCheck and choose read
     * positions from it.
     */
    private List<SelectVillageBean> selectVillageBeans = new ArrayList<>();
    /**
     * Set only after a successful load in initData or by doBack, so it tells onCheck how to read a
     * tap on the list now shown.
     */
    private int index = 0;   //默认是省
    /**
     * These level numbers serve both as values of index and as the what argument of initData,
     * where what is the level being loaded, so a tap at level n requests level n + 1.
     */
    public static final int INDEX_PROVINCE = 0;
    public static final int INDEX_CITY = 1;
    public static final int INDEX_COUNTY = 2;
    public static final int INDEX_TOWN = 3;
    public static final int INDEX_VILLAGE = 4;
    public String province_id = "";
    public String city_id = "";
    public String county_id = "";
    public String town_id = "";
    public String village_id = "";
    public String province = "";
    private String city = "";
    private String county = "";
    private String town = "";
    private String village = "";
    /**
     * Holds the deepest level recorded so far: choose sets "0" to "3" as a province to a town is
     * tapped, onCheck sets "4" for a village, and doBack steps it back one level.
     */
    private String areaCode = ""; // 0 省，1市，2区，3乡镇，4村

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_village);
        ButterKnife.bind(this);
        initView();
        // The position -1 is never read, because choose has no case for INDEX_PROVINCE.
        initData("0", INDEX_PROVINCE, -1);
    }

    public void initView() {
        tvTitle.setText(getString(R.string.select));
        btnTopRight.setText(getString(R.string.sure));
        // The confirm button stays hidden while provinces are listed and is shown once a city list
        // loads, so a partial address can be confirmed from any deeper level.
        btnTopRight.setVisibility(View.GONE);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VillageAdapter(R.layout.item_select_village, selectVillageBeans, new VillageAdapter.AddressCallBack() {
            @Override
            public void onCheck(int position) {
                // The first four levels fetch the tapped row's children, while a village row ends
                // the walk without a request.
                switch (index) {
                    case INDEX_PROVINCE:  //当前是省、加载市
                        initData(selectVillageBeans.get(position).getCode(), INDEX_CITY, position);
                        break;
                    case INDEX_CITY:  //当前是市、加载区
                        initData(selectVillageBeans.get(position).getCode(), INDEX_COUNTY, position);
                        break;
                    case INDEX_COUNTY:  //当前是区、加载乡镇
                        initData(selectVillageBeans.get(position).getCode(), INDEX_TOWN, position);
                        break;
                    case INDEX_TOWN:  //当前是乡镇、加载村
                        initData(selectVillageBeans.get(position).getCode(), INDEX_VILLAGE, position);
                        break;
                    case INDEX_VILLAGE:   //当前是村、选中后确定
                        areaCode = "4";
                        village = selectVillageBeans.get(position).getName();
                        village_id = selectVillageBeans.get(position).getCode();
                        doFinish();
                        break;
                }
            }
        });
        rvAddress.setAdapter(adapter);
    }


    /**
     * Fetches the children of area id and shows them as level what; position is the tapped row in
     * the list being replaced, and choose reads it before selectVillageBeans is reassigned.
     */
    public void initData(String id, int what, int position) {
        OkHttpNewUtils.post(loading, NewConfig.GET_AREA, HttpSend.getArea(id), (result) -> {
            JsonObject obj = (JsonObject) parser.parse(result);
            runOnUiThread(() -> {
                // choose must run before the switch replaces selectVillageBeans, because position
                // refers to the list that was tapped and not to the new level's rows; it also runs
                // on failure, so the popup opened in the else branch includes the tapped area.
                choose(what, position);
                if (MyUtils.isSuccess(obj)) {
                    // index moves only on success, so a failed load leaves index and the list on
                    // the level that was tapped.
                    index = what;
                    switch (what) {
                        case INDEX_PROVINCE:  //加载省
                            btnTopRight.setVisibility(View.GONE);
                            provinceBean = gson.fromJson(obj, AreaBean.class).getData();
                            selectVillageBeans = DataUtils.getAddress(provinceBean);
                            break;
                        case INDEX_CITY:   //选中省、加载市
                            btnTopRight.setVisibility(View.VISIBLE);
                            cityBeans = gson.fromJson(obj, AreaBean.class).getData();
                            selectVillageBeans.clear();
                            selectVillageBeans = DataUtils.getAddress(cityBeans);
                            break;
                        case INDEX_COUNTY:   //选中市、加载区
                            countyBeans = gson.fromJson(obj, AreaBean.class).getData();
                            selectVillageBeans.clear();
                            selectVillageBeans = DataUtils.getAddress(countyBeans);
                            break;
                        case INDEX_TOWN:   //选中区、加载乡镇
                            townBeans = gson.fromJson(obj, AreaBean.class).getData();
                            selectVillageBeans.clear();
                            selectVillageBeans = DataUtils.getAddress(townBeans);
                            break;
                        case INDEX_VILLAGE:   //选中乡镇、加载村
                            villiageBean = gson.fromJson(obj, AreaBean.class).getData();
                            selectVillageBeans.clear();
                            selectVillageBeans = DataUtils.getAddress(villiageBean);
                            break;
                    }
                    adapter.setNewData(selectVillageBeans);
                } else {
                    // Any non-success response opens the confirm popup with the levels chosen so
                    // far plus the tapped area, so a partial address can still be confirmed.
                    doFinish();
                }
            });
        });
    }

    /**
     * Records the tapped row of the list shown as the chosen area of the level above what, so
     * both a loaded next level and the confirm popup of a failed load include it.
     */
    private void choose(int what, int position) {
        // Example: with cities listed, tapping row 2 calls initData(code, INDEX_COUNTY, 2), so
        // this switch takes the INDEX_COUNTY case, stores row 2 as the city and sets areaCode to
        // "1".
        switch (what) {
            case INDEX_CITY:   //选中省
                areaCode = "0";
                province = selectVillageBeans.get(position).getName();
                province_id = selectVillageBeans.get(position).getCode();
                break;
            case INDEX_COUNTY:   //选中市
                areaCode = "1";
                city = selectVillageBeans.get(position).getName();
                city_id = selectVillageBeans.get(position).getCode();
                break;
            case INDEX_TOWN:   //选中区
                areaCode = "2";
                county = selectVillageBeans.get(position).getName();
                county_id = selectVillageBeans.get(position).getCode();
                break;
            case INDEX_VILLAGE:   //选中乡镇
                areaCode = "3";
                town = selectVillageBeans.get(position).getName();
                town_id = selectVillageBeans.get(position).getCode();
                break;
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Both top buttons reach this handler through the generated binding: the left one steps
        // back one level just like the hardware back key, and the right one opens the confirm
        // popup with whatever has been chosen.
        switch (view.getId()) {
            case R.id.btn_top_left:
                doBack();
                break;
            case R.id.btn_top_right:
                doFinish();
                break;
        }
    }


    /**
     * The popup text joins the five names with single spaces and uses empty strings for levels not
     * reached, so a pick that stops at a town ends with a trailing space; the bean is built,
     * posted and the screen closed only inside the callback given to SelectVillagePop.
     */
    public void doFinish() {
        new XPopup.Builder(this).asCustom(new SelectVillagePop(this, province + " " + city + " " + county + " " + town + " " + village, () -> {
            SelectVillageDataBean bean = new SelectVillageDataBean();
            bean.setProvince_id(province_id);
            bean.setProvince(province);
            bean.setCity_id(city_id);
            bean.setCity(city);
            bean.setCounty_id(county_id);
            bean.setCounty(county);
            bean.setTown_id(town_id);
            bean.setTown(town);
            bean.setVillage_id(village_id);
            bean.setVillage(village);
            bean.setAreaCode(areaCode);
            // Subscribers receive every id and name together with areaCode, which tells them the
            // deepest level that was filled in.
            EventBus.getDefault().post(new MyEvent(MyEvent.VILLAGE_DATA, bean));
            MyUtils.delay(1, new MyUtils.MyCallBack() {
                @Override
                public void onDelay() {
                    finish();
                }
            });
        })).show();
    }

    /**
     * Undoes one level: it clears the names and ids of the level being left and of the parent
     * whose tap opened it, rolls areaCode and index back, and shows the parent list again from its
     * kept bean list without a new request. Example: with towns listed, county and town are
     * cleared, areaCode drops to "1" because a city is still chosen, and countyBeans is shown
     * again. At the province level it closes the activity.
     */
    public void doBack() {
        switch (index) {
            case INDEX_PROVINCE:
                finish();
                break;
            case INDEX_CITY:
                btnTopRight.setVisibility(View.GONE);
                province_id = "";
                province = "";
                city_id = "";
                city = "";
                areaCode = "";
                index = INDEX_PROVINCE;
                cityBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getAddress(provinceBean);
                adapter.setNewData(selectVillageBeans);
                break;
            case INDEX_COUNTY:
                city_id = "";
                city = "";
                county_id = "";
                county = "";
                areaCode = "0";
                index = INDEX_CITY;
                countyBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getAddress(cityBeans);
                adapter.setNewData(selectVillageBeans);
                break;
            case INDEX_TOWN:
                county_id = "";
                county = "";
                town_id = "";
                town = "";
                areaCode = "1";
                index = INDEX_COUNTY;
                townBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getAddress(countyBeans);
                adapter.setNewData(selectVillageBeans);
                break;
            case INDEX_VILLAGE:
                town_id = "";
                town = "";
                village = "";
                village_id = "";
                areaCode = "2";
                index = INDEX_TOWN;
                villiageBean.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getAddress(townBeans);
                adapter.setNewData(selectVillageBeans);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key to doBack and consumes it, so back climbs one level at a
        // time and closes the screen only from the province list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
