/*
 * Shows the work page: a banner and a grouped list of service modules loaded from the government
 * index request, plus a search entry. onCreateView inflates and binds once, then initView wires
 * the list and EventBus, and initData fetches the index, fills the shared beans list and builds
 * the banner. Tapping a module checks login and certification state before routing by the child's
 * type. A REFRESH_WORK event, which ServiceCounterInfoActivity posts when the user leaves it,
 * reloads the modules through refresh without touching the banner.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ServiceCounterGroupAdapter;
import com.teldera.FengRuiNong.beans.GovernmentIndexBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.ui.school.ArticleSelectActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.SimpleImageBanner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工作
 */

public class ServiceCounterFragment extends BaseFragment {


    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    Unbinder unbinder;
    @BindView(R.id.root)
    NestedScrollView root;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    private View rootView;

    /**
     * Backing list shared with the adapter and read by the click callback; it is cleared and
     * refilled in place, so both keep seeing the same list object.
     */
    private List<GovernmentIndexBean.DataBean.ModuleListBean> beans = new ArrayList<>();
    private ServiceCounterGroupAdapter adapter;
    /**
     * Last successfully parsed index response; initBanner reads its banner list, so it must be set
     * before initBanner runs.
     */
    private GovernmentIndexBean bean;

    public ServiceCounterFragment() {

    }

    public static ServiceCounterFragment newInstance() {
        return new ServiceCounterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept for the life of the instance; on a later call it is returned as is, so
        // inflation, binding, EventBus registration and the first load are not repeated.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_work, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        // Registered here and unregistered in onDestroy rather than onDestroyView, matching the
        // cached rootView, which is kept across view re-creation.
        EventBus.getDefault().register(this);
        rvWork.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWork.setNestedScrollingEnabled(false);
        // The callback gets a group and a child position and looks the child up in beans. A
        // logged-out user is sent to login; a logged-in user is routed only when the certification
        // status equals CERTIFICATION_OK, and any other status gets one of three toasts.
        adapter = new ServiceCounterGroupAdapter(getActivity(), R.layout.item_work_group, beans, (groupPosition, childPosition) -> {
            GovernmentIndexBean.DataBean.ModuleListBean.ChildrenBean childrenBean = beans.get(groupPosition).getChildren().get(childPosition);
            FragmentActivity activity = getActivity();
            if (pref.getIsLog()) {
                String status = pref.getRenzhengStatus();
                if (status.equals(StaticData.CERTIFICATION_AUDIT)) {
                    ToastUtils.showToast(activity, getString(R.string.you_submitted_reviewed_please_wait));
                } else if (status.equals(StaticData.CERTIFICATION_REFUSED)) {
                    ToastUtils.showToast(activity, getString(R.string.you_submitted_rejected_Please_resubmit));
                } else if (status.equals(StaticData.CERTIFICATION_OK)) {
                    // Routes on the child's type string. Types 1 and 9 share
                    // PetitionAndDemandsActivity and differ only in the type extra, 0 or 1; 6 and
                    // 7 pass the child id; any unlisted type, for example 10, falls to
                    // goServiceCounter with the child's id and name.
                    switch (childrenBean.getType()) {
                        case "1":
                            PageUtils.goPage(activity, "type", "0", PetitionAndDemandsActivity.class);
                            break;
                        case "9":
                            PageUtils.goPage(activity, "type", "1", PetitionAndDemandsActivity.class);
                            break;
                        case "2":
                            Intent intent = new Intent(activity, ContactsRecordActivity.class);
                            // The page URL is the child's link with the user id appended as a path
                            // segment: a link of a/list and user id 42 give a/list/42. The module
                            // name serves as both title and share title.
                            intent.putExtra("url", childrenBean.getLink_url() + "/" + pref.getUserId());
                            intent.putExtra("title", childrenBean.getModule_name());
                            intent.putExtra("img", "");
                            intent.putExtra("describe", getString(R.string.share_des));
                            intent.putExtra("shairTitle", childrenBean.getModule_name());
                            intent.putExtra("shareUrl", "http://www.appsite.example/app/down/tip.html");
                            startActivity(intent);
                            break;
                        case "3":
                            PageUtils.goYiCunArticleList(activity, childrenBean.getId(), childrenBean.getModule_name());
                            break;
                        case "4":
                            PageUtils.goPage(activity, PartyBranchActivity.class);
                            break;
                        case "5":
                            PageUtils.goPage(activity, VillageCommitteeActivity.class);
                            break;
                        case "6":
                            PageUtils.goPage(activity, "id", childrenBean.getId(), PovertyTeamActivity.class);
                            break;
                        case "7":
                            PageUtils.goPage(activity, "id", childrenBean.getId(), PovertyTargetActivity.class);
                            break;
                        case "8":
                            PageUtils.goPage(activity, SecretaryEmailActivity.class);
                            break;
                        default:
                            PageUtils.goServiceCounter(activity, childrenBean.getId(), childrenBean.getModule_name());
                            break;
                    }


                } else {
                    ToastUtils.showToast(activity, getString(R.string.you_not_certified_please_do_first));
                }
            } else {
                PageUtils.goLog(activity);
            }

        });

        rvWork.setAdapter(adapter);

    }

    public void initData() {
        // Loading variant of the index request. The response is parsed on the callback's thread
        // and only the UI work moves to the main thread; a failed response leaves the list and
        // banner unchanged and does not make root visible.
        OkHttpNewUtils.post(loading, NewConfig.GOVERNMENT_INDEX, HttpSend.getYiCunMain(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            // The response is dropped if the fragment is no longer attached when it arrives.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    beans.clear();
                    bean = gson.fromJson(object, GovernmentIndexBean.class);
                    // getModule_list must not be null here, since addAll needs a collection.
                    beans.addAll(bean.getData().getModule_list());
                    adapter.setNewData(beans);
                    initBanner();
                    // root is made visible only after a successful load in this method; refresh
                    // never touches it.
                    root.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    public void initBanner() {
        // A null or empty banner list leaves the banner untouched. Each image path goes through
        // DataUtils.getImagetUrl with an empty title, and the click listener does nothing.
        if (bean.getData().getBanner_list() != null && bean.getData().getBanner_list().size() > 0) {
            List<BannerItem> items = new ArrayList<>();
            for (String s : bean.getData().getBanner_list()) {
                BannerItem item = new BannerItem();
                item.setImgUrl(DataUtils.getImagetUrl(s));
                item.setTitle("");
                items.add(item);
            }
            banner.setSource(items).setOnItemClickListener((view, item, position) -> {
            }).setIsOnePageLoop(false).startScroll();
        }
    }

    /**
     * Same request as initData but with no loading argument, and it rebuilds only the module list:
     * the banner and root visibility keep their state from the first load.
     */
    public void refresh() {
        OkHttpNewUtils.post(NewConfig.GOVERNMENT_INDEX, HttpSend.getYiCunMain(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    beans.clear();
                    bean = gson.fromJson(object, GovernmentIndexBean.class);
                    beans.addAll(bean.getData().getModule_list());
                    adapter.setNewData(beans);
                }
            });
        });
    }


    /**
     * Only REFRESH_WORK is acted on; other event types are ignored.
     */
    @Subscribe
    public void onEvent(MyEvent myEvent) {
        switch (myEvent.getType()) {
            case MyEvent.REFRESH_WORK:
                refresh();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The search bar opens ArticleSelectActivity with an empty cateId extra.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        PageUtils.goPage(getActivity(), "cateId", "", ArticleSelectActivity.class);
    }
}
