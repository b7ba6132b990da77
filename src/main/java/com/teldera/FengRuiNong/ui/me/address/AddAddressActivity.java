/*
 * Adds or edits a delivery address for the current user. onCreate reads the launch mode from the
 * "type" extra and, for "edit", also reads the existing id, name, address and phone, which
 * initView copies into the form and title. The commit button checks the three fields, then posts
 * either an add request (initData) or a modify request (update) to Config.ADDRESS. When either
 * request returns "0", it sends the FENGRUINONGREFRESH_ADDRESS broadcast that makes
 * AddressListActivity reload its list, then closes this screen.
 */
package com.teldera.FengRuiNong.ui.me.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class AddAddressActivity extends BaseActivity {
  @BindView(R.id.btn_top_left) FancyButton btnTopLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.ed_name) EditText edName;
  @BindView(R.id.ed_number) EditText edNumber;
  @BindView(R.id.ed_address) EditText edAddress;
  @BindView(R.id.btn_commit) FancyButton btnCommit;

  /**
   * Launch mode from the intent: AddressListActivity passes "edit" from a row's edit action and
   * "new" from its add button.
   */
  private String type;

  /**
   * These four are only filled in "edit" mode. The id is the key that update sends back, and the
   * other three prefill the form.
   */
  private String id;
  private String name;
  private String address;
  private String phone;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_address);
    ButterKnife.bind(this);

    type = getIntent().getStringExtra("type");

    if (type.equals("edit")) {
      id = getIntent().getStringExtra("id");
      name = getIntent().getStringExtra("name");
      address = getIntent().getStringExtra("address");
      phone = getIntent().getStringExtra("phone");
    }

    initView();
  }

  public void initView() {
    if (type.equals("edit")) {
      edAddress.setText(address);
      edName.setText(name);
      edNumber.setText(phone);
      tvTitle.setText("修改收货地址");
      btnCommit.setText("修改收货地址");
    } else {
      tvTitle.setText("新增收货地址");
    }
  }

  /**
   * Despite its name, this sends the add request, and the server's result string decides the
   * outcome. "0" confirms, "2" shows the server's message, and any other value, such as "1", shows
   * nothing and leaves the form open.
   */
  public void initData(String name, String address, String phone) {
    OkHttpUtils.post(loading, Config.ADDRESS, "para",
        HttpSend.addAddress(pref.getUserId(), name, address, phone), new OkHttpUtils.HttpCallBack() {
          @Override public void success(String json) {
            JsonObject jo = (JsonObject) parser.parse(json);
            // The bean is built, and the toasts, broadcast and finish run, inside runOnUiThread,
            // so the UI is only touched on the main thread.
            runOnUiThread(() -> {
              MsgBean bean = gson.fromJson(jo, MsgBean.class);
              if (bean.getResult().equals("0")) {
                ToastUtils.Toast(AddAddressActivity.this, "添加成功");
                // AddressListActivity's receiver listens for this implicit broadcast and calls
                // initData again, so the new address shows once this screen closes.
                Intent intent = new Intent("FENGRUINONGREFRESH_ADDRESS");
                sendBroadcast(intent);
                finish();
              } else if (bean.getResult().equals("2")) {
                ToastUtils.Toast(AddAddressActivity.this, bean.getMsg());
              }
            });
          }

          @Override public void fild() {

          }
        });
  }

  /**
   * Same flow as initData, but for modification: it sends the id read in onCreate along with the
   * edited values, so the server replaces that record.
   */
  public void update(String name, String address, String phone) {
    OkHttpUtils.post(loading, Config.ADDRESS, "para",
        HttpSend.modifyAddress(id, pref.getUserId(), name, address, phone),
        new OkHttpUtils.HttpCallBack() {
          @Override public void success(String json) {
            JsonObject jo = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
              MsgBean bean = gson.fromJson(jo, MsgBean.class);
              if (bean.getResult().equals("0")) {
                ToastUtils.Toast(AddAddressActivity.this, "修改成功");
                Intent intent = new Intent("FENGRUINONGREFRESH_ADDRESS");
                sendBroadcast(intent);
                finish();
              } else if (bean.getResult().equals("2")) {
                ToastUtils.Toast(AddAddressActivity.this, bean.getMsg());
              }
            });
          }

          @Override public void fild() {

          }
        });
  }

  @OnClick({ R.id.btn_top_left, R.id.btn_commit }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_top_left:
        finish();
        break;
      case R.id.btn_commit:
        String name = edName.getText().toString();

        // Fields are checked in form order and the first failure stops the commit with its own
        // toast, so only one problem is reported per tap.
        if (!PublicUtils.isString(name)) {
          ToastUtils.Toast(this, "请输入正确的姓名");
          return;
        }

        String number = edNumber.getText().toString();
        if (!PublicUtils.isString(number)) {
          ToastUtils.Toast(this, "请输入正确电话号码");
          return;
        }

        String address = edAddress.getText().toString();
        if (!PublicUtils.isString(address)) {
          ToastUtils.Toast(this, "请输入正确的收货地址");
          return;
        }

        // Only "new" adds; any other type, including "edit", goes to update with the id from
        // onCreate. The call passes the number third, matching the phone parameter of both
        // methods.
        if (type.equals("new")) {
          initData(name, address, number);
        } else {
          update(name, address, number);
        }
        break;
    }
  }
}
