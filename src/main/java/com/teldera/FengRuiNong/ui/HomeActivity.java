/*
 * Hosts the five-tab home screen and acts as a central EventBus subscriber. initView builds the
 * fragments and the bottom tab controller, links them to the view pager, and registers for bus
 * events and a school broadcast. It also blocks switching away from the home tab until the user is
 * logged in. onEvent reacts to login, logout, unread counts, push tokens and push payloads from
 * the vendor services, and re-posts refresh events to other screens. onDestroy unregisters from
 * the bus and the receivers.
 */
package com.teldera.FengRuiNong.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MyViewPagerAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.NotifytionBean;
import com.teldera.FengRuiNong.config.MyApplication;
import com.teldera.FengRuiNong.ui.other.BaseHomeActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.NoTouchViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.MyPreference;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * describe :主页activity
 */
public class HomeActivity extends BaseHomeActivity {
    /**
     * These indexes are shared by the tab items, fragmentList and the pager pages, so all three
     * must keep the same order.
     */
    public final static int PAGE_MAIN = 0;//首页
    public final static int PAGE_SCHOOL = 1;//学堂
    public final static int PAGE_ECUN = 2;//易村
    public final static int PAGE_CHAT = 3;//消息
    public final static int PAGE_ME = 4;//我的
    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;
    /**
     * Calls onEvent directly instead of posting to the bus, so this activity switches tabs itself
     * before onEvent posts GO_LIVE_PAGE for the school page.
     */
    private BroadcastReceiver schoolReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onEvent(new MyEvent(MyEvent.GO_SCHOOL_PAGE_GO_LIVE));//首页轮播图前往学堂
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initView();
        initPetition();
    }
    /**
     * Runs once from onCreate; calling it again would register the same subscriber twice, which
     * EventBus rejects with an exception.
     */
    public void initView() {
        ViewUtils.setGray(tab,pref,PAGE_MAIN);
        // Any stored gray value other than "0" turns the status bar gray.
        if (!DataUtils.getGray(pref,PAGE_MAIN).equals("0"))
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.gray_more));
        //添加Eventbus控制
        EventBus.getDefault().register(this);
        // A broadcast with this action jumps to the school tab through schoolReceiver.
        IntentFilter schoolFilter = new IntentFilter("FENGRUINONGPAGE_SCHOOL");
        MyUtils.registerReceiver(this, schoolReceiver, schoolFilter);
        // The add order fixes the page index: main 0, school 1, YiCun 2, SwapNew 3 (chat), me 4.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MainFragment.newInstance());
        fragmentList.add(SchoolFragment.newInstance());
        fragmentList.add(YiCunFragment.newInstance());
        fragmentList.add(SwapNewFragment.newInstance());
        fragmentList.add(MeFragment.newInstance());
        //设置tab
        navigationController =tab.custom()
                .addItem(ViewUtils.newItem(this, R.drawable.tab_shouye_unchecked,R.drawable.tab_shouye_checked, getString(R.string.main)))
                .addItem(ViewUtils.newItem(this, R.drawable.tab_xuetang_unchecked, R.drawable.tab_xuetang_checked, getString(R.string.school)))
                .addItem(ViewUtils.newRoundItem(this, R.drawable.tab_dongtai_unchecked,R.drawable.tab_dongtai_checked, ""))
                .addItem(ViewUtils.newItem(this, R.drawable.tab_jiaoliu_unchecked,R.drawable.tab_jiaoliu_checked, getString(R.string.chat)))
                .addItem(ViewUtils.newItem(this, R.drawable.tab_wode_unchecked, R.drawable.tab_wode_checked, getString(R.string.me)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int index, int old) {
                //非注册登录，都不允许切换tab
                if (index != PAGE_MAIN&&!pref.getIsLog()) {
                    // A logged-out user tapping index 3 is sent back to 0 and shown the login
                    // page. The nested onSelected call from setSelect(PAGE_MAIN) has index 0, so
                    // it passes without looping.
                    navigationController.setSelect(PAGE_MAIN);
                    PageUtils.goLog(context);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        ViewPager viewPager2 = findViewById(R.id.viewPager);
        //创建适配器
        MyViewPagerAdapter mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), navigationController.getItemCount(), fragmentList);
        //绑定适配器
        viewPager2.setAdapter(mPagerAdapter);
        // After this, choosing a tab pages the view pager.
        navigationController.setupWithViewPager(viewPager2);
        navigationController.setSelect(PAGE_MAIN);

        // Sets the starting chat badge; GET_UNREAD_COUNT events refresh it later.
        navigationController.setMessageNumber(PAGE_CHAT,getUnReadCount());
    }


    /**
     * Declared without a thread mode, so each event runs on the thread that posted it.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case MyEvent.GO_SCHOOL_PAGE_GO_LIVE://前往学堂
                navigationController.setSelect(PAGE_SCHOOL);
                EventBus.getDefault().post(new MyEvent(MyEvent.GO_LIVE_PAGE));//打开农民学堂界面加载数据
                break;
            case MyEvent.GET_UNREAD_COUNT://更新聊天未读信息数量
                navigationController.setMessageNumber(PAGE_CHAT, getUnReadCount());
                break;
            // Reloads the petition state, tells the other screens to refresh, then registers push,
            // loads friends and logs in to HuanXin with the stored credentials.
            case MyEvent.LOG_SUCCESS://登录成功
                initPetition();
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_YICUN));//通知其他界面更新
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CIRCLE_LIST));//更新易村界面
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_ME));//更新首页界面数据
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_INTEGRAL));//更新个人信息
                MyApplication.getInstance().initPush();//注册消息推送
                getFriendList();//查询好友列表
                logHuanXin(pref.getUserId(),pref.getUserPwd());//登录环信
                break;
            case MyEvent.LOG_OUT://登出成功或角色切换
                // Returns to the home tab, clears the chat badge and clears the stored chat user.
                navigationController.setSelect(PAGE_MAIN);
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_YICUN));//通知其他界面更新
                navigationController.setHasMessage(PAGE_CHAT, false);
                MyPreference.getInstance(context).setChatUser("");
                break;
            case MyEvent.REFRESH_FRIENT_CACHE://重置当前聊天对象并刷新好友列表
                MyPreference.getInstance(context).setChatUser("");
                getFriendList();
                break;
            case MyEvent.PUSH://获取推送token
                String token=event.getData();
                MyLog.d("======>PUSH="+token);
                // A null or empty token, or one that arrives while logged out, is neither uploaded
                // nor kept.
                if (token!=null&&!token.equals(""))
                    if (pref.getIsLog())
                        //上传推送token
                        setPushToken(MyUtils.getDeviceManufacturer(),token);
                break;
            case MyEvent.RECEIVE_GETUI_MESSAGE://解析消息通知并识别打开对应界面
                try {
                    // A payload such as {"a":1} parses to a JsonObject. A bare string or an array
                    // parses to another element type, so the cast throws and the toast is shown
                    // instead.
                    JsonObject object= (JsonObject) JsonParser.parseString(event.getData());
                    NotifytionBean notifytionBean=gson.fromJson(object,NotifytionBean.class);
                        parseNotice(notifytionBean);
                }catch (ClassCastException e){
                    ToastUtils.showToast(context,getString(R.string.notice_cant_parse));
                }
                break;
            case MyEvent.RECEIVE_CLIENT_ID://获取个推clientid
                String cid=event.getData();
                // The client id is stored whether or not the user is logged in.
                pref.setClientId(cid);
                break;
            case MyEvent.FINISH://挤退式退出
                // finish leads to onDestroy, which removes the bus and receiver registrations.
                finish();
                break;
            case MyEvent.REFRESH_RENZHENG://检查请愿
                initPetition();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps every registered subscriber until it is unregistered, so this releases
        // the destroyed activity from the bus.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(callReceiver);
        unregisterReceiver(schoolReceiver);
    }
}
