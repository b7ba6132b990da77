/*
 * Builds the personal-centre screen. It inflates and binds the layout, shows or hides rows from
 * preference flags, loads the user's profile and new-message status from the server, and sends
 * each tapped row to an activity, a popup, sign-in or a WeChat share. Server replies come back
 * through UserInfoCallback, RefreshUserInfoCallback, SignCallback and MessageStatusCallback. These
 * callbacks read this fragment's package-visible gson, parser and pref and write bean and the
 * bound views. A broadcast receiver registered in onCreateView and unregistered in onDestroyView
 * re-requests data when another screen sends one of two refresh actions.
 */
package com.teldera.FengRuiNong.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.UnserInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.ShairType;
import com.teldera.FengRuiNong.ui.MyFragment;
import com.teldera.FengRuiNong.ui.me.address.AddressListActivity;
import com.teldera.FengRuiNong.ui.me.apply.ApplyActivity;
import com.teldera.FengRuiNong.ui.me.mycollect.MyCollectActivity;
import com.teldera.FengRuiNong.ui.me.myflow.MyFlowActivity;
import com.teldera.FengRuiNong.ui.me.myswap.MySwapActivity;
import com.teldera.FengRuiNong.ui.me.mytask.RecTaskListActivity;
import com.teldera.FengRuiNong.ui.me.others.CertificationActivity;
import com.teldera.FengRuiNong.ui.me.others.IntegralLogActivity;
import com.teldera.FengRuiNong.ui.me.others.InviteUserActivity;
import com.teldera.FengRuiNong.ui.me.others.MsgListActivity;
import com.teldera.FengRuiNong.ui.me.others.SetingActivity;
import com.teldera.FengRuiNong.ui.me.others.SwitchIdActivity;
import com.teldera.FengRuiNong.ui.me.others.UserInfoActivity;
import com.teldera.FengRuiNong.ui.me.service.AssetsActivity;
import com.teldera.FengRuiNong.ui.me.service.BreedingActivity;
import com.teldera.FengRuiNong.ui.me.service.MachineActivity;
import com.teldera.FengRuiNong.ui.me.service.MyInfoActivity;
import com.teldera.FengRuiNong.ui.me.service.PlantingActivity;
import com.teldera.FengRuiNong.ui.me.shop.MyShopActivity;
import com.teldera.FengRuiNong.ui.me.shop.OrderActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.popview.MeSharePop;
import com.teldera.FengRuiNong.view.popview.ServicePop;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MeFragment extends MyFragment {

    private View rootView;

    /**
     * Shared with the response callbacks, which use it to map parsed JSON onto bean classes.
     */
    Gson gson = new Gson();
    /**
     * Shared with the response callbacks, which use it to turn each raw response string into a
     * JsonObject before switching to the UI thread.
     */
    JsonParser parser = new JsonParser();

    @BindView(R.id.ll_edit_user)
    LinearLayout llEditUser;
    @BindView(R.id.btn_message)
    Button btnMessage;
    @BindView(R.id.ll_lianxi)
    LinearLayout llLianxi;
    @BindView(R.id.ll_shair)
    LinearLayout llShair;
    @BindView(R.id.ll_checkin)
    LinearLayout llCheckin;
    @BindView(R.id.ll_categray_log)
    LinearLayout llCategrayLog;
    /**
     * Latest profile data, written by UserInfoCallback and RefreshUserInfoCallback only when the
     * server reports success, so it stays null until the first successful response.
     */
    UnserInfoBean.DataBean bean;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_jifen_rule)
    LinearLayout llJifenRule;
    @BindView(R.id.ll_task)
    RelativeLayout llTask;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_my_dingdan)
    LinearLayout llMyDingdan;
    @BindView(R.id.tv_jifen_count)
    TextView tvJifenCount;
    @BindView(R.id.ll_my_shop)
    LinearLayout llMyShop;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_proprietary)
    LinearLayout llProprietary;
    @BindView(R.id.ll_private)
    LinearLayout llPrivate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gone_view)
    View goneView;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.rc_head)
    RCRelativeLayout rcHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.ll_renzheng)
    LinearLayout llRenzheng;
    @BindView(R.id.ll_training)
    LinearLayout llTraining;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_swap)
    LinearLayout llSwap;
    @BindView(R.id.new_task)
    RCRelativeLayout newTask;
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;


    /**
     * Supplies the user id sent with every request and the flags that show or hide the shop and
     * private rows; the user info callbacks also store the head image URL here.
     */
    MyPreference pref = MyPreference.getInstance(getActivity());

    /**
     * Created in initView and registered in addFilter; the same instance must reach
     * unregisterReceiver in onDestroyView.
     */
    private MeFragment.MyBroadCastReceiver receiver;

    /**
     * Created and registered in initView; shair sends through it, so a share can only work after
     * initView has run.
     */
    private IWXAPI api;
    private String app_id = "YOUR_WECHAT_APP_ID";

    /**
     * Passed to the requests from initData and sign so those show a loading view; refreshData and
     * initMsg post without it.
     */
    private Loading mLoading;

    /**
     * The order is required: views must be bound before initView touches llPrivate and llMyShop,
     * and initView must create mLoading and the receiver before initData uses one and addFilter
     * registers the other.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myself, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        initMsg();
        addFilter();
        return rootView;
    }

    public void initView() {
        // The private row appears only when the preference flag is true; otherwise it takes no
        // layout space.
        llPrivate.setVisibility(pref.getIsShowProprietary() ? View.VISIBLE : View.GONE);
        //创建IWXAPI
        api = WXAPIFactory.createWXAPI(getActivity(), app_id, true);
        // 将AppId注册到微信
        api.registerApp(app_id);
        // Built here rather than at field initialisation; addFilter registers this exact object.
        receiver = new MeFragment.MyBroadCastReceiver();
        mLoading = new Loading(getActivity());

        // The broadcast receiver repeats this check on a refresh, so the shop row follows later
        // changes to the flag.
        llMyShop.setVisibility(pref.getIsShop() ? View.VISIBLE : View.GONE);
    }

    /**
     * 个人中心数据
     */
    public void initData() {
        // Requests the current user's profile with the loading view; UserInfoCallback fills the
        // avatar, points and name. SignCallback calls this again after a sign-in so the points
        // count is reloaded.
        OkHttpUtils.post(mLoading, Config.USER, "para", HttpSend.getUserInfo(pref.getUserId())
                , new UserInfoCallback(this));
    }

    /**
     * 刷新个人中心数据
     */
    public void refreshData() {
        // Same request as initData but without a loading view, used by the broadcast receiver; its
        // callback skips the UI update if the fragment has lost its activity.
        OkHttpUtils.post(Config.USER, "para", HttpSend.getUserInfo(pref.getUserId())
                , new RefreshUserInfoCallback(this));
    }

    /**
     * 消息
     */
    public void initMsg() {
        // Asks the server whether the user has new messages; MessageStatusCallback handles the
        // reply. Runs on creation and on both refresh broadcasts.
        String param = HttpSend.isexistNewMsg(pref.getUserId());
        OkHttpUtils.post(Config.MESSAGE, "para", param, new MessageStatusCallback(this));
    }

    /**
     * 签到
     */
    public void sign() {
        // Sends the sign-in request with the loading view; SignCallback shows the server's message
        // and then reloads the profile.
        String param = HttpSend.sign(pref.getUserId());
        OkHttpUtils.post(mLoading, Config.USER, "para", param, new SignCallback(this));
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_message, R.id.ll_lianxi, R.id.ll_edit_user, R.id.ll_checkin, R.id.ll_invite, R.id.ll_jifen_rule,
            R.id.ll_categray_log, R.id.ll_task, R.id.ll_my_collect, R.id.ll_my_address, R.id.ll_my_dingdan, R.id.ll_my_shop,
            R.id.ll_set, R.id.ll_proprietary, R.id.ll_apply, R.id.ll_renzheng, R.id.ll_shair, R.id.ll_training, R.id.ll_health,
            R.id.ll_flow, R.id.ll_add, R.id.ll_swap})
    public void onViewClicked(View view) {
        // Only ids listed in the @OnClick annotation reach this switch; each case handles one of
        // them, and an id with no case does nothing.
        switch (view.getId()) {
            case R.id.btn_message://消息
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                break;
            case R.id.ll_add://我要加入
                // The join popup offers five choices, each opening a different activity;
                // requireContext throws if the fragment is not attached when the row is tapped.
                new XPopup.Builder(getActivity()).asCustom(new ServicePop(requireContext(), new ServicePop.PopCallBack() {
                    @Override
                    public void planting() {
                        //种植
                        Intent intent = new Intent(getActivity(), PlantingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void breeding() {
                        //养殖
                        Intent intent = new Intent(getActivity(), BreedingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void farming() {
                        //农机
                        Intent intent = new Intent(getActivity(), MachineActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void other() {
                        //其他
                        Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void fhbzc() {
                        Intent intent = new Intent(getActivity(), AssetsActivity.class);
                        startActivity(intent);
                    }
                })).show();
                break;
            case R.id.ll_shair://分享
                // Both share choices decode the app logo on a worker thread, compress it to bytes
                // for the thumbnail, and pass those bytes back through a Handler to shair.
                new XPopup.Builder(getActivity()).asCustom(new MeSharePop(getActivity(), new MeSharePop.PopCallBack() {
                    @Override
                    public void wx() {
                        //微信
                        Handler handler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                byte[] thumb_byte = (byte[]) msg.obj;
                                // friend selects a chat-session share in shair.
                                shair(thumb_byte, friend);
                                return true;
                            }
                        });
                        new Thread() {
                            @Override
                            public void run() {
                                // Decoding and compressing run off the calling thread so the popup
                                // is not held up.
                                Bitmap thumb_bmp = BitmapFactory.decodeResource(MeFragment.this.getResources(), R.mipmap.logo_64);
                                byte[] thumb_byte = MyUtils.compressImage(thumb_bmp);
                                // The bitmap is recycled once compressed because only the byte
                                // array is sent on; the null check covers a decode that returned
                                // nothing.
                                if (thumb_bmp != null) {
                                    thumb_bmp.recycle();
                                }
                                Message message = new Message();
                                // The message carries the thumbnail bytes as its obj, which
                                // handleMessage casts back to byte[].
                                message.obj = thumb_byte;
                                handler.sendMessage(message);

                            }
                        }.start();
                    }

                    @Override
                    public void circle() {
                        //朋友圈
                        Handler handler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                byte[] thumb_byte = (byte[]) msg.obj;
                                // circle selects a timeline share in shair.
                                shair(thumb_byte, circle);
                                return true;
                            }
                        });
                        new Thread() {
                            @Override
                            public void run() {
                                Bitmap thumb_bmp = BitmapFactory.decodeResource(MeFragment.this.getResources(), R.mipmap.logo_64);
                                byte[] thumb_byte = MyUtils.compressImage(thumb_bmp);
                                if (thumb_bmp != null) {
                                    thumb_bmp.recycle();
                                }
                                Message message = new Message();
                                message.obj = thumb_byte;
                                handler.sendMessage(message);

                            }
                        }.start();

                    }
                })).show();
                break;
            case R.id.ll_categray_log://积分记录
                startActivity(new Intent(getActivity(), IntegralLogActivity.class));
                break;
            case R.id.ll_lianxi://联系客服
                // Dials the customer-service number through MyUtils.callPhone.
                MyUtils.callPhone(getActivity(), "040000000000");
                break;
            case R.id.ll_edit_user://修改资料
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.ll_checkin://签到
                sign();
                break;
            case R.id.ll_invite://邀请用户
                startActivity(new Intent(getActivity(), InviteUserActivity.class));
                break;
            case R.id.ll_jifen_rule://积分规则
                // The points-rules page opens in ArticleWebActivity, which receives the URL, title
                // and the flag and type extras as strings.
                Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                intent.putExtra("url", "http://web.appserver.example/Public/rule");
                intent.putExtra("title", "积分规则");
                intent.putExtra("flag", "0");
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.ll_task://任务
                startActivity(new Intent(getActivity(), RecTaskListActivity.class));
                break;
            case R.id.ll_my_collect://我的收藏
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.ll_my_address://我的地址
                // AddressListActivity is opened with the type extra set to "myself".
                Intent it = new Intent(getActivity(), AddressListActivity.class);
                it.putExtra("type", "myself");
                startActivity(it);
                break;
            case R.id.ll_my_dingdan://我的订单
                Intent itOrder = new Intent(getActivity(), OrderActivity.class);
                // OrderActivity receives the type extra as the string "10".
                itOrder.putExtra("type", "10");
                startActivity(itOrder);
                break;
            case R.id.ll_my_shop://我的店铺
                startActivity(new Intent(getActivity(), MyShopActivity.class));
                break;
            case R.id.ll_set://设置
                startActivity(new Intent(getActivity(), SetingActivity.class));
                break;
            case R.id.ll_proprietary://切换身份
                startActivity(new Intent(getActivity(), SwitchIdActivity.class));
                break;
            case R.id.ll_apply://申请
                startActivity(new Intent(getActivity(), ApplyActivity.class));
                break;
            case R.id.ll_renzheng://认证
                startActivity(new Intent(getActivity(), CertificationActivity.class));
                break;
            case R.id.ll_health://健康统计
                Intent itHealth = new Intent(getActivity(), ArticleWebActivity.class);
                // The current user id is appended as the last path segment of the health
                // statistics URL.
                itHealth.putExtra("url", "http://web.appserver.example/Health/stat/uid/" + pref.getUserId());
                itHealth.putExtra("title", "健康统计");
                itHealth.putExtra("flag", "0");
                itHealth.putExtra("type", "0");
                startActivity(itHealth);
                break;
            case R.id.ll_training://培训报名
                Intent itTraining = new Intent(getActivity(), ArticleWebActivity.class);
                // The current user id is appended as the last path segment of the training sign-up
                // URL.
                itTraining.putExtra("url", "http://web.appserver.example/Online/sign_up/user_id/" + pref.getUserId());
                itTraining.putExtra("title", "培训报名");
                itTraining.putExtra("flag", "0");
                itTraining.putExtra("type", "0");
                startActivity(itTraining);
                break;
            case R.id.ll_flow://农服流程
                startActivity(new Intent(getActivity(), MyFlowActivity.class));
                break;
            case R.id.ll_swap:
                startActivity(new Intent(getActivity(), MySwapActivity.class));
                break;


        }
    }

    /**
     * 分享
     */
    private static final int friend = 1;
    private static final int circle = 2;

    /**
     * @param thumb_byte 缩略图
     * @param i          分享到哪里
     */
    public void shair(byte[] thumb_byte, int i) {

        // Records the share type in the ShairType singleton before the request goes out.
        ShairType.getInstance().setType("SHAIR_APP");
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared item is a web page link with a fixed title, description and the thumbnail
        // bytes built by the caller.
        webpage.webpageUrl = "http://www.appserver.example/app/down/tip.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "易村";
        msg.description = "三农信息综合服务，治理精细数据可视，助力乡村振兴。";
        //设置缩略图
        msg.thumbData = thumb_byte;

        //构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string; two
        // requests within the same millisecond would get the same one.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Worked case: i = 1 gives WXSceneSession, while i = 2 or any other value gives
        // WXSceneTimeline.
        req.scene = (i == friend) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Listens for two actions on the same receiver; it must run after initView has created that
     * receiver.
     */
    public void addFilter() {
        IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_MYSELF");
        filter.addAction("FENGRUINONGREFRESH_TASK");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each created view registers the receiver
        // once and releases it when the view is destroyed.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * On FENGRUINONGREFRESH_MYSELF it re-reads the shop flag, reloads the profile without a
     * loading view and rechecks messages; on FENGRUINONGREFRESH_TASK it only rechecks messages.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGREFRESH_MYSELF")) {
                llMyShop.setVisibility(pref.getIsShop() ? View.VISIBLE : View.GONE);
                refreshData();
                initMsg();
            } else if (intent.getAction().equals("FENGRUINONGREFRESH_TASK")) {
                initMsg();
            }
        }

    }
}
