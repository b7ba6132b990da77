/*
 * Shows the user's profile tab: it inflates its layout once, binds the views, requests the
 * user-centre data and fills a header plus a grouped menu list from the response. Tapping a menu
 * item hands the item's integer flag to doClick, which opens a screen or starts an action such as
 * signing in. meItemBeans is the one list shared with MeAdapter; every refresh clears and refills
 * it in place on the UI thread. Refreshes come from the first view creation, a completed sign-in,
 * or an EventBus REFRESH_ME event.
 */
package com.teldera.FengRuiNong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MeAdapter;
import com.teldera.FengRuiNong.beans.MeBean;
import com.teldera.FengRuiNong.beans.MeItemBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.me.ApplyActivity;
import com.teldera.FengRuiNong.ui.me.CertificationActivity;
import com.teldera.FengRuiNong.ui.me.ExtAssetsActivity;
import com.teldera.FengRuiNong.ui.me.ExtBreedingActivity;
import com.teldera.FengRuiNong.ui.me.ExtMachineActivity;
import com.teldera.FengRuiNong.ui.me.ExtOtherActivity;
import com.teldera.FengRuiNong.ui.me.ExtPlantingActivity;
import com.teldera.FengRuiNong.ui.me.IntegralRecordActivity;
import com.teldera.FengRuiNong.ui.me.InviteUserActivity;
import com.teldera.FengRuiNong.ui.me.MessageListActivity;
import com.teldera.FengRuiNong.ui.me.MyCollectActivity;
import com.teldera.FengRuiNong.ui.me.MyFlowActivity;
import com.teldera.FengRuiNong.ui.me.MyPublishCircleActivity;
import com.teldera.FengRuiNong.ui.me.MyRentListActivity;
import com.teldera.FengRuiNong.ui.me.MySwapActivity;
import com.teldera.FengRuiNong.ui.me.MyWorkMoreActivity;
import com.teldera.FengRuiNong.ui.me.SetingActivity;
import com.teldera.FengRuiNong.ui.me.SwitchIdActivity;
import com.teldera.FengRuiNong.ui.me.UserEditActivity;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.ui.yicun.BackLogActivity;
import com.teldera.FengRuiNong.ui.yicun.DiaryListActivity;
import com.teldera.FengRuiNong.ui.yicun.EmailsActivity;
import com.teldera.FengRuiNong.ui.yicun.EpidemicReportingActivity;
import com.teldera.FengRuiNong.ui.yicun.GridStatisticalActivity;
import com.teldera.FengRuiNong.ui.yicun.GridWorkActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpListActivity;
import com.teldera.FengRuiNong.ui.yicun.IntegralEvaluationActivity;
import com.teldera.FengRuiNong.ui.yicun.RegulatoryContactListActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageFormActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageListActivity;
import com.teldera.FengRuiNong.ui.yicun.VisitListActivity;
import com.teldera.FengRuiNong.ui.yicun.WorkImplementActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.ExtPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseFragment {

    /**
     * Cached so that later onCreateView calls return the same view instead of binding, registering
     * with EventBus and requesting data again.
     */
    private View rootView;
    /**
     * Returned by ButterKnife.bind; stored here.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The field name does not follow the layout id (tv_jifen_count), so search by id when changing
     * the layout.
     */
    @BindView(R.id.tv_jifen_count)
    TextView tvIntegralCount;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.btn_message)
    Button btnMessage;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips initView, which keeps the EventBus registration to a
        // single call matching the single unregister in onDestroy.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Runs after initView because the response handler writes into the adapter that initView
        // creates.
        getUserInfo();
        return rootView;
    }

    /**
     * bean holds the latest successful response data; meItemBeans is the same list instance handed
     * to MeAdapter, so it must only be changed on the UI thread.
     */
    private MeBean.DataBean bean;
    private List<MeItemBean> meItemBeans = new ArrayList<>();
    private MeAdapter adapter;

    public void initView() {
        ViewUtils.setGray(llRoot, pref, 4);
        // Paired with the unregister in onDestroy; registering the same subscriber twice would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        rvItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The callback passes the group index and the item index within that group. The list
        // is read at click time, so a click always sees the latest refresh.
        adapter = new MeAdapter(requireContext(), R.layout.item_me, meItemBeans, (group, item) -> {
            // The flag of the tapped item chooses the action in doClick, independent of the item's
            // position in the list.
            doClick(meItemBeans.get(group).getItem().get(item).getFlag());
        });
        rvItem.setAdapter(adapter);
    }

    /**
     * Posts the stored user id to GET_CENTER and, on a successful response, rebuilds the header
     * and the menu from it.
     */
    public void getUserInfo() {
        // The callback runs off the UI thread, so the views are touched only inside runOnUiThread.
        // A response that arrives after the fragment has left its activity is dropped.
        OkHttpNewUtils.post(NewConfig.GET_CENTER, HttpSend.getUserInfo(pref.getUserId()), s -> {
            // The response is parsed on the callback thread and cast to a JSON object; a body that
            // is not a JSON object throws here before any view is touched.
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            android.app.Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // If the request fails, the previous header and list stay exactly as they were, and
                // a fragment that has left its activity in the meantime is not filled.
                if (isAdded() && MyUtils.isSuccess(object)) {
                    // Clearing and refilling the same list, rather than assigning a new one, keeps
                    // the adapter and the click callback pointing at the current data.
                    meItemBeans.clear();
                    bean = gson.fromJson(object, MeBean.class).getData();
                    MyGlide.showImage(requireActivity(), bean.getUser_info().getHeadimg(), ivHead);
                    // The integral_text string is a format pattern; the server's integrate value
                    // fills its placeholder.
                    tvIntegralCount.setText(String.format(getString(R.string.integral_text), bean.getUser_info().getIntegrate()));
                    tvName.setText(bean.getUser_info().getNickname());
                    // Keeps the head image URL in preferences alongside the user id used for these
                    // requests.
                    pref.setHeadUrl(bean.getUser_info().getHeadimg());
                    // DataUtils turns the server's module data and module_status into the grouped
                    // MeItemBean list whose flags drive doClick.
                    meItemBeans.addAll(DataUtils.getMeItemBeans(requireActivity(), bean.getModule(), pref, bean.getModule_status()));
                    adapter.setNewData(meItemBeans);
                }
            });
        });
    }

    /**
     * Posts the sign-in request with the loading indicator, shows the server's message whatever
     * the outcome, then calls getUserInfo so the header and menu reflect the new state.
     */
    public void sign() {
        OkHttpNewUtils.post(loading, NewConfig.SIGN, HttpSend.sign(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            android.app.Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                ToastUtils.Toast(getActivity(), msgBean.getMsg());
                getUserInfo();
            });
        });
    }

    /**
     * Maps a menu item flag to its action. Most flags open an activity; 2 signs in, 8 opens a web
     * page, 9 shares the app and 10 places a call. A flag with no case, such as 5 or 27, does
     * nothing.
     */
    public void doClick(int flag) {
        switch (flag) {
            case 1:
                //个人信息
                PageUtils.goPage(requireActivity(), UserEditActivity.class);
                break;
            case 2:
                //签到
                sign();
                break;
            case 3:
                //申请
                PageUtils.goPage(requireContext(), ApplyActivity.class);
                break;
            case 4:
                //资质认证
                PageUtils.goPage(requireContext(), CertificationActivity.class);
                break;
            case 6:
                //积分记录
                PageUtils.goPage(requireActivity(), IntegralRecordActivity.class);
                break;
            case 7:
                //邀请好友
                PageUtils.goPage(requireActivity(), InviteUserActivity.class);
                break;
            case 8:
                //培训报名
                PageUtils.goWebArticle(requireActivity(),
                        "http://web.farm-app.example/Online/sign_up/user_id/" + pref.getUserId(),
                        getString(R.string.training_sign_up), "0");
                break;
            case 9:
                //分享应用
                ViewUtils.shareApp(requireActivity());
                break;
            case 10:
                //联系电话
                MyUtils.callPhone(requireActivity(), NewConfig.CONTACT);
                break;
            case 11:
                //设置
                PageUtils.goPage(requireContext(), SetingActivity.class);
                break;
            case 12:
                //切换身份
                PageUtils.goPage(requireContext(), SwitchIdActivity.class);
                break;
            case 13:
                //网格作业
                PageUtils.goPage(requireContext(), GridWorkActivity.class);
                break;
            case 14:
                //作业落实
                PageUtils.goPage(requireContext(), WorkImplementActivity.class);
                break;
            case 15:
                //诚信评价
                PageUtils.goPage(requireContext(), IntegralEvaluationActivity.class);
                break;
            case 16:
                //待办事项
                PageUtils.goPage(requireContext(), BackLogActivity.class);
                break;
            case 17:
                //村情表
                PageUtils.goPage(requireContext(), VillageFormActivity.class);
                break;
            case 18:
                //作业记录
                PageUtils.goPage(requireContext(), MyWorkMoreActivity.class);
                break;
            case 19:
                //我的收藏
                PageUtils.goPage(requireContext(), MyCollectActivity.class);
                break;
            case 20:
                //流转广场
                PageUtils.goPage(requireContext(), MyFlowActivity.class);
                break;
            case 21:
                //交换专区
                PageUtils.goPage(requireContext(), MySwapActivity.class);
                break;
            case 22:
                //租赁
                PageUtils.goPage(requireContext(), MyRentListActivity.class);
                break;
            case 23:
                //求助信箱
                PageUtils.goPage(requireContext(), HelpListActivity.class);
                break;
            case 24:
                //作业日志
                PageUtils.goPage(requireContext(), DiaryListActivity.class);
                break;
            case 25:
                //我的通知
                PageUtils.goPage(requireContext(), EmailsActivity.class);
                break;
            case 26:
                //回访管理
                PageUtils.goPage(requireContext(), VisitListActivity.class);
                break;
            case 28:
                //村码匹配
                PageUtils.goPage(requireContext(), VillageListActivity.class);
                break;
            case 29:
                //疫病上报
                PageUtils.goPage(requireContext(), EpidemicReportingActivity.class);
                break;
            case 30:
                //监管联系人
                PageUtils.goPage(requireContext(), RegulatoryContactListActivity.class);
                break;
            case 31:
                //网格统计
                PageUtils.goPage(requireContext(), GridStatisticalActivity.class);
                break;
            case 32:
                //我发布的圈子
                PageUtils.goPage(requireContext(), MyPublishCircleActivity.class);
                break;
        }
    }

    /**
     * btn_rule has no bound field; ButterKnife still attaches this handler to it by id, so a
     * missing id in the layout fails at bind time.
     */
    @OnClick({
            R.id.ll_add,
            R.id.ll_edit,
            R.id.btn_message,
            R.id.btn_rule,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit:
                PageUtils.goPage(requireActivity(), UserEditActivity.class);
                break;
            case R.id.btn_message:
                PageUtils.goPage(requireActivity(), MessageListActivity.class);
                break;
            case R.id.ll_add:
                // Opens a popup whose callback reports the chosen position; positions 0 to 4 each
                // open an extension form, and any other value is ignored.
                new XPopup.Builder(getActivity())
                        .asCustom(new ExtPop(requireContext(), position -> {
                            switch (position) {
                                case 0:
                                    //种植
                                    PageUtils.goPage(requireContext(), ExtPlantingActivity.class);
                                    break;
                                case 1:
                                    //养殖
                                    PageUtils.goPage(requireContext(), ExtBreedingActivity.class);
                                    break;
                                case 2:
                                    //社会化服务提供
                                    PageUtils.goPage(requireContext(), ExtMachineActivity.class);
                                    break;
                                case 3:
                                    //其他
                                    PageUtils.goPage(requireContext(), ExtOtherActivity.class);
                                    break;
                                case 4:
                                    //资产流转
                                    PageUtils.goPage(requireContext(), ExtAssetsActivity.class);
                                    break;
                            }
                        }))
                        .show();
                break;
            case R.id.btn_rule:
                // Opens the integral rule page from NewConfig.ruleUrl with the integral_rule
                // string as its title argument.
                PageUtils.goWebArticle(requireActivity(), NewConfig.ruleUrl,
                        getString(R.string.integral_rule), "0");
                break;
        }
    }

    /**
     * Called on the thread that posted the event. getUserInfo only starts a request and does its
     * view work inside runOnUiThread, so it can be called from here.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        // Events of every other type are ignored by this fragment.
        if (event.getType() == MyEvent.REFRESH_ME) {
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than when the view is destroyed, matching the cached
        // rootView that lives as long as the fragment.
        EventBus.getDefault().unregister(this);
    }
}
