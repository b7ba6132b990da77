/*
 * Lists the user's saved addresses and lets them be edited, deleted, made default or added, or,
 * when opened with type "settlement", picked. addressBeans is the one list that the adapter shows
 * and that the row callbacks index by position, and initData refills it from Config.ADDRESS after
 * every change. Changes made in AddAddressActivity arrive as a FENGRUINONGREFRESH_ADDRESS
 * broadcast, handled by MyBroadCastReceiver, which addFilter registers and onDestroy unregisters.
 * In settlement mode a tap returns the chosen address by broadcast, and leaving reports through
 * isDelete whether the caller's address was deleted.
 */
package com.teldera.FengRuiNong.ui.me.address;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.AddressAdapter;
import com.teldera.FengRuiNong.bean.AddressBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class AddressListActivity extends BaseActivity{
  @BindView(R.id.btn_top_left) FancyButton btnTopLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rv_list) RecyclerView rvList;
  @BindView(R.id.btn_add) FancyButton btnAdd;

  AddressAdapter adapter;
  Gson gson = new Gson();
  JsonParser parser = new JsonParser();
  private MyPreference pref = MyPreference.getInstance(AddressListActivity.this);
  private MyBroadCastReceiver receiver;
  /**
   * This list is passed to setNewData itself, so adapter positions and these indices stay equal.
   * The callbacks rely on that when they call get(position).
   */
  List<AddressBean.DataBean> addressBeans = new ArrayList<>();

  String type;
  /**
   * Address id passed by the settlement screen; it is read only in that mode and compared in
   * deleteAddress.
   */
  String id;
  // Set when the address selected on the settlement screen has been deleted here
  boolean isDelete;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_list);
    ButterKnife.bind(this);
    type = getIntent().getStringExtra("type");
    // In settlement mode the "id" extra must be present, since deleteAddress calls equals on it.
    if (type.equals("settlement")) {
      id = getIntent().getStringExtra("id");
    }

    // initView must run before addFilter because it creates the receiver that addFilter registers.
    initView();
    initData();
    addListener();
    addFilter();
  }

  @Override public void initView() {
    tvTitle.setText("地址管理");
    receiver = new MyBroadCastReceiver();

    rvList.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
    // The adapter starts with no data; rows appear only when initData calls setNewData.
    adapter = new AddressAdapter(R.layout.item_address, null, new AddressAdapter.AddressCallBack() {
      @Override public void onEdit(int position) {
        Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
        intent.putExtra("type", "edit");
        intent.putExtra("id", addressBeans.get(position).getId());
        intent.putExtra("name", addressBeans.get(position).getName());
        intent.putExtra("phone", addressBeans.get(position).getMobile());
        intent.putExtra("address", addressBeans.get(position).getAddress());
        startActivity(intent);
      }

      @Override public void onDelete(int position) {
        deleteAddress(addressBeans.get(position).getId());
      }

      @Override public void onCheck(int position) {
        updateDefault(addressBeans.get(position).getId());
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside settlement mode a tap does nothing. In settlement mode the whole bean is sent as
        // JSON, limited to this app by setPackage, and the screen closes.
        if (type.equals("settlement")) {
          Intent intent = new Intent("FENGRUINONGSELECT_ADDRESS");
          intent.setPackage(getPackageName());
          intent.putExtra("address", gson.toJson(addressBeans.get(position)));
          sendBroadcast(intent);
          finish();
        }
      }
    });

    rvList.setAdapter(adapter);
  }

  @Override public void initData() {
    OkHttpUtils.post(loading, Config.ADDRESS, "para",
        HttpSend.getAddressList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
          @Override public void success(String json) {
            JsonObject jo = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
              if (MyUtils.isSuccess(jo)) {
                JsonArray jsonArray = jo.getAsJsonArray("data");

                // Only a non-empty array replaces the list, which is cleared and rebuilt so that
                // repeated loads don't append duplicates.
                if (jsonArray != null && jsonArray.size() != 0) {
                  addressBeans.clear();
                  AddressBean.DataBean bean;

                  for (int i = 0; i < jsonArray.size(); i++) {
                    bean = gson.fromJson(jsonArray.get(i), AddressBean.DataBean.class);
                    addressBeans.add(bean);
                  }
                  adapter.setNewData(addressBeans);
                }
              } else {
                // A non-success result empties the shown list.
                if (addressBeans != null) {
                  addressBeans.clear();
                  adapter.setNewData(addressBeans);
                }
              }
            });
          }

          @Override public void fild() {

          }
        });
  }

  /**
   * Shows the server's message whatever the result, then reloads so the checked default matches
   * the server.
   */
  public void updateDefault(String adressId) {
    OkHttpUtils.post(loading, Config.ADDRESS, "para",
        HttpSend.modifyDefaultAddress(adressId,pref.getUserId()), new OkHttpUtils.HttpCallBack() {
          @Override public void success(String json) {
            JsonObject jo = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
              MsgBean bean = gson.fromJson(jo, MsgBean.class);
              ToastUtils.showToast(AddressListActivity.this, bean.getMsg());
              initData();
            });
          }

          @Override public void fild() {

          }
        });
  }

  public void deleteAddress(String addressId) {
    OkHttpUtils.post(loading, Config.ADDRESS, "para",
        HttpSend.deleteAddress(addressId,pref.getUserId()), new OkHttpUtils.HttpCallBack() {
          @Override public void success(String json) {
            JsonObject jo = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
              // Example: if the screen was opened with id "7", a successful delete of address "7"
              // sets isDelete, while deleting "9" leaves it unchanged. Once set, the flag stays
              // true.
              if (MyUtils.isSuccess(jo) && type.equals("settlement")) {
                if (id.equals(addressId)) {
                  isDelete = true;
                }
              }

              MsgBean bean = gson.fromJson(jo, MsgBean.class);
              ToastUtils.showToast(AddressListActivity.this, bean.getMsg());
              initData();
            });
          }

          @Override public void fild() {

          }
        });
  }

  @OnClick({ R.id.btn_top_left, R.id.btn_add }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_top_left:
        // Tells the settlement screen whether its chosen address still exists before closing;
        // onKeyDown sends the same broadcast.
        if (type.equals("settlement")) {
          Intent intent = new Intent("FENGRUINONGSETTLEMENT_DELETE_ADDRESS");
          intent.putExtra("isDelete", isDelete);
          sendBroadcast(intent);
        }

        finish();
        break;
      case R.id.btn_add:
        Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
        intent.putExtra("type", "new");
        startActivity(intent);
        break;
    }
  }

  /**
   * Listens only for the refresh action that AddAddressActivity sends after a successful add or
   * modify.
   */
  public void addFilter() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("FENGRUINONGREFRESH_ADDRESS");
    registerReceiver(receiver, intentFilter);
  }

  class MyBroadCastReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("FENGRUINONGREFRESH_ADDRESS")) {
        initData();
      }
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Key code 4 is handled like the top-left button, and returning true stops the default
    // handling from also running; other keys go to super.
    if (keyCode == 4) {
      if (type.equals("settlement")) {
        Intent intent = new Intent("FENGRUINONGSETTLEMENT_DELETE_ADDRESS");
        intent.putExtra("isDelete", isDelete);
        sendBroadcast(intent);
      }

      finish();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with registerReceiver in addFilter, so the receiver stays registered for the
    // activity's whole lifetime.
    unregisterReceiver(receiver);
  }
}
