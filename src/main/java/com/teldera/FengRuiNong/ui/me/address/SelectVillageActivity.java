/*
 * Walks the user down a five-level address hierarchy (province, city, county, town, village) in
 * one RecyclerView and returns the chosen names and codes to the calling activity. Each tap in the
 * list posts a request for the next level through initData. On success, initData records the
 * tapped row, swaps in the new rows and advances index. doBack and the hardware back key go one
 * level up using the cached lists, with no request. The confirm button, a tap at village level and
 * a non-success reply all go to doFinish, which shows a popup and on submit sets the result and
 * finishes.
 */
package com.teldera.FengRuiNong.ui.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VillageAdapter;
import com.teldera.FengRuiNong.bean.CityBean;
import com.teldera.FengRuiNong.bean.CountyBean;
import com.teldera.FengRuiNong.bean.ProvinceBean;
import com.teldera.FengRuiNong.bean.SelectVillageBean;
import com.teldera.FengRuiNong.bean.TownBean;
import com.teldera.FengRuiNong.bean.VillageBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.popview.SelectVillagePop;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectVillageActivity extends BaseActivity {
    /**
     * Level numbers stored in index; the adapter callback, initData and doBack all switch on them,
     * and each tap requests the level numbered one higher than the current one.
     */
    public static final int INDEX_PROVINCE = 0;
    public static final int INDEX_CITY = 1;
    public static final int INDEX_COUNTY = 2;
    public static final int INDEX_TOWN = 3;
    public static final int INDEX_VILLAGE = 4;

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    VillageAdapter adapter;

    /**
     * Raw beans for each level, kept after that level's rows are shown so doBack can rebuild the
     * parent list from them; selectVillageBeans holds the rows currently given to the adapter.
     */
    List<ProvinceBean.DataBean> provinceBean = new ArrayList<>();
    List<CityBean.DataBean> cityBeans = new ArrayList<>();
    List<CountyBean.DataBean> countyBeans = new ArrayList<>();
    List<TownBean.DataBean> townBeans = new ArrayList<>();
    List<VillageBean.DataBean> villiageBean = new ArrayList<>();
    List<SelectVillageBean> selectVillageBeans = new ArrayList<>();

    /**
     * Level whose rows are on screen; changed only in a successful initData reply or in doBack.
     */
    int index = 0;

    /**
     * Chosen codes and names per level, empty until that level is picked and reset to empty by
     * doBack when the user goes back past it; doFinish sends them all back.
     */
    public String province_id="",city_id="", county_id = "", town_id = "", village_id = "";
    public String province="";
    String city = "", county = "", town = "";
    private String village = "";
    /**
     * Depth of the selection as a string: "0" once a province is chosen up to "4" once a village
     * is chosen, set in initData and the village tap and reset by doBack.
     */
    String areaCode = "";//地址等级


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_village);
        ButterKnife.bind(this);
        initView();
        // Starts at the province level; pos -1 is not read, because the province branch of
        // initData does not use it.
        initData(HttpSend.getProvList(), INDEX_PROVINCE,-1);
    }

    @Override
    public void initView() {
        tvTitle.setText("选择");
        btnTopRight.setText("确定");
        // Hidden at province level so confirming needs at least a province; initData shows it once
        // cities load and doBack hides it again.
        btnTopRight.setVisibility(View.GONE);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VillageAdapter(R.layout.item_select_village, selectVillageBeans, new VillageAdapter.AddressCallBack() {
            @Override
            public void onCheck(int pos) {
                // index is the level currently listed, so the tapped row's code fetches the level
                // below; pos goes along so the reply handler can read the tapped row's name and
                // code.
                switch (index) {
                    //省
                    case INDEX_PROVINCE:
                        initData(HttpSend.getCityListByProv(selectVillageBeans.get(pos).getCode()), INDEX_CITY,pos);
                        break;
                    //市
                    case INDEX_CITY:
                        initData(HttpSend.getCountyListByCity(selectVillageBeans.get(pos).getCode()), INDEX_COUNTY,pos);
                        break;
                    //县
                    case INDEX_COUNTY:
                        initData(HttpSend.getTownByCity(selectVillageBeans.get(pos).getCode()), INDEX_TOWN,pos);
                        break;
                    //镇
                    case INDEX_TOWN:
                        initData(HttpSend.getVillageByTown(selectVillageBeans.get(pos).getCode()), INDEX_VILLAGE,pos);
                        break;
                    case INDEX_VILLAGE:
                        // A village is the last level, so it is stored here directly and the popup
                        // opens without another request.
                        areaCode = "4";

                        village = selectVillageBeans.get(pos).getName();
                        village_id = selectVillageBeans.get(pos).getCode();

                        doFinish();
                        break;
                       default:break;
                }
            }
        });
        rvAddress.setAdapter(adapter);
    }

    /**
     * Posts para under the key "para" to Config.APIYICUN; nowIndex is the level being loaded and
     * pos is the row tapped one level up.
     */
    public void initData(String para, int nowIndex,int pos) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // The reply is parsed in the callback, while reading the list, replacing it and
                // touching views all happen inside runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // index moves only on success, so a reply without success leaves the
                        // current level and its rows in place.
                        index = nowIndex;
                        switch (index) {
                            //省
                            case INDEX_PROVINCE:
                                btnTopRight.setVisibility(View.GONE);
                                provinceBean = gson.fromJson(object, ProvinceBean.class).getData();
                                selectVillageBeans = DataUtils.getProvince(provinceBean);
                                break;
                            //市
                            case INDEX_CITY:
                                areaCode = "0";

                                // The tapped row is read from selectVillageBeans before the list
                                // is replaced with the new level's rows; reading it after the swap
                                // would pick a row of the wrong level.
                                province = selectVillageBeans.get(pos).getName();
                                province_id =selectVillageBeans.get(pos).getCode();
                                btnTopRight.setVisibility(View.VISIBLE);
                                cityBeans = gson.fromJson(object, CityBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getCityNames(cityBeans);
                                break;
                            //县
                            case INDEX_COUNTY:
                                areaCode = "1";

                                // For example, tapping row 2 of the city list sends the county
                                // request with pos 2; on success, city and city_id come from row 2
                                // of the city rows, and then the county rows replace them.
                                city = selectVillageBeans.get(pos).getName();
                                city_id =selectVillageBeans.get(pos).getCode();

                                countyBeans = gson.fromJson(object, CountyBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getCountyNames(countyBeans);
                                break;
                            //镇
                            case INDEX_TOWN:
                                areaCode = "2";

                                county = selectVillageBeans.get(pos).getName();
                                county_id = selectVillageBeans.get(pos).getCode();

                                townBeans = gson.fromJson(object, TownBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getTownNamse(townBeans);
                                break;
                            //村
                            case INDEX_VILLAGE:
                                areaCode = "3";

                                town = selectVillageBeans.get(pos).getName();
                                town_id = selectVillageBeans.get(pos).getCode();
                                villiageBean = gson.fromJson(object, VillageBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getVillageNames(villiageBean);
                                break;
                            default:
                                break;
                        }
                        // setNewData gets the reassigned field so the adapter shows the rows just
                        // built.
                        adapter.setNewData(selectVillageBeans);
                    }else {
                        // The tapped row is recorded only in the success branch, so here the popup
                        // shows only the selections made before this tap.
                        doFinish();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                doBack();
                break;
            case R.id.btn_top_right:
                doFinish();
                break;
            default:break;
        }
    }
    /**
     * The popup text joins all five names with single spaces, so unchosen levels leave empty gaps;
     * with only province A and city B chosen it reads "A B" followed by three spaces.
     */
    public void doFinish(){
        new XPopup.Builder(this)
                .asCustom(new SelectVillagePop(this, province + " " + city + " " + county + " " + town + " " + village, new SelectVillagePop.PopCallBack() {
                    @Override
                    public void submit() {
                        Intent intent = new Intent();
                        intent.putExtra("province_id",province_id);
                        intent.putExtra("city_id",city_id);
                        intent.putExtra("county_id", county_id);
                        intent.putExtra("town_id", town_id);
                        intent.putExtra("village_id", village_id);

                        intent.putExtra("province",province);
                        intent.putExtra("city",city);
                        intent.putExtra("county", county);
                        intent.putExtra("town", town);
                        intent.putExtra("village", village);
                        intent.putExtra("areaCode", areaCode);
                        // Data is returned only when the user submits in the popup; the caller
                        // gets result code 12 with the code and name for every level, empty where
                        // not chosen, plus areaCode.
                        setResult(12, intent);
                        finish();
                    }
                })).show();
    }
    /**
     * Goes up one level: clears the choice made in the parent list, steps index back and relists
     * the parent from its cached beans with no request; at province level it closes the activity
     * without setting a result.
     */
    public void doBack(){
        switch (index) {
            //省
            case INDEX_PROVINCE:
                finish();
                break;
            case INDEX_CITY:
                btnTopRight.setVisibility(View.GONE);

                province_id = "";
                province = "";
                areaCode = "0";
                index = INDEX_PROVINCE;
                // The level being left is cleared; the parent's beans stay, so that list can be
                // rebuilt again later.
                cityBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getProvince(provinceBean);
                adapter.setNewData(selectVillageBeans);
                break;
            //县
            case INDEX_COUNTY:
                city = "";
                city_id ="";

                areaCode = "0";
                index = INDEX_CITY;
                countyBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getCityNames(cityBeans);
                adapter.setNewData(selectVillageBeans);
                break;
            //镇
            case INDEX_TOWN:
                county_id = "";
                county = "";

                areaCode = "1";
                index = INDEX_COUNTY;
                townBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getCountyNames(countyBeans);
                adapter.setNewData(selectVillageBeans);
                break;
            //村
            case INDEX_VILLAGE:
                // Leaving the village list drops both the town choice and any village name.
                town_id = "";
                town = "";



                village = "";
                village_id = "";
                areaCode = "2";
                index = INDEX_TOWN;
                villiageBean.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getTownNamse(townBeans);
                adapter.setNewData(selectVillageBeans);
                break;
                default:break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system does not close the activity; doBack
        // decides whether to go up a level or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
