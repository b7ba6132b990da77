/*
 * Shows the signed-in user's friends as a sorted list below a header of shortcut rows. A side
 * letter bar jumps the list to the first friend whose pinyin starts with the touched letter.
 * onCreate binds the views, then initView builds the header and adapter, initData fetches the
 * friends, and addListener wires the header rows and the letter bar; this order matters because
 * each later step uses fields that an earlier one sets. The fetched beans become the shared
 * persons list, which the adapter, the item click handler and the letter bar all read by index. A
 * REFRESH_FRIEND_LIST event on EventBus reloads the list while the screen is alive.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ContactListAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.MyFriendBean;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactsActivity extends BaseActivity {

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

    /**
     * Identity of the helper chat opened from the header row; these three values are passed
     * unchanged to PageUtils.goChatSingle.
     */
    private static final String HELPER_ID = "1276";
    private static final String HELPER_NAME = "易村助手";
    private static final String HELPER_HEAD = "http://web.app-host.example/Public/Web/images/yicunzhushou.png";

    /**
     * Raw server rows, cleared and refilled on each successful response before they are converted
     * into persons.
     */
    private List<MyFriendBean.DataBean> beans = new ArrayList<>();
    /**
     * Display list shared with the adapter; item clicks and the letter bar index into it, so it
     * must stay in the sorted order the adapter shows.
     */
    private ArrayList<Person> persons = new ArrayList<>();
    private ContactListAdapter adapter;
    /**
     * Rows of the inflated header view, looked up in initView; addListener and onResume assume
     * they are already set.
     */
    private LinearLayout llNewFirend, llNewMsg, llGroup, llZhushou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        // initView must run before initData because the response handler calls adapter.setNewData.
        initView();
        initData();
        addListener();
    }

    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives refresh events only
        // between those two calls.
        EventBus.getDefault().register(this);
        // Inflated with no parent because it is handed to the adapter as a header rather than
        // attached directly.
        View view = LayoutInflater.from(context).inflate(R.layout.contact_header, null);
        llNewFirend = view.findViewById(R.id.ll_newfriend);
        llNewMsg = view.findViewById(R.id.ll_new_msg);
        llGroup = view.findViewById(R.id.ll_my_group);
        llZhushou = view.findViewById(R.id.ll_zhushou);
        rvFriend.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactListAdapter(context, R.layout.item_contact_list, persons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the friend's profile, passing the friend's id under the key "id".
                PageUtils.goPage(context, "id", persons.get(position).getId(), FriendInfoActivity.class);
            }
        });
        // The header takes the first adapter positions, which is why the letter bar adds
        // getHeaderLayoutCount to its scroll target.
        adapter.addHeaderView(view);
        rvFriend.setAdapter(adapter);

    }

    public void initData() {

        // Sends the user id stored in preferences; the loading indicator is handed to the request
        // helper.
        OkHttpNewUtils.post(loading, NewConfig.GET_MY_FRIENDS, HttpSend.getFriendList(pref.getUserId()), new OkHttpNewUtils.NetRequestCallback() {
            @Override
            public void response(String s) {
                // Parsed before switching threads; a body that is not a JSON object makes this
                // cast throw.
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
                // The list and adapter are changed only on the main thread.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        MyFriendBean myFriendBean = gson.fromJson(jsonObject, MyFriendBean.class);
                        // Cleared first so that a refresh replaces the previous friends instead of
                        // appending to them.
                        beans.clear();
                        beans.addAll(myFriendBean.getData());
                        fillAndSortData(beans);
                    }
                });
            }
        });


    }

    /**
     * 填充数据并排序
     */
    private void fillAndSortData(List<MyFriendBean.DataBean> dtaList) {
        // Rebuilt from scratch on every call, so repeated refreshes never duplicate rows.
        persons.clear();//清空
        // 1.填充数据
        for (int i = 0; i < dtaList.size(); i++) {


            // Rows whose id equals "1821" are not added to persons, so they never show in the list
            // or the letter lookup.
            if (dtaList.get(i).getId().equals("1821")) {
                //过滤掉id为1821的好友
                new Person(dtaList.get(i).getNickname(), dtaList.get(i).getId(), dtaList.get(i).getHeadimg(), "",
                        dtaList.get(i).getJob(), dtaList.get(i).getVillage_job());
            } else {
                // Same argument order as in DelMemberActivity, with an empty string in the slot
                // that holds the selection state there.
                Person person = new Person(dtaList.get(i).getNickname(), dtaList.get(i).getId(), dtaList.get(i).getHeadimg(), "",
                        dtaList.get(i).getJob(), dtaList.get(i).getVillage_job());
                persons.add(person);
            }

        }
        // 2.排序(Collections.sort(持有Comparable<? super T>接口的集合))
        Collections.sort(persons);
        // Sorted with Person's own compareTo before the adapter is refreshed, so the list order
        // and the letter-bar lookup agree.
        adapter.setNewData(persons);
    }

    public void addListener() {
        // The header rows open NewFirendActivity, MyGroupActivity and the helper chat; these
        // fields are set in initView, which runs first.
        llNewFirend.setOnClickListener(view -> {
            PageUtils.goPage(context, NewFirendActivity.class);
        });
        llGroup.setOnClickListener(view -> {
            PageUtils.goPage(context, MyGroupActivity.class);
        });

        llZhushou.setOnClickListener(view -> {
            PageUtils.goChatSingle(context, HELPER_ID, HELPER_NAME, HELPER_HEAD);
        });

        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // 1.显示当前触摸到的字母
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(letter);
                // 2.把第一次出现该字母的联系人所在的位置,移动到列表的最顶端
                for (int i = 0; i < persons.size(); i++) {
                    // Entries with no usable pinyin yield an empty charStr, and that empty string
                    // is what gets compared with the letter.
                    Person person = persons.get(i);
                    // 获取列表中该联系人拼音的首字母
                    String charStr = MyUtils.isString(person.getPinyin()) ? person.getPinyin().charAt(0) + "" : "";
                    // Example: with one header and the first "b" friend at persons index 3, the
                    // list scrolls to adapter position 4.
                    if (TextUtils.equals(letter, charStr)) {
                        // 滚动列表到指定位置
                        Objects.requireNonNull(rvFriend.getLayoutManager()).scrollToPosition(i + adapter.getHeaderLayoutCount());
                        break;// 下标是从小到大, 只要找到第一个匹配的字母,就可以停止循环
                    }
                }
            }

            @Override
            public void onFinished() {
                // The large letter overlay is hidden once the touch on the bar ends.
                tvCenter.setVisibility(View.GONE);

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Top-left closes the screen; top-right opens FriendSelectActivity.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, FriendSelectActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent myEvent) {
        // Event types other than REFRESH_FRIEND_LIST are ignored.
        if (myEvent.getType() == MyEvent.REFRESH_FRIEND_LIST) {
            // @Subscribe without a thread mode delivers the event on the posting thread, so the
            // reload is moved to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding and calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the new-friend marker follows the preference after the
        // user returns from other screens.
        llNewMsg.setVisibility(pref.getIsHaveNewFriend() ? View.VISIBLE : View.GONE);
    }
}
