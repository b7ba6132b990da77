/*
 * Lists the user's delivery addresses and handles setting the default, deleting, adding and, when
 * opened with type "settlement", picking one for an order. Each request goes to the address
 * endpoint, and its reply comes back through the handler. A successful default change or deletion
 * calls initData again, so the list reloads. Row actions arrive as broadcasts registered in
 * addFilter, which call updateDefault or deleteAddress. The refresh broadcast that
 * AddAddressActivity sends after saving also reloads the list. In settlement mode, tapping a row
 * broadcasts the chosen entity as JSON. Leaving by the back button or the back key instead
 * broadcasts whether the address named in the "id" extra was deleted here.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.AddressListAdapter;
import com.teldera.FengRuiNong.bean.AddressEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

//地址管理
@SuppressLint("HandlerLeak")
public class AddressListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Created in initView, registered in addFilter and unregistered in onDestroy.
     */
    private MyBroadCastReceiver receiver;
    private ListView lView;
    private Button btnAdd;
    /**
     * Stays null until the first load that returns data, and each later load with data replaces it
     * with a new list.
     */
    private ArrayList<AddressEntity> entities;
    private AddressListAdapter adapter;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private RelativeLayout rlBack;
    private MyPreference pref = MyPreference.getInstance(this);
    private BufferDialog mBufferDialog;
    private String type;
    /**
     * Set only in settlement mode. It holds the address the order screen currently uses.
     */
    private String id;
    /**
     * Holds the id of the most recent delete request, so the delete reply can compare it with id.
     */
    private String delId;
    /**
     * Becomes true when the settlement address is deleted, is never set back to false, and is
     * reported when the screen is left.
     */
    private boolean isDelete;



    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_ADDRESS_LIST){
                mBufferDialog.dismiss();

                String json = (String) msg.obj;

                JsonObject object = (JsonObject) parser.parse(json);

                JsonArray data = object.getAsJsonArray("data");
                JsonPrimitive primitive = object.getAsJsonPrimitive("result");

                // The result field is read as a string: "0" means data was returned and "1" means
                // the list should be emptied.
                String result = gson.fromJson(primitive,String.class);
                if (result.equals("0")){
                    // With result "0" but a missing or empty data array, the handler returns
                    // without touching the adapter.
                    if (data == null || data.size() == 0){
                        return;
                    }
                    // Each element of the data array is mapped to an AddressEntity, and the whole
                    // list is handed to the adapter.
                    entities = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        AddressEntity fromJson = gson.fromJson(data.get(i), AddressEntity.class);
                        entities.add(fromJson);
                    }
                    adapter.upDada(entities);
                }else if (result.equals("1")){
                    // The list is cleared only if one was loaded before, and the adapter is then
                    // given the empty list.
                    if (entities != null){
                        entities.clear();
                        adapter.upDada(entities);
                    }

                }
            }else if (msg.what == HttpMsgType.HTTP_MEG_UPDATE_DEFULT_ADDRESS){

                mBufferDialog.dismiss();

                String json = (String) msg.obj;


                JsonObject object = (JsonObject) parser.parse(json);
                MsgBean bean = gson.fromJson(object,MsgBean.class);

                if (bean.getResult().equals("0")){
                    ToastUtils.Toast(AddressListActivity.this,"修改成功");
                    // Reloads the list so that the new default shows.
                    initData();
                }else {
                    ToastUtils.Toast(AddressListActivity.this,bean.getMsg());
                }

            }else if (msg.what == HttpMsgType.HTTP_MEG_DELETE_ADDRESS){
                mBufferDialog.dismiss();
                String json = (String) msg.obj;

                JsonObject object = (JsonObject) parser.parse(json);
                MsgBean bean = gson.fromJson(object,MsgBean.class);
                if (bean.getResult().equals("0")){

                    // The type check comes first, and && stops there outside settlement mode,
                    // where id is null, so id.equals is never reached.
                    if (type.equals("settlement") && id.equals(delId)){
                        isDelete = true;
                    }

                    ToastUtils.Toast(AddressListActivity.this,"删除成功");
                    initData();
                }else {
                    ToastUtils.Toast(AddressListActivity.this,bean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR){
                mBufferDialog.dismiss();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);

        type = getIntent().getStringExtra("type");

        // Only the settlement flow passes an address id, because only that flow needs to know
        // whether it gets deleted.
        if (type.equals("settlement")){
            id = getIntent().getStringExtra("id");
        }


        // The order matters here: initView creates the dialog, the adapter and the receiver that
        // initData, addListener and addFilter then use.
        initView();

        initData();

        addListener();

        addFilter();
    }


    @Override
    protected void initView() {
        super.initView();

        receiver = new MyBroadCastReceiver();
        mBufferDialog = new BufferDialog(this);

        btnAdd = findViewById(R.id.btn_add);
        rlBack = findViewById(R.id.rl_left);
        lView = findViewById(R.id.lv_address);
        // The adapter starts with no list, and rows appear once the first load succeeds.
        adapter = new AddressListAdapter(this,null);
        lView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();

        mBufferDialog.show();

        String json = HttpSend.getAddressList(pref.getUserId());
        OkHttpUtils.post_Form(Config.ADDRESS,"para",json,handler,HttpMsgType.HTTP_MEG_ADDRESS_LIST);
    }

    /**
     * The parameter hides the field id, so the id sent is the address from the broadcast, not the
     * settlement id.
     */
    public void updateDefault(String id){

        mBufferDialog.show();

        String json = HttpSend.modifyDefaultAddress(id,pref.getUserId());
        OkHttpUtils.post_Form(Config.ADDRESS,"para",json,handler,HttpMsgType.HTTP_MEG_UPDATE_DEFULT_ADDRESS);
    }

    public void deleteAddress(String id){
        mBufferDialog.show();

        // As in updateDefault, the id sent comes from the broadcast. delId was set just before
        // this call, so the reply can be matched against it.
        String json = HttpSend.deleteAddress(id,pref.getUserId());
        OkHttpUtils.post_Form(Config.ADDRESS,"para",json,handler,HttpMsgType.HTTP_MEG_DELETE_ADDRESS);
    }

    @Override
    protected void addListener() {
        super.addListener();
        btnAdd.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside settlement mode, tapping a row does nothing.
                if (type.equals("settlement")){
                    Intent intent = new Intent("FENGRUINONGSELECT_ADDRESS");
                    // setPackage limits delivery to receivers in this app, which the other
                    // broadcasts sent here do not do.
                    intent.setPackage(getPackageName());
                    // The position indexes entities because that same list was handed to the
                    // adapter.
                    intent.putExtra("address",gson.toJson(entities.get(position)));
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:


                Intent intent = new Intent(this,AddAddressActivity.class);
                // Type "new" makes AddAddressActivity use its add path. Its refresh broadcast on
                // success reloads this list through the receiver.
                intent.putExtra("type","new");
                startActivity(intent);
                break;
            case R.id.rl_left:

                // Before closing, the settlement screen is told whether its selected address was
                // deleted, so it can react to that.
                if (type.equals("settlement")){
                    Intent intent1 = new Intent("FENGRUINONGSETTLEMENT_DELETE_ADDRESS");
                    intent1.putExtra("isDelete",isDelete);
                    sendBroadcast(intent1);
                }

                finish();
                break;
        }
    }

    //动态添加过滤器
    public void addFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FENGRUINONGUPDATE_DEFAULT_ADDRESS"); //更改默认地址
        intentFilter.addAction("FENGRUINONGDELETE_ADDRESS"); //删除
        intentFilter.addAction("FENGRUINONGREFRESH_ADDRESS"); //刷新
        // onDestroy unregisters this same receiver.
        MyUtils.registerReceiver(this, receiver, intentFilter); //注册广播
    }

    //广播监听类
    class MyBroadCastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGUPDATE_DEFAULT_ADDRESS")){
                String id = intent.getStringExtra("id");
                updateDefault(id);
            }else if (intent.getAction().equals("FENGRUINONGDELETE_ADDRESS")){
                String id = intent.getStringExtra("id");
                // Recorded before the request goes out, so the delete reply can check whether the
                // deleted address was the settlement one.
                delId = id;
                deleteAddress(id);
            }else if (intent.getAction().equals("FENGRUINONGREFRESH_ADDRESS")){
                // Sent by AddAddressActivity after a successful add or edit.
                initData();
            }

        }
    }

    /**键盘事件**/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Does the same as the rl_left branch of onClick, so both ways of leaving send the
            // deletion flag.
            if (type.equals("settlement")){
                Intent intent1 = new Intent("FENGRUINONGSETTLEMENT_DELETE_ADDRESS");
                intent1.putExtra("isDelete",isDelete);
                sendBroadcast(intent1);
            }

            finish();
            // Returning true consumes the back key, so the default back handling does not run on
            // top of finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
