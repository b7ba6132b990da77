/*
 * Lists the members of the group whose id arrives in the intent extra "id", lets the user tick
 * members, and posts a request to remove the ticked ones. initData requests the member list,
 * handler parses it into entities, and fillAndSortData builds the sorted persons list with each
 * entry unticked. Row taps flip a Person's check flag and its icon. The next button joins the
 * flagged ids and calls del, and on a successful reply handler broadcasts a group-member refresh
 * and closes the screen. groupId must be set before initData, and onCreate ensures this.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SelectMemberAdapter;
import com.teldera.FengRuiNong.bean.GroupUserEntity;
import com.teldera.FengRuiNong.bean.Person;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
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
 * 删除成员
 */
@SuppressLint("HandlerLeak")
public class DelMemberActivity extends BaseActivity {
    /**
     * Check-state values stored on each Person as strings and compared with equals in the click
     * handlers.
     */
    public static final String SELECT_MEMBER = "1";
    public static final String UN_SELECT = "0";
    /**
     * 右侧排序导航栏
     **/
    private QuickIndexBar bar;
    /**
     * 中间汉字Toast
     **/
    private TextView tv_center;
    private ListView lView;
    private RelativeLayout rlBack, rlNext;
    private SelectMemberAdapter adapter;
    private ArrayList<Person> persons;
    private ArrayList<GroupUserEntity> entities;
    private BufferDialog mBufferDialog;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_member);
        // Read before initView and initData, because initData sends this id and del reuses it.
        groupId = getIntent().getStringExtra("id");
        initView();
        initData();
        addListener();
    }

    private String groupId;

    @Override
    protected void initView() {
        super.initView();
        persons = new ArrayList<Person>();
        entities = new ArrayList<GroupUserEntity>();
        mBufferDialog = new BufferDialog(this);
        lView = findViewById(R.id.lv_member);
        adapter = new SelectMemberAdapter(this, persons);
        lView.setAdapter(adapter);
        rlBack = findViewById(R.id.rl_left);
        rlNext = findViewById(R.id.rl_right);
        bar = findViewById(R.id.bar);
        tv_center = findViewById(R.id.tv_center);

    }

    @Override
    protected void initData() {
        super.initData();
        mBufferDialog.show();
        String param = HttpSend.getGroupUsers(groupId);
        OkHttpUtils.post_Form(Config.GROUP, "para", param, handler,
                HttpMsgType.HTTP_MEG_GET_GROUP_USERS);
    }

    /**
     * ids is the comma-separated list built by the next button; ticked uids 12 and 37, for
     * example, give "12,37".
     */
    public void del(String ids) {
        mBufferDialog.show();
        String param = HttpSend.delGroupMembers(groupId, ids);
        OkHttpUtils.post_Form(Config.GROUP, "para", param, handler,
                HttpMsgType.HTTP_MEG_DEL_GROUP_MEMBER);

    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Both replies carry a "result" code where "0" is success. For the member list, a
            // missing or empty data array keeps whatever list was shown.
            if (msg.what == HttpMsgType.HTTP_MEG_GET_GROUP_USERS) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject fromJson = (JsonObject) parser.parse(result);
                JsonPrimitive primitive = fromJson
                        .getAsJsonPrimitive("result");
                String resultCode = gson.fromJson(primitive, String.class);
                if (resultCode.equals("0")) {
                    JsonArray asJsonArray = fromJson.getAsJsonArray("data");
                    if (asJsonArray != null && asJsonArray.size() > 0) {
                        entities.clear();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            GroupUserEntity entity = gson.fromJson(
                                    asJsonArray.get(i),
                                    GroupUserEntity.class);
                            entities.add(entity);
                        }
                        fillAndSortData(entities);
                    }

                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_DEL_GROUP_MEMBER) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject fromJson = (JsonObject) parser.parse(result);
                JsonPrimitive primitive = fromJson
                        .getAsJsonPrimitive("result");
                String resultCode = gson.fromJson(primitive, String.class);
                if (resultCode.equals("0")) {
                    ToastUtils.Toast(DelMemberActivity.this, "删除成功");
                    // Sent before finish so screens listening for this action can reload their
                    // member lists.
                    Intent i = new Intent("FENGRUINONGREFRESH_GROUP_MEMBER");
                    sendBroadcast(i);
                    finish();
                } else {
                    ToastUtils.Toast(DelMemberActivity.this, "删除失败");

                }

            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }

        ;
    };

    /**
     * Each rebuilt Person starts as UN_SELECT, so any rebuild discards ticks made before it.
     */
    private void fillAndSortData(ArrayList<GroupUserEntity> list) {
        // 1.填充数据
        persons.clear();
        Person p = null;
        for (int i = 0; i < list.size(); i++) {
            // Stores the member's uid as the Person id, and that is the value del sends.
            p = new Person(list.get(i).getNickname(), list.get(i).getUid(), list
                    .get(i).getHeadimg(), UN_SELECT);
            persons.add(p);
        }
        // 2.对数据进行排序
        Collections.sort(persons);
        adapter.upDada(persons);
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
    protected void addListener() {
        super.addListener();
        rlBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds the id string without a leading comma: the first ticked id starts it and
                // later ones follow a comma. An empty result means nothing was ticked, so no
                // request is sent.
                String ids = "";
                for (int i = 0; i < persons.size(); i++) {
                    if (persons.get(i).getIsChexk().equals(SELECT_MEMBER)) {
                        if (ids.equals("")) {
                            ids = persons.get(i).getId();
                        } else {
                            ids = ids + "," + persons.get(i).getId();
                        }
                    }
                }
                // 删除
                if (!ids.equals("")) {
                    del(ids);
                } else {
                    ToastUtils.Toast(DelMemberActivity.this, "请选择成员");
                }
            }
        });
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getChildAt counts only rows on screen, so the tapped position is made relative
                // to the first visible row. With row 10 first visible and a tap on 12, child 2
                // holds the ViewHolder.
                SelectMemberAdapter.ViewHolder h = (SelectMemberAdapter.ViewHolder) lView.getChildAt(
                        position - lView.getFirstVisiblePosition()).getTag();
                // This list has no header, so position indexes persons directly. The flag and the
                // icon change together, which updates the row without notifying the adapter.
                if (persons.get(position).getIsChexk().equals(UN_SELECT)) {
                    persons.get(position).setIsChexk(SELECT_MEMBER);
                    h.view.setBackgroundResource(R.mipmap.select_friend_checked);
                } else if (persons.get(position).getIsChexk()
                        .equals(SELECT_MEMBER)) {
                    persons.get(position).setIsChexk(UN_SELECT);
                    h.view.setBackgroundResource(R.mipmap.select_friend_unchecked);
                }
            }
        });

        // QuickIndexBar 滑动监听
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            // Scrolls to the lowest index whose pinyin starts with the letter. With no header,
            // that index is the list position itself; a first "M" at index 6 selects row 6.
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
                        lView.setSelection(i);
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

}
