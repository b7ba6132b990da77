/*
 * Shows a letter-indexed, sorted list of friends for the user id stored in preferences, with a
 * header row of shortcuts above it. onCreate builds the views, then initData posts a friend-list
 * request whose reply arrives in handler. handler parses the JSON into entities, and
 * fillAndSortData turns those into the sorted persons list shown by the adapter. entities and
 * persons are shared with MyBroadcastReceiver, which edits entities on a delete broadcast and
 * reloads on the refresh broadcasts. The receiver is created in initView, registered in addFilter
 * and unregistered in onDestroy, so addFilter must run after initView.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.HaoHanAdapter;
import com.teldera.FengRuiNong.bean.MyFriendEntity;
import com.teldera.FengRuiNong.bean.Person;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.QuickIndexBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 联系人界面
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class ContactsActivity extends BaseActivity {
    /**
     * 中间汉字Toast
     **/
    private TextView tv_center;
    /**
     * 右侧排序导航栏
     **/
    private QuickIndexBar bar;
    /**
     * 新的朋友，新的消息，群组
     **/
    private LinearLayout llNewFirend, llNewMsg, llGroup;
    // Shown while a request is in flight; handler dismisses it on either the reply or the error
    // message.
    private BufferDialog mBufferDialog;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);
    private ListView lView;
    // persons is the sorted display list handed to the adapter, while entities keeps the parsed
    // server records so a delete can be applied and re-sorted without another request.
    private ArrayList<Person> persons;
    private ArrayList<MyFriendEntity> entities;
    private HaoHanAdapter adapter;
    //添加一个广播接受者
    private MyBroadcastReceiver receiver;
    /**
     * 返回键 选择
     **/
    private RelativeLayout rlBack, rlSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        initView();
        initData();
        addListener();
        addFilter();
    }

    @Override
    protected void initView() {
        super.initView();
        receiver = new MyBroadcastReceiver();
        persons = new ArrayList<Person>();
        mBufferDialog = new BufferDialog(this);
        entities = new ArrayList<MyFriendEntity>();
        lView = findViewById(R.id.lv_contacts);
        tv_center = findViewById(R.id.tv_center);
        bar = findViewById(R.id.bar);

        View view = LayoutInflater.from(this).inflate(
                R.layout.contact_header, null);
        // The header takes the first list positions, so the item click and the index-bar jump
        // below subtract or add getHeaderViewsCount.
        lView.addHeaderView(view);
        llNewFirend = findViewById(R.id.ll_newfriend);
        llNewMsg = findViewById(R.id.ll_new_msg);
        llGroup = findViewById(R.id.ll_my_group);
        rlBack = findViewById(R.id.rl_left);
        rlSelect = findViewById(R.id.rl_right);
        // The adapter is built on the same persons list that fillAndSortData later clears and
        // refills.
        adapter = new HaoHanAdapter(this, persons);
        lView.setAdapter(adapter);
    }

    /**
     * 显示汉字
     **/
    protected void showLetter(String s) {
        // 1. 把中间土司显示出来
        tv_center.setVisibility(View.VISIBLE);
        // 2. 修改内容
        tv_center.setText(s);
    }

    @Override
    protected void initData() {
        super.initData();
        mBufferDialog.show();
        // Also called by the receiver on both refresh actions; handler clears entities before
        // adding, so repeated loads replace the list rather than append to it.
        String param = HttpSend.getFriendList(pref.getUserId());
        OkHttpUtils.post_Form(Config.EAB, "para", param, handler,
                HttpMsgType.HTTP_MEG_GET_FRIEND_LIST);
    }

    // Created by a field initializer, so it exists before onCreate calls initData. It is built on
    // the main thread, so handleMessage may touch views and the shared lists.
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_FRIEND_LIST) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                // The reply is read as a JSON object with a string "result" code and a "data"
                // array, and "0" is the only code treated as success.
                JsonObject fromJson = (JsonObject) parser.parse(result);
                JsonPrimitive primitive = fromJson
                        .getAsJsonPrimitive("result");
                String resultCode = gson.fromJson(primitive, String.class);
                if (resultCode.equals("0")) {
                    JsonArray asJsonArray = fromJson.getAsJsonArray("data");
                    // A missing or empty array skips the rebuild, so the list already on screen
                    // stays as it was.
                    if (asJsonArray != null && asJsonArray.size() > 0) {
                        entities.clear();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            MyFriendEntity entity = gson.fromJson(
                                    asJsonArray.get(i),
                                    MyFriendEntity.class);
                            entities.add(entity);
                        }
                        fillAndSortData(entities);
                    }

                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }

        ;
    };

    // Rebuilds persons from nickname, id and head image of each record, with an empty string as
    // the fourth argument. The order comes from Person's own compareTo.
    private void fillAndSortData(ArrayList<MyFriendEntity> list) {
        // 1.填充数据
        persons.clear();
        Person p = null;
        for (int i = 0; i < list.size(); i++) {
            p = new Person(list.get(i).getNickname(), list.get(i).getId(), list
                    .get(i).getHeadimg(), "");
            persons.add(p);
        }
        // 2.对数据进行排序
        Collections.sort(persons);
        adapter.upDada(persons);
    }

    @Override
    protected void addListener() {
        super.addListener();
        rlBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(ContactsActivity.this,
                        FriendSelectActivity.class);
                startActivity(i);
            }
        });

        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Taps on header rows are ignored. For a list item with one header, position 3
                // maps to persons index 2.
                if (position < lView.getHeaderViewsCount()) {
                    return;
                }
                Intent i = new Intent(ContactsActivity.this, MyFriendInfoActivity.class);
                // 列表有一个头部视图
                i.putExtra("id", persons.get(position - lView.getHeaderViewsCount()).getId());
                startActivity(i);

            }
        });

        llNewFirend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ne = new Intent(ContactsActivity.this,
                        NewFirendActivity.class);
                startActivity(ne);
            }
        });

        llGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(ContactsActivity.this, MyGroupActivity.class);
                startActivity(i);
            }
        });
        // QuickIndexBar 滑动监听
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            // Scans persons for the lowest index whose pinyin starts with the letter and scrolls
            // there, shifted by the header count. With one header, a first match at index 4
            // selects list position 5. If nothing matches, the list does not move.
            @Override
            public void onLetterUpdate(String s) {
                // 每个字母被换到时调用
                // 1. 把中间土司显示出来
                showLetter(s);
                // 2. 通过字母，获取集合中第一个出现该首字母的索引位置
                for (int i = 0; i < persons.size(); i++) {
                    if (TextUtils.equals(s, persons.get(i).getPinyin()
                            .charAt(0) + "")) {
                        // 3. listView必须要改变位置
                        lView.setSelection(i + lView.getHeaderViewsCount());
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                // 离开右侧字母时响应
                // 1. 中间土司隐藏掉
                tv_center.setVisibility(View.GONE);
            }
        });

    }

    //注册广播
    public void addFilter() {
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // MyBroadcastReceiver checks for these exact strings, so a sender must use them unchanged.
        intentFilter.addAction("FENGRUINONGDELETE_FRIEND");
        intentFilter.addAction("FENGRUINONGREFRESH_FRIEND");
        intentFilter.addAction("FENGRUINONGFRIEND_LIST_CHANGED");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in addFilter so the destroyed activity stops receiving these
        // broadcasts.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the new-message row follows the stored flag each time the
        // screen comes back to the front.
        if (pref.getIsHaveNewFriend()) {
            llNewMsg.setVisibility(View.VISIBLE);
        } else {
            llNewMsg.setVisibility(View.GONE);
        }
    }

    //广播接收者
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A delete is applied locally without a request. The entity whose id matches the
            // broadcast id is removed from entities, and the shown list is then rebuilt and
            // re-sorted.
            if (intent.getAction().equals("FENGRUINONGDELETE_FRIEND")) {
                String id = intent.getStringExtra("id");
                DebugLog.d("onReceive" + id);
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getId().equals(id)) {
                        DebugLog.d("onReceive" + id);
                        entities.remove(i);
                    }
                }
                //重新整理数据
                fillAndSortData(entities);
            } else if (intent.getAction().equals("FENGRUINONGREFRESH_FRIEND")) {
                //重新刷新数据
                initData();
            } else if (intent.getAction().equals("FENGRUINONGFRIEND_LIST_CHANGED")) {
                // Both refresh actions reload from the server through initData, which shows the
                // buffer dialog again.
                DebugLog.d("FRIEND_LIST_CHANGED");
                //重新刷新数据
                initData();
            }
        }
    }

}
