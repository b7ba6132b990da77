/*
 * Lets the user pick extra members for the group whose id arrives in the "id" extra. initData
 * fetches the candidate list, and the handler parses it into GroupMemberEntity objects.
 * fillAndSortData turns those into sorted Person rows marked as already in the group or not, and
 * the adapter shows them. Tapping a row toggles it between unselected and selected, and the next
 * button joins the selected uids and posts them. On success a FENGRUINONGREFRESH_GROUP_MEMBER
 * broadcast is sent before the screen closes, and a side letter bar scrolls the list to the first
 * person whose pinyin starts with the touched letter.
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
import com.teldera.FengRuiNong.bean.GroupMemberEntity;
import com.teldera.FengRuiNong.bean.Person;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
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

@SuppressLint("HandlerLeak")
public class AddMemberActivity extends BaseActivity {

    /**
     * Rows shown by the adapter; the same list object is handed to the adapter and refilled in
     * place, and the click handlers index into it by list position.
     */
    private ArrayList<Person> persons;
    private ArrayList<GroupMemberEntity> entities;
    private ListView lView;
    private SelectMemberAdapter adapter;
    private TextView tv_center;
    private QuickIndexBar bar;
    private RelativeLayout rlBack;
    private RelativeLayout rlNext;
    private String groupId;
    private BufferDialog mBufferDialog;

    /**
     * Row state kept in Person.isChexk: NO_MEMBER is unselected, SELECT_MEMBER is chosen to be
     * added, and IS_MEMBER is already in the group and cannot be toggled.
     */
    public static final String NO_MEMBER = "0";
    public static final String SELECT_MEMBER = "1";
    public static final String IS_MEMBER = "2";

    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_SELECT_MEMBER) {
                mBufferDialog.dismiss();
                String data = (String) msg.obj;
                JsonObject jObj = (JsonObject) parser.parse(data);
                JsonPrimitive sign = jObj.getAsJsonPrimitive("result");
                String result = gson.fromJson(sign, String.class);
                // Only result "0" with a non-empty data array replaces the rows; an empty array
                // leaves the previous rows in place.
                if (result.equals("0")) {
                    JsonArray dataArray = jObj.getAsJsonArray("data");
                    if (dataArray != null && dataArray.size() > 0) {
                        // Cleared before refilling so that a repeated reply does not duplicate
                        // rows.
                        entities.clear();
                        for (int i = 0; i < dataArray.size(); i++) {
                            GroupMemberEntity entity = gson.fromJson(dataArray.get(i), GroupMemberEntity.class);
                            entities.add(entity);
                        }
                        fillAndSortData(entities);
                    }
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ADD_GROUP_MEMBER) {
                mBufferDialog.dismiss();
                String data = (String) msg.obj;
                JsonObject jObj = (JsonObject) parser.parse(data);
                JsonPrimitive sign = jObj.getAsJsonPrimitive("result");
                String result = gson.fromJson(sign, String.class);
                // On success the broadcast tells any registered receiver to reload the member list
                // before this screen finishes.
                if (result.equals("0")) {
                    ToastUtils.Toast(AddMemberActivity.this, "添加成功");
                    Intent intent = new Intent("FENGRUINONGREFRESH_GROUP_MEMBER");
                    sendBroadcast(intent);
                    finish();
                } else {
                    // On failure the screen stays open and the selections are kept, so the user
                    // can retry.
                    ToastUtils.Toast(AddMemberActivity.this, "添加失败");
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("id");
        initView();
        initData();
        addListener();
    }

    @Override
    protected void initView() {
        // The lists must exist before the adapter is built, because the adapter is given this
        // persons list.
        persons = new ArrayList<Person>();
        entities = new ArrayList<GroupMemberEntity>();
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
        mBufferDialog.show();
        // The group id and the current user's id select which candidates the server lists.
        String paraRequest = HttpSend.addMemberList(groupId, pref.getUserId());
        OkHttpUtils.post_Form(Config.GROUP, "para", paraRequest, handler, HttpMsgType.HTTP_MEG_SELECT_MEMBER);
    }


    /**
     * ============================data=============================
     */
    public void add(String ids) {
        // ids is a comma-separated uid list, e.g. "7,9".
        mBufferDialog.show();
        String paraRequest = HttpSend.addGroupMembers(groupId, ids);
        OkHttpUtils.post_Form(Config.GROUP, "para", paraRequest, handler, HttpMsgType.HTTP_MEG_ADD_GROUP_MEMBER);
    }

    /**
     * Rebuilds persons from scratch: is_member "1" becomes IS_MEMBER and any other value starts as
     * NO_MEMBER, so earlier selections are reset.
     */
    private void fillAndSortData(ArrayList<GroupMemberEntity> array) {
        persons.clear();
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getIs_member().equals("1")) {
                Person person = new Person(array.get(i).getNickname(), array.get(i).getUid(), array.get(i).getHeadimg(), IS_MEMBER);
                persons.add(person);
            } else {
                Person person = new Person(array.get(i).getNickname(), array.get(i).getUid(), array.get(i).getHeadimg(), NO_MEMBER);
                persons.add(person);
            }
        }
        // Sorts by Person's natural ordering; the letter-bar search scans this order from the top.
        Collections.sort(persons);
        adapter.upDada(persons);
    }

    /**
     * ===========================UI==============================
     */
    protected void showLetter(String word) {
        // The overlay stays visible until the letter bar reports onFinished.
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText(word);
    }

    /**
     * ===========================LISTENER==============================
     */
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
                // Collects the selected ids in row order, for example rows with ids 3, 5 and 12
                // give "3,5,12"; IS_MEMBER rows are never included.
                String choose = "";
                for (int i = 0; i < persons.size(); i++) {
                    if (persons.get(i).getIsChexk().equals(SELECT_MEMBER)) {
                        if (choose.equals("")) {
                            choose = persons.get(i).getId();
                        } else {
                            choose += "," + persons.get(i).getId();
                        }
                    }
                }
                // With nothing selected, no request is sent and the user is prompted to choose.
                if (!choose.equals("")) {
                    add(choose);
                } else {
                    ToastUtils.Toast(AddMemberActivity.this, "请选择成员");
                }
            }
        });

        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt takes an index among the visible children, so the absolute position
                // is shifted by the first visible one; for example, position 12 with first visible
                // 10 reads child 2.
                SelectMemberAdapter.ViewHolder holder = (SelectMemberAdapter.ViewHolder) lView.getChildAt(position - lView.getFirstVisiblePosition()).getTag();
                // IS_MEMBER rows match neither branch, so existing members stay fixed.
                if (persons.get(position).getIsChexk().equals(NO_MEMBER)) {
                    persons.get(position).setIsChexk(SELECT_MEMBER);
                    // The icon is changed directly on the visible row view, while the state change
                    // on persons keeps it right when the row is redrawn.
                    holder.view.setBackgroundResource(R.mipmap.select_friend_checked);
                } else if (persons.get(position).getIsChexk().equals(SELECT_MEMBER)) {
                    persons.get(position).setIsChexk(NO_MEMBER);
                    holder.view.setBackgroundResource(R.mipmap.select_friend_unchecked);
                }
            }
        });

        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String letter) {
                //更新中间位置的textView
                showLetter(letter);
                // The loop stops at the first match, so the list jumps to the first person in
                // sorted order whose pinyin starts with the letter; with no match the list does
                // not move.
                for (int i = 0; i < persons.size(); i++) {
                    // The letter is compared as a one-character string against the first character
                    // of the pinyin.
                    if (TextUtils.equals(letter, persons.get(i).getPinyin().charAt(0) + "")) {
                        lView.setSelection(i);//跳到匹配字母的联系人的索引位置
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                //还原activity中间显示的字母
                tv_center.setVisibility(View.GONE);
            }
        });
    }
}
