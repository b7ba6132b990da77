/*
 * Shows the user's friends as a sorted list under a header of shortcut rows, with a side letter
 * bar that scrolls the list to the first friend whose pinyin starts with the touched letter.
 * onCreate must run initView, initData, addListener and addFilter in that order, because the
 * listeners and the receiver registration use objects that initView creates. A server reply fills
 * entities, and fillAndSortData then rebuilds persons, the list that both the adapter and the
 * letter bar read. Broadcasts either remove a friend locally or fetch the list again, and the
 * receiver lives from onCreate until onDestroy.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ContactListAdapter;
import com.teldera.FengRuiNong.bean.MyFriendEntity;
import com.teldera.FengRuiNong.bean.Person;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.QuickIndexBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import mehdi.sakout.fancybuttons.FancyButton;

public class ContactsActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns these fields directly from the binding class, so they
     * must stay non-private and are only usable after that call.
     */
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.bar)
    QuickIndexBar bar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    private LinearLayout llNewFirend;
    private LinearLayout llGroup;
    private MyBroadcastReceiver receiver;
    /**
     * Raw server records; any change to the list should be made here and then passed through
     * fillAndSortData, since persons is rebuilt from this list each time.
     */
    ArrayList<MyFriendEntity> entities = new ArrayList<>();
    /**
     * This one list instance is shared with the adapter, so its sorted order sets both the row
     * order and the positions the letter bar scrolls to.
     */
    private ArrayList<Person> persons = new ArrayList<>();
    private ContactListAdapter adapter;
    private LinearLayout llNewMsg;
    private LinearLayout llZhushou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        initView();
        initData();
        addListener();
        addFilter();
    }


    @Override
    public void initView() {
        // The receiver is created here because addFilter registers it later in onCreate and
        // onDestroy unregisters the same instance.
        receiver = new MyBroadcastReceiver();
        bar =findViewById(R.id.bar);
        // The header rows are looked up once here because addListener attaches their clicks and
        // onResume toggles the new-message row.
        View header = LayoutInflater.from(this).inflate(R.layout.contact_header, null);
        llNewFirend = header.findViewById(R.id.ll_newfriend);
        llNewMsg = header.findViewById(R.id.ll_new_msg);
        llGroup = header.findViewById(R.id.ll_my_group);
        llZhushou = header.findViewById(R.id.ll_zhushou);
        rvFriend.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactListAdapter(this, R.layout.item_contact_list, persons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent in = new Intent(ContactsActivity.this, FriendInfoActivity.class);
                // The click position is used as an index into persons, and that friend's id is
                // passed to the detail screen under the "id" key.
                in.putExtra("id", persons.get(i).getId());
                startActivity(in);
            }
        });
        adapter.addHeaderView(header);
        rvFriend.setAdapter(adapter);
    }

    /**
     * 展示当前手指触摸的字母
     *
     * @param text
     */
    protected void showLetter(String text) {
        // The overlay stays visible until the letter bar reports onFinished, which hides it again.
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(text);
    }

    @Override
    public void initData() {
        // Loads the current user's friends. The previous list stays on screen until a successful
        // result arrives.
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.getFriendList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                JsonObject json = (JsonObject) parser.parse(body);
                // The list and adapter changes are posted to the UI thread, so the adapter never
                // sees a half-built list.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        JsonArray array = json.getAsJsonArray("data");
                        // A missing data array leaves the current list untouched. An empty one
                        // clears it.
                        if (array != null) {
                            // Old entries are dropped only once a valid array has arrived, so a
                            // failed or unsuccessful reply keeps the previous friends visible.
                            entities.clear();
                            for (int i = 0; i < array.size(); i++) {
                                MyFriendEntity entity = gson.fromJson(array.get(i), MyFriendEntity.class);
                                entities.add(entity);
                            }
                            fillAndSortData(entities);
                        }
                    }
                });

            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * 填充和排序数据
     *
     * @param entities
     */
    final void fillAndSortData(ArrayList<MyFriendEntity> entities) {
        //填充数据
        persons.clear();
        // Each entity becomes one Person built from nickname, id, avatar, an empty string, job and
        // village job. For example, three entities give three persons, which are then put in order
        // by Person's own comparison and handed back to the adapter through setNewData.
        for (int i = 0; i < entities.size(); i++) {
            Person person = new Person(entities.get(i).getNickname(), entities.get(i).getId(), entities.get(i).getHeadimg(), "", entities.get(i).getJob(), entities.get(i).getVillage_job());
            persons.add(person);

        }

        //对填充的数据排序
        Collections.sort(persons);

        //刷新数据
        adapter.setNewData(persons);
    }


    @Override
    public void addListener() {
        // The header rows open their own screens; none of them changes the friend list directly.
        llNewFirend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ContactsActivity.this, NewFirendActivity.class);
                startActivity(in);
            }
        });
        llGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ContactsActivity.this, MyGroupActivity.class);
                startActivity(in);
            }
        });
        llZhushou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ContactsActivity.this, ChatActivity.class);
                // The helper chat is opened with fixed extras: chat type 1, a fixed user id, the
                // "swap" type, a display name and an avatar address.
                in.putExtra("chatType", 1);
                in.putExtra("userId", "1276");
                in.putExtra("type", "swap");
                in.putExtra("groupName", "易村助手");
                in.putExtra("headimg", "http://web.app.example/Public/Web/images/assistant.png");
                startActivity(in);
            }
        });
        // The letter bar drives the overlay and the scrolling; onLetterUpdate may fire many times
        // during a single drag.
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //1.展示当前手指触摸的字母
                showLetter(letter);
                //2.根据当前触摸的字母,去匹配集合中每个Person拼音的首字母,如果一致,就知道这个Person所处的位置
                for (int i = 0; i < persons.size(); i++) {
                    Person person = persons.get(i);
                    // A person with no pinyin yields an empty string and can never match. With
                    // letter "B" and sorted persons [An, Bo, Bu], the match is at i = 1, so the
                    // list scrolls to 1.
                    String charStr = MyUtils.isString(person.getPinyin()) ? person.getPinyin().charAt(0) + "" : "";
                    if (TextUtils.equals(letter, charStr)) {
                        //3说明找到了此刻与字母匹配的person,RecyclerView跳转到指定索引的位置
                        rvFriend.getLayoutManager().scrollToPosition(i);
                        // Stopping at the first hit picks the earliest person for that letter in
                        // sorted order.
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                tvCenter.setVisibility(View.GONE);
            }
        });
    }

    public void addFilter() {
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        // These three action strings must match the ones compared in
        // MyBroadcastReceiver.onReceive, or those broadcasts are ignored.
        filter.addAction("FENGRUINONGDELETE_FRIEND");
        filter.addAction("FENGRUINONGREFRESH_FRIEND");
        filter.addAction("FENGRUINONGFRIEND_LIST_CHANGED");
        // This registration is paired with unregisterReceiver in onDestroy, so the receiver stays
        // active while this screen is in the back stack.
        registerReceiver(receiver, filter);
    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                startActivity(new Intent(this, FriendSelectActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in addFilter during onCreate.
        unregisterReceiver(receiver);
    }


    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A delete is handled locally from the "id" extra with no request, while both refresh
            // actions fetch the whole list again.
            if (intent.getAction().equals("FENGRUINONGDELETE_FRIEND")) {
                String id = intent.getStringExtra("id");
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getId().equals(id)) {
                        entities.remove(i);
                    }
                }
                // The list is rebuilt even when no id matched, which simply re-sorts the current
                // friends.
                fillAndSortData(entities);
            } else if (intent.getAction().equals("FENGRUINONGREFRESH_FRIEND")) {
                initData();
            }else if (intent.getAction().equals("FENGRUINONGFRIEND_LIST_CHANGED")){
                initData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read again on each resume, so the new-message row updates after returning
        // from another screen.
        llNewMsg.setVisibility(pref.getIsHaveNewFriend() ? View.VISIBLE : View.GONE);
    }
}
