/*
 * Lets the user pick a place one level at a time, going from province to city to county to town,
 * and returns the chosen names and codes to the caller. Each tap in the list posts a request for
 * the next level's list. When the reply succeeds, the tapped item's name and code are stored for
 * the current level, the list is replaced and index moves forward. Going back rebuilds the
 * previous level from cached lists without a new request. doFinish puts all four levels into the
 * result, with empty strings for levels not chosen, and closes the screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.teldera.FengRuiNong.beans.SelectVillageBean;
import com.teldera.FengRuiNong.bean.TownBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 逐级选择省、市、县、乡镇
 */

public class JobSelectPlaceActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    /**
     * Shows selectVillageBeans; every level change hands it a fresh list through setNewData.
     */
    VillageAdapter adapter;

    /**
     * Raw lists for each level, kept so doBack can rebuild an upper level without a network call.
     */
    List<ProvinceBean.DataBean> provinceBean = new ArrayList<>();
    List<CityBean.DataBean> cityBeans = new ArrayList<>();
    List<CountyBean.DataBean> countyBeans = new ArrayList<>();
    List<TownBean.DataBean> townBeans = new ArrayList<>();
    /**
     * Rows now on screen, always of the level named by index; onCheck reads the tapped row from
     * here.
     */
    List<SelectVillageBean> selectVillageBeans = new ArrayList<>();

    /**
     * Level now on screen, one of the INDEX_* values. It moves forward only after a successful
     * reply, so onCheck dispatches on the level being shown, not on the one being requested.
     */
    int index = 0;
    public static final int INDEX_PROVINCE = 0;
    public static final int INDEX_CITY = 1;
    public static final int INDEX_COUNTY = 2;
    public static final int INDEX_TOWN = 3;

    /**
     * Codes and names of the chosen levels stay empty until that level is picked. doFinish returns
     * them as they stand, so a result given after only a province is chosen has empty city, county
     * and town.
     */
    public String province_id = "";
    public String city_id = "";
    public String county_id = "";
    public String town_id = "";

    public String province = "";
    String city = "";
    String county = "";
    private String town = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_village);
        ButterKnife.bind(this);
        initView();
        // Starts at the province level with position -1 because nothing is selected yet; the
        // province branch never reads it.
        initData(HttpSend.getProvList(), INDEX_PROVINCE, -1);
    }

    public void initView() {
        tvTitle.setText("选择");
        btnTopRight.setText("确定");
        // Hidden at province level; it becomes visible once a city list is shown, so from then on
        // the user can confirm a partial selection.
        btnTopRight.setVisibility(View.GONE);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VillageAdapter(R.layout.item_select_village, selectVillageBeans, new VillageAdapter.AddressCallBack() {
            @Override
            public void onCheck(int position) {
                // Example: at province level a tap on row 2 requests the cities for row 2's code,
                // with nowIndex INDEX_CITY and position 2; the province itself is recorded only
                // when that reply arrives.
                switch (index){
                    case INDEX_PROVINCE:
                        //根据省份的id查询城市
                        initData(HttpSend.getCityListByProv(selectVillageBeans.get(position).getCode()),INDEX_CITY,position);
                        break;
                    case INDEX_CITY:
                        //根据城市id查询县或区
                        initData(HttpSend.getCountyListByCity(selectVillageBeans.get(position).getCode()),INDEX_COUNTY,position);
                        break;
                    case INDEX_COUNTY:
                        //根据县或区id查询乡镇
                        initData(HttpSend.getTownByCity(selectVillageBeans.get(position).getCode()),INDEX_TOWN,position);
                        break;
                    // Town is the last level, so the tap stores the town directly and finishes
                    // without another request.
                    case INDEX_TOWN:
                        town= selectVillageBeans.get(position).getName();
                        town_id= selectVillageBeans.get(position).getCode();
                        doFinish();
                        break;
                }
            }
        });
        rvAddress.setAdapter(adapter);
    }

    /**
     * 请求下一级列表
     * @param request 请求参数
     * @param nowIndex 请求成功后显示的级别（INDEX_*）
     * @param position 当前列表中被选中的位置，没有时为 -1
     */
    public void initData(String request, int nowIndex, int position) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", request, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // Parsing runs on the callback's thread; only the UI work below is posted to the
                // main thread.
                JsonObject json = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        index = nowIndex;
                        switch (index){
                            case INDEX_PROVINCE:
                                btnTopRight.setVisibility(View.GONE);
                                provinceBean = gson.fromJson(json, ProvinceBean.class).getData();
                                selectVillageBeans = DataUtils.getProvince(provinceBean);
                                break;
                            case INDEX_CITY:
                                // The chosen parent must be read from the old list before that
                                // list is replaced below, since position refers to rows of the
                                // level that was tapped.
                                province = selectVillageBeans.get(position).getName();
                                province_id=selectVillageBeans.get(position).getCode();
                                btnTopRight.setVisibility(View.VISIBLE);
                                cityBeans = gson.fromJson(json, CityBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getCityNames(cityBeans);
                                break;
                            case INDEX_COUNTY:
                                city = selectVillageBeans.get(position).getName();
                                city_id=selectVillageBeans.get(position).getCode();
                                countyBeans = gson.fromJson(json, CountyBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getCountyNames(countyBeans);
                                break;
                            case INDEX_TOWN:
                                county = selectVillageBeans.get(position).getName();
                                county_id=selectVillageBeans.get(position).getCode();
                                townBeans = gson.fromJson(json, TownBean.class).getData();
                                selectVillageBeans.clear();
                                selectVillageBeans = DataUtils.getTownNamse(townBeans);
                                break;
                        }
                        // Each branch leaves selectVillageBeans pointing at a new list, so the
                        // adapter has to be given it again.
                        adapter.setNewData(selectVillageBeans);
                    } else {
                        // An unsuccessful reply ends the picker and returns whatever levels were
                        // chosen so far.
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
        }
    }

    public void doFinish() {
        Intent intent=new Intent();
        intent.putExtra("province_id",province_id);
        intent.putExtra("city_id",city_id);
        intent.putExtra("county_id",county_id);
        intent.putExtra("town_id",town_id);

        intent.putExtra("province",province);
        intent.putExtra("city",city);
        intent.putExtra("county",county);
        intent.putExtra("town",town);
        // Result code 12 carries the eight extras; the caller reads them by these keys.
        setResult(12,intent);
        finish();
    }

    /**
     * Steps up one level: it clears the name and code of the level being left, lowers index and
     * rebuilds the parent list from the cached raw list. At province level it closes without
     * setting a result.
     */
    public void doBack() {
        switch (index) {
            case INDEX_PROVINCE:
                finish();
                break;
            case INDEX_CITY:
                // Back at province level the confirm button is hidden again, matching the province
                // branch of initData.
                btnTopRight.setVisibility(View.GONE);
                province_id="";
                province="";
                index = INDEX_PROVINCE;
                cityBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getProvince(provinceBean);
                adapter.setNewData(selectVillageBeans);
                break;
            case INDEX_COUNTY:
                //清空已选的市和下级区县
                city="";
                city_id="";
                index = INDEX_CITY;
                countyBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getCityNames(cityBeans);
                adapter.setNewData(selectVillageBeans);
                break;
            case INDEX_TOWN:
                // Town is not cleared here because choosing a town finishes at once, so town is
                // never set while the town list is shown.
                county_id="";
                county="";
                index = INDEX_COUNTY;
                townBeans.clear();
                selectVillageBeans.clear();
                selectVillageBeans = DataUtils.getCountyNames(countyBeans);
                adapter.setNewData(selectVillageBeans);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to doBack, so it walks up the levels instead of
        // closing the screen directly.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
