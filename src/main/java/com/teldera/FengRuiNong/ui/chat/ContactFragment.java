/*
 * Shows the signed-in user's friend list below a header row of shortcuts. onCreateView inflates
 * once and caches rootView, so set-up, the first fetch and listener wiring happen only on the
 * first call. initData fetches friends, and fillAndSortData rebuilds the persons list the adapter
 * shares and sorts it. A REFRESH_FRIEND_LIST event from EventBus reruns initData, onResume shows
 * or hides the new-friend marker from preferences, and the index bar scrolls to the first friend
 * with the touched letter, offset by the header rows.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ContactListAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.MyFriendBean;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 联系人列表界面
 */
public class ContactFragment extends BaseFragment {
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;//联系人集合
    @BindView(R.id.bar)
    QuickIndexBar bar;//IndexBar
    @BindView(R.id.tv_center)
    TextView tvCenter;
    private View rootView;
    Unbinder unbinder;

    //联系人的头部
    private LinearLayout llAddFriend, llNewFirend, llNewMsg, llGroup, llZhushou;

    //接口返回的好友数据
    private List<MyFriendBean.DataBean> beans = new ArrayList<>();
    /**
     * Shared with ContactListAdapter; item clicks and index-bar scrolling read from this same
     * instance, so it is cleared and refilled in place.
     */
    private ArrayList<Person> persons = new ArrayList<>();//列表展示的联系人
    private ContactListAdapter adapter;

    //易村助手相关
    private final static String HELPER_ID="1276";
    private final static String HELPER_NAME="易村助手";
    private final static String HELPER_HEAD="http://web.app.example/Public/Web/images/yicunzhushou.png";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips initView, so EventBus.register runs once per fragment
        // instance; registering the same subscriber twice would make EventBus throw.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_contact, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        addListener();
        return rootView;
    }

    /**
     * 初始化View
     */
    public void initView() {
        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);//添加EventBus的观察者
        View header = LayoutInflater.from(requireContext()).inflate(R.layout.contact_header, null);
        llAddFriend = header.findViewById(R.id.ll_add_friend);
        llNewFirend = header.findViewById(R.id.ll_newfriend);
        llNewFirend = header.findViewById(R.id.ll_newfriend);
        llNewMsg = header.findViewById(R.id.ll_new_msg);
        llGroup = header.findViewById(R.id.ll_my_group);
        llZhushou=header.findViewById(R.id.ll_zhushou);

        rvFriend.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ContactListAdapter(requireContext(), R.layout.item_contact_list, persons);
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goPage(requireContext(), "id", persons.get(position).getId(), FriendInfoActivity.class));//跳转到好友详情
        // The header sits before the friend rows, which is why the index-bar scroll adds
        // getHeaderLayoutCount to the list index.
        adapter.addHeaderView(header);
        rvFriend.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    public void initData() {

        //1 拿到res
        OkHttpNewUtils.post(loading,NewConfig.GET_MY_FRIENDS, HttpSend.getFriendList(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            // The reply can arrive after the fragment has been detached; getActivity then returns
            // null and the reply is dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    MyFriendBean myFriendBean = gson.fromJson(object, MyFriendBean.class);
                    // Clearing first makes a refresh replace the earlier friends instead of
                    // appending duplicates.
                    beans.clear();
                    beans.addAll(myFriendBean.getData());
                    //2 填充数据
                    fillAndSortData(beans);
                }
            });

        });
    }

    /**
     * 填充并且排序数据
     */
    private void fillAndSortData(List<MyFriendBean.DataBean> data) {
        //将获取到的数据添加进View里
        persons.clear();
        for (int i = 0; i < data.size(); i++) {
            // The fourth argument is the selection state used in AddMemberActivity; it is left
            // empty here, while job and village job are passed through.
            Person person = new Person(data.get(i).getNickname(), data.get(i).getId(),
                    data.get(i).getHeadimg(), "", data.get(i).getJob(), data.get(i).getVillage_job());
            persons.add(person);
        }

        Collections.sort(persons);//排序
        adapter.setNewData(persons);
    }

    /**
     * 监听事件
     */
    public void addListener() {
        //头部事件
        llAddFriend.setOnClickListener(view -> PageUtils.goPage(requireContext(), FriendSelectActivity.class));
        llNewFirend.setOnClickListener(view -> PageUtils.goPage(requireContext(), NewFirendActivity.class));
        //跳转我的群组
        llGroup.setOnClickListener(view -> PageUtils.goPage(requireContext(), MyGroupActivity.class));
        //跳转易村助手
        llZhushou.setOnClickListener(v-> PageUtils.goChatSingle(requireContext(),HELPER_ID,HELPER_NAME,HELPER_HEAD));

        //设置右侧IndexBar的选择信息
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String word) {
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(word);
                //寻找到首字母对应位置的用户，并将其摆到最顶部
                for (int i = 0; i < persons.size(); i++) {
                    Person person = persons.get(i);
                    String pinyin = person.getPinyin();
                    // When MyUtils.isString rejects a friend's pinyin, that friend is compared
                    // against an empty string and never matches a letter, so charAt(0) is not
                    // reached on an empty value.
                    if (TextUtils.equals(word, MyUtils.isString(pinyin) ? String.valueOf(person.getPinyin().charAt(0)) : "")) {
                        // Example: with one header row, the friend at persons index 3 sits at
                        // adapter position 4; the scroll jumps directly instead of animating.
                        Objects.requireNonNull(rvFriend.getLayoutManager()).scrollToPosition(i + adapter.getHeaderLayoutCount());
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

    /**
     * EventBus事件总线回调
     *
     * @param event 参数EventBus对象
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.REFRESH_FRIEND_LIST) {
            //重新加载联系人数据
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refresh events from reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否有新消息
        llNewMsg.setVisibility(pref.getIsHaveNewFriend() ? View.VISIBLE : View.GONE);
    }

}
