/*
 * Shows the signed-in user's saved addresses in a list, lets them make one the default or delete
 * one, and reloads the list from the server after each change. onCreate reads the "type" extra,
 * and in "settlement" mode also an "id" extra, then builds the list and adapter before initData
 * starts the first load. The adapter and the row callbacks share one list, so a row's position
 * indexes straight into it. Both updateDefault and deleteAddress post to the server, toast the
 * reply's message and call initData, so each change ends in a fresh reload.
 */
package com.teldera.FengRuiNong.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.AddressAdapter;
import com.teldera.FengRuiNong.beans.AddressBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Desc	  ${地址列表}
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_add)
    FancyButton btnAdd;
    private MyBroadCastReceiver receiver ;
    private  AddressAdapter adapter;
    /**
     * Backing list handed to the adapter. initData clears and refills this same instance, and the
     * row callbacks read it by adapter position, so its order must match the displayed rows.
     */
    private List<AddressBean.DataBean> addressBeans = new ArrayList<>();
    /**
     * Launch mode from the "type" extra; "settlement" is the only value the code compares it
     * against.
     */
    private String type;
    private boolean isDelete;
    /**
     * Address id passed in with "settlement" mode; deleteAddress compares deleted ids against it.
     * In other modes it stays null.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The id extra is read only in settlement mode. deleteAddress reaches its id.equals check
        // only after type.equals("settlement") is true, because the && skips the rest.
        if (type.equals("settlement")){
            id = getIntent().getStringExtra("id");
        }
        // initView must run before initData, because the network callback calls adapter.setNewData
        // on the adapter created there.
        initView();
        initData();
        addFilter();
    }

    /**
     * 初始化
     */
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.address_manage));
        receiver = new MyBroadCastReceiver();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data, and rows arrive through setNewData when initData's
        // request returns. Each callback looks up the entry at the tapped position and passes its
        // id to the matching server call.
        adapter = new AddressAdapter(R.layout.item_address, null, new AddressAdapter.AddressCallBack() {
            @Override
            public void onCheck(int position) {
                updateDefault(addressBeans.get(position).getId());
            }

            @Override
            public void onDelete(int position) {
                deleteAddress(addressBeans.get(position).getId());
            }

            @Override
            public void onEdit(int position) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               if (type.equals("settlement")){
                }
            }
        });
        rvList.setAdapter(adapter);
    }


    /**
     * 添加广播
     */
    public void addFilter(){

    }

    class  MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * 获取地址列表
     */
    public void initData() {
        // Posts the user id to the address-list endpoint and parses the JSON reply in the
        // callback. All list and adapter changes are posted to the UI thread with runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.GET_ADDRESS_LIST, HttpSend.getAddressList(pref.getUserId()), data -> {
            JsonObject returnDate = (JsonObject) JsonParser.parseString(data);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(returnDate)) {
                    JsonArray jsonArray = returnDate.getAsJsonArray("data");
                    // A successful response with a missing or empty "data" array empties the list.
                    // The list is cleared before refilling, so reloading after an edit does
                    // not append duplicates.
                    addressBeans.clear();
                    if (jsonArray != null && jsonArray.size() != 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            AddressBean.DataBean addressBean = gson.fromJson(jsonArray.get(i), AddressBean.DataBean.class);
                            addressBeans.add(addressBean);
                        }
                    }
                    adapter.setNewData(addressBeans);
                } else {
                    // A failed reply also drops the rows, so rows from an earlier load are not
                    // left on screen.
                    if (addressBeans != null) {
                        addressBeans.clear();
                        adapter.setNewData(addressBeans);
                    }
                }
            });
        });

    }

    /**
     * 修改默认地址
     */
    public void updateDefault(String addId) {
        // The server's message is shown whatever the outcome. The list is then reloaded, so the
        // rows come from the server's reply rather than from a local edit.
        OkHttpNewUtils.post(loading, NewConfig.MODIFY_DEFAULT_ADDRESS, HttpSend.modifyDefaultAddress(addId, pref.getUserId()), data -> {
            JsonObject returnData = (JsonObject) JsonParser.parseString(data);
            runOnUiThread(() -> {
                MsgBean msgBean = gson.fromJson(returnData, MsgBean.class);
                ToastUtils.showToast(context, msgBean.getMsg());
                initData();
            });
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String addId) {
        OkHttpNewUtils.post(loading, NewConfig.DELETE_ADDRESS, HttpSend.deleteAddress(addId, pref.getUserId()), data -> {
            JsonObject returnData = (JsonObject) JsonParser.parseString(data);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(returnData)) {
                    // isDelete is set only on success, only in settlement mode, and only when the
                    // deleted id equals the one from the intent. For example, when launched with
                    // id "7", deleting row "7" sets it and deleting row "8" does not.
                    if (type.equals("settlement") && id.equals(addId)) {
                        isDelete = true;
                    }
                }
                // The toast and the reload run whether or not the delete succeeded.
                MsgBean msgBean = gson.fromJson(returnData, MsgBean.class);
                ToastUtils.showToast(context, msgBean.getMsg());
                initData();

            });
        });

    }


    @OnClick({R.id.btn_top_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                if (type.equals("settlement")){

                }
                finish();
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // the receiver is never registered by addFilter()
        }
    }
}
