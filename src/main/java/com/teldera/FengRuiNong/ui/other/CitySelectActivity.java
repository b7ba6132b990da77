/*
 * Runs a drill-down address picker for sign-up, then registers the user and signs them in.
 * onCreate takes the code, password and phone from the intent and loads the city list. Each tap
 * stores that level's code and name, then requests the next level through initData; the reply
 * replaces the adapter rows and advances index. When a level has no further level, or a village is
 * picked, the list is hidden and the nickname form is shown. Submitting the form chains four
 * steps: commit registers, login signs in, logHuanXin logs into the EMClient chat server, and
 * joinGroup broadcasts three refresh actions and closes the screen.
 */
package com.teldera.FengRuiNong.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CityBean;
import com.teldera.FengRuiNong.bean.CitySelectBean;
import com.teldera.FengRuiNong.bean.CountyBean;
import com.teldera.FengRuiNong.beans.LogBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.TownBean;
import com.teldera.FengRuiNong.bean.VillageBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CitySelectActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_log_top)
    LinearLayout llLogTop;
    @BindView(R.id.ed_nickname)
    EditText edNickname;
    @BindView(R.id.ll_niclname)
    LinearLayout llNiclname;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.btn_reg_commit)
    FancyButton btnRegCommit;
    /**
     * The province code is fixed; the taps fill in only the city through village codes, and commit
     * sends all five.
     */
    public String province_id = "230000";
    public String city_id = "";
    public String county_id = "";
    public String town_id = "";
    public String village_id = "";
    /**
     * Filled from the intent extras in onCreate, then reused unchanged by commit and login.
     */
    public String code = "";
    public String pwd = "";
    public String phone = "";
    /**
     * The county list is replaced by each reply for the chosen city; the others only grow. A
     * tapped position indexes straight into the list for the current
     * level, so the adapter rows must line up one-to-one with that list.
     */
    List<CityBean.DataBean> cityBeans = new ArrayList<>();
    List<CountyBean.DataBean> countyBeans = new ArrayList<>();
    List<TownBean.DataBean> townBeans = new ArrayList<>();
    List<VillageBean.DataBean> villiageBean = new ArrayList<>();
    /**
     * The level the list shows now. It changes only when a reply for a new level arrives, not on
     * the tap, so taps made while a request is in flight still index the previous level's list.
     */
    int index = INDEX_CITY;
    public static int INDEX_CITY = 1;
    public static int INDEX_COUNTY = 2;
    public static int INDEX_TOWN = 3;
    public static int INDEX_VILLAGE = 4;
    public static int IS_HAVE_NEXT_YES = 1;
    public static int IS_HAVE_NEXT_NO = 0;
    CitySelectAdapter adapter;
    /**
     * Display names, kept only to build the address text shown in tvAddress.
     */
    private String city = "";
    private String county = "";
    private String town = "";
    private String village = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cityselect);
        ButterKnife.bind(this);
        Intent i = getIntent();
        code = i.getStringExtra("code");
        pwd = i.getStringExtra("pwd");
        phone = i.getStringExtra("phone");
        initView();
        initData(INDEX_CITY, "");
    }

    @Override
    public void initView() {
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CitySelectAdapter(R.layout.item_city_select, null);
        // The position indexes the list that matches index, so that list must hold the same rows,
        // in the same order, as the adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (index == INDEX_CITY) {
                city_id = cityBeans.get(position).getCity_code();
                city = cityBeans.get(position).getCity_name();
                tvAddress.setText("您选择的地址为： " + city);
                initData(INDEX_COUNTY, city_id);
            } else if (index == INDEX_COUNTY) {
                county = countyBeans.get(position).getCounty_name();
                county_id = countyBeans.get(position).getCounty_code();
                tvAddress.setText("您选择的地址为： " + city + "-" + county);
                // isexist arrives as a string; a value that is not an integer makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(countyBeans.get(position).getIsexist()) == IS_HAVE_NEXT_YES) {
                    initData(INDEX_TOWN, county_id);
                } else {
                    // No further level: hide the picker and show the nickname field and submit
                    // button, leaving county as the last chosen level.
                    llLogTop.setVisibility(View.GONE);
                    rvCity.setVisibility(View.GONE);
                    llNiclname.setVisibility(View.VISIBLE);
                    btnRegCommit.setVisibility(View.VISIBLE);
                }
            } else if (index == INDEX_TOWN) {
                town_id = townBeans.get(position).getTown_code();
                town = townBeans.get(position).getTown_name();
                tvAddress.setText("您选择的地址为： " + city + "-" + county + "-" + town);
                if (Integer.parseInt(townBeans.get(position).getIsexist()) == IS_HAVE_NEXT_YES) {
                    // The submit button is hidden while villages load, so a town with villages
                    // cannot be submitted.
                    btnRegCommit.setVisibility(View.GONE);
                    initData(INDEX_VILLAGE, town_id);
                } else {
                    llLogTop.setVisibility(View.GONE);
                    rvCity.setVisibility(View.GONE);
                    llNiclname.setVisibility(View.VISIBLE);
                    btnRegCommit.setVisibility(View.VISIBLE);
                }
            } else if (index == INDEX_VILLAGE) {
                village_id = villiageBean.get(position).getVillage_code();
                village = villiageBean.get(position).getVillage_name();
                tvAddress.setText("您选择的地址为： " + city + "-" + county + "-" + town + "-" + village);
                btnRegCommit.setVisibility(View.VISIBLE);
                rvCity.setVisibility(View.GONE);
                llLogTop.setVisibility(View.GONE);
                llNiclname.setVisibility(View.VISIBLE);
            }
        });
        rvCity.setAdapter(adapter);

    }

    /**
     * Maps the level to its request parameters, all sent to the same endpoint, and applies the
     * reply for that level to the list.
     */
    public void initData(int type, String id) {
        String para = "";
        if (type == INDEX_CITY) {
            para = HttpSend.getCity();
        } else if (type == INDEX_COUNTY) {
            para = HttpSend.getCounty(id);
        } else if (type == INDEX_TOWN) {
            para = HttpSend.getTown(id);
        } else if (type == INDEX_VILLAGE) {
            para = HttpSend.getVillage(id);
        }
        OkHttpUtils.post(loading, Config.GET_CITY, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // A reply that is not a JSON object makes this cast throw; the list update is
                // posted with runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        if (type == INDEX_CITY) {
                            CityBean bean = gson.fromJson(object, CityBean.class);
                            cityBeans.addAll(bean.getData());
                            // initData is called for cities only once, from onCreate, so appending
                            // here does not repeat rows.
                            adapter.setNewData(DataUtils.getCity(cityBeans));
                        } else if (type == INDEX_COUNTY) {
                            // Drops a stale county reply: after taps on city a and then city b,
                            // the reply for a arrives while city_id is b and is ignored.
                            if (!id.equals(city_id)) {
                                return;
                            }
                            CountyBean bean = gson.fromJson(object, CountyBean.class);
                            countyBeans.clear();
                            countyBeans.addAll(bean.getData());
                            adapter.setNewData(DataUtils.getCounty(countyBeans));
                            index = INDEX_COUNTY;
                        } else if (type == INDEX_TOWN) {
                            TownBean bean = gson.fromJson(object, TownBean.class);
                            townBeans.addAll(bean.getData());
                            adapter.setNewData(DataUtils.getTown(townBeans));
                            index = INDEX_TOWN;
                        } else if (type == INDEX_VILLAGE) {
                            VillageBean bean = gson.fromJson(object, VillageBean.class);
                            villiageBean.addAll(bean.getData());
                            adapter.setNewData(DataUtils.getVillage(villiageBean));
                            index = INDEX_VILLAGE;
                        }
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }

    public void commit(String nickname) {
        // index + "" sends the depth reached, for example "2" when the picker stopped at county.
        String para = HttpSend.reg(pwd, phone, nickname, code, province_id, city_id, county_id, town_id, village_id, index + "", "", "1", "");
        OkHttpUtils.post(loading, Config.REG, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // On success, the returned uid, phone, password, nickname and avatar are
                        // saved to pref before login() is called.
                        LogBean.DataBean bean = gson.fromJson(object, LogBean.class).getData();
                        pref.setUserId(bean.getUid());
                        pref.setUserPhone(bean.getPhone());
                        pref.setUserPwd(bean.getPassword());
                        pref.setUserName(bean.getNickname());
                        pref.setHeadUrl(bean.getHeadimg());
                        login();
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CitySelectActivity.this, bean.getMsg());
                        finish();
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }

    public void login() {
        // Signs in with the phone and password from the intent and the client id stored in pref.
        OkHttpUtils.post(loading, Config.LOG, "para", HttpSend.logIn(phone, pwd, "", "1", pref.getClientId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // The client-id flag is set only when pref holds a non-empty client id.
                        if (!pref.getClientId().equals("")) {
                            pref.isSetClientId(true);
                        }
                        pref.setIsLog(true);
                        LogBean.DataBean bean = gson.fromJson(object, LogBean.class).getData();
                        // The shop flag is true only when is_auth equals "1".
                        pref.setIsShop(bean.getIs_auth().equals("1"));
                        // The chat login uses the uid and password from this reply, not the ones
                        // the user typed.
                        logHuanXin(bean.getUid(), bean.getPassword());
                        ToastUtils.Toast(CitySelectActivity.this, "登录成功");
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CitySelectActivity.this, bean.getMsg());
                        finish();
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }

    public void joinGroup(String uid) {
        OkHttpUtils.post(loading, Config.MESSAGE, "para", HttpSend.isJoinGroup(uid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    // Each of the three broadcasts is sent only when the join call succeeds; on
                    // failure the screen shows the message and closes without sending any of them.
                    if (MyUtils.isSuccess(object)) {
                        Intent intent = new Intent();
                        intent.setAction("FENGRUINONGREG_OK");
                        sendBroadcast(intent);
                        Intent refreshHomeIntent = new Intent();
                        refreshHomeIntent.setAction("FENGRUINONGREFRESH_HOME");
                        sendBroadcast(refreshHomeIntent);
                        Intent refreshMyselfIntent = new Intent();
                        refreshMyselfIntent.setAction("FENGRUINONGREFRESH_MYSELF");
                        sendBroadcast(refreshMyselfIntent);
                        finish();
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(CitySelectActivity.this, bean.getMsg());
                        finish();
                    }
                });

            }

            @Override
            public void fild() {
            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_reg_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**返回*/
            case R.id.btn_top_left:
                finish();
                break;
            /**注册*/
            case R.id.btn_reg_commit:
                // The name is trimmed before it is checked, so "  ab " counts as 2 characters; a
                // 7-character name is rejected.
                String nickName = edNickname.getText().toString().trim();
                if (nickName.equals("")) {
                    ToastUtils.Toast(this, "请输入您的姓名");
                } else {
                    if (nickName.length() > 6) {
                        ToastUtils.Toast(this, "姓名不能大于6位");
                    } else {
                        commit(nickName);

                    }
                }

                break;

        }
    }

    public void logHuanXin(String uid, String pwd) {
        EMClient.getInstance().login(uid, pwd, new EMCallBack() {
            public void onSuccess() {
                // Local groups and conversations are loaded before the group join. uid is the one
                // passed in from login, and joinGroup receives that same value.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                joinGroup(uid);
            }

            public void onProgress(int progress, String status) {
            }

            // A failed chat login closes the screen without reaching joinGroup, so none of the
            // broadcasts are sent.
            public void onError(int code, String message) {
                finish();
                MyLog.d("登录聊天服务器失败！");
            }
        });
    }

    /**
     * Each row shows only the name of a CitySelectBean that DataUtils built from the current
     * level's list.
     */
    class CitySelectAdapter extends

            BaseQuickAdapter<CitySelectBean, BaseViewHolder> {
        public CitySelectAdapter(int layoutResId, @Nullable List<CitySelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CitySelectBean item) {
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
