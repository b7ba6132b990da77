/*
 * Drop-down filter panel that loads its choices from the server and returns a market type id, a
 * city id and a county id. onCreate binds the views, then requests the type list; only when that
 * succeeds are the tags built and the city list requested, and picking a city requests its
 * counties. Each selection updates one of three string fields, where an empty string means all,
 * and the commit button sends the current three values to the callback. Network callbacks parse
 * the response, then switch to the UI thread before touching adapters or fields.
 */
package com.teldera.FengRuiNong.view.popview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.XPop.impl.PartShadowPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CityAdapter;
import com.teldera.FengRuiNong.adapter.FarmFilterTagAdapter;
import com.teldera.FengRuiNong.adapter.RegionAdapter;
import com.teldera.FengRuiNong.beans.AreaBean;
import com.teldera.FengRuiNong.beans.FilterTypeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class FarmFilterPop extends PartShadowPopupView {
    private PopCallBack callBack;
    private FlowTagLayout tag;
    private Gson gson = new Gson();
    private RecyclerView rvCity,rvRegion;
    private CityAdapter cityAdapter;
    private RegionAdapter regionAdapter;
    private List<AreaBean.DataBean> cityBeans = new ArrayList<>();
    private List<AreaBean.DataBean> regionBeans = new ArrayList<>();
    /**
     * Empty means no restriction; cityId also lets getRegion ignore responses for a city that is
     * no longer selected.
     */
    private String cityId = "";
    private String countyId = "";
    private String typeId = "";
    private Context context;
    private LoadingDialog mLoading;
    private Activity activity;
    private FancyButton btnCommit;
    public interface PopCallBack{void submit(String type,String cityId,String countyId);}
    /**
     * The Activity is used only for runOnUiThread, and mLoading is passed to the type request
     * alone, so the city and county requests run without it.
     */
    public FarmFilterPop(Activity activity,@NonNull Context context, LoadingDialog mLoading, PopCallBack callBack) {
        super(context);
        this.mLoading = mLoading;
        this.activity = activity;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must come first, since the type and city callbacks use tag, cityAdapter and
        // regionAdapter created there.
        initView();
        getType();
    }

    public void initView(){
        tag = findViewById(R.id.flowlayout);
        btnCommit = findViewById(R.id.btn_commit);
        rvCity = findViewById(R.id.rv_city);
        rvRegion = findViewById(R.id.rv_region);
        rvCity.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new CityAdapter(R.layout.item_filter_city,cityBeans);
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            cityAdapter.setSelect(position);
            // Any city change drops the county choice, so the old county id is not submitted with
            // the new city.
            countyId = "";
            //选择地区
            if (position==0){
                // Row 0 is the all entry prepended in getCity, so it clears the city filter and
                // empties the county list instead of requesting counties.
                cityId = "";
                regionBeans.clear();
                regionAdapter.setNewData(regionBeans);
            }else {
                cityId = cityBeans.get(position).getId();
                // The county list is emptied right away so the previous city's counties cannot be
                // picked while the new request is pending.
                regionBeans = new ArrayList<>();
                regionAdapter.setNewData(regionBeans);
                //获取区
                getRegion(cityId);
            }
        });
        rvCity.setAdapter(cityAdapter);
        rvRegion.setLayoutManager(new LinearLayoutManager(context));
        regionAdapter = new RegionAdapter(R.layout.item_filter_city,regionBeans);
        regionAdapter.setOnItemClickListener((adapter, view, position) -> {
            regionAdapter.setSelect(position);
            countyId = regionBeans.get(position).getId();
        });
        rvRegion.setAdapter(regionAdapter);
        btnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置回调
                callBack.submit(typeId,cityId,countyId);
                dismiss();
            }
        });
    }

    public void getType(){
        OkHttpNewUtils.post(mLoading,NewConfig.GET_MARKET_CATEGORY, HttpSend.getMarketCategory(), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                activity.runOnUiThread(() -> {
                    if(MyUtils.isSuccess(jsonObject)){
                        FilterTypeBean filterTypeBean = gson.fromJson(jsonObject,FilterTypeBean.class);
                        // One extra slot for the leading all tag: with 3 server types, typeStr is
                        // [all, t0, t1, t2], and tag position p maps back to data index p - 1.
                        String[] typeStr = new String[filterTypeBean.getData().size()+1];
                        typeStr[0] = context.getResources().getString(R.string.all);
                        for (int i = 1;i<filterTypeBean.getData().size()+1;i++){
                            typeStr[i] = filterTypeBean.getData().get(i-1).getCodename();
                        }
                        // Cities are requested only after the type list succeeds, so a failed type
                        // request leaves both lists empty.
                        initTag(typeStr,filterTypeBean.getData());
                        //获取城市
                        getCity();
                    }
                });
            }
        });
    }

    public void getCity(){
        // Fetches the areas under a fixed parent code; the prepended entry has an empty id, so
        // selecting city row 0 yields an empty cityId.
        OkHttpNewUtils.post(NewConfig.GET_AREA, HttpSend.getArea("230000000000"), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                activity.runOnUiThread(() -> {
                    if(MyUtils.isSuccess(jsonObject)){
                        //加个全部
                        cityBeans.add(new AreaBean.DataBean("",context.getString(R.string.all),"","",""));
                        cityBeans.addAll(gson.fromJson(jsonObject,AreaBean.class).getData());
                        cityAdapter.setNewData(cityBeans);
                    }
                });
            }
        });
    }

    public void getRegion(String id){
        OkHttpNewUtils.post(NewConfig.GET_AREA, HttpSend.getArea(id), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                activity.runOnUiThread(() -> {
                    // The id check drops a late response: pick city A, then B, and if A's counties
                    // arrive after B is selected, A no longer equals cityId and the result is
                    // ignored.
                    if(MyUtils.isSuccess(jsonObject) && id.equals(cityId)){
                        regionBeans = gson.fromJson(jsonObject,AreaBean.class).getData();
                        regionAdapter.setNewData(regionBeans);
                        // Clears any highlighted county, matching countyId having been reset when
                        // the city changed.
                        regionAdapter.setSelect(-1);
                    }
                });
            }
        });
    }

    public void initTag(String[] tags,List<FilterTypeBean.DataBean> dataBeans){
        FarmFilterTagAdapter tagAdapter = new FarmFilterTagAdapter(context);
        tag.setAdapter(tagAdapter);
        tag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        tag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Position 0 is the all tag and gives an empty typeId; otherwise tag p reads
                // dataBeans at p - 1, so tag 2 gives the second server type's code id.
                if(position==0) typeId="";else typeId = dataBeans.get(position-1).getCodeid();
            }
        });
        tagAdapter.addTags(tags);
        // typeId starts empty, which already matches this preselected all tag.
        tagAdapter.setSelectedPosition(0);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_farm_filter;
    }
}
