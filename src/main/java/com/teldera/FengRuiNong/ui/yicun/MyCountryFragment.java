/*
 * Shows a village profile and a list of work-implementation items on two tabs switched by a
 * TabControlView. onCreateView builds the view once, binds it, and sets up the tabs and list in
 * initView. It then calls getVillage, whose reply fills the house, member, area and description
 * texts and the image banner. Once that reply has been handled on the UI thread, getWorkList is
 * chained to fill the list. The field beans is shared by the adapter and its click callbacks, and
 * an EventBus subscription reloads the list on a refresh event until onDestroy.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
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
import com.teldera.FengRuiNong.adapter.WorkImlementAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.MyVillageBean;
import com.teldera.FengRuiNong.beans.WorkImplementListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.view.SimpleImageBanner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.tabbar.TabControlView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的村：村落简介与工作评价
 * */
public class MyCountryFragment extends BaseFragment {
    @BindView(R.id.tv_hu)
    TextView tvHu;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    private View rootView;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    private MyVillageBean.DataBean bean;
    //工作实施与评价相关
    private List<WorkImplementListBean.DataBean> beans = new ArrayList<>();
    private WorkImlementAdapter adapter;

    @BindView(R.id.tcv_select)
    TabControlView tcvSelect;
    @BindView(R.id.ll_village)
    LinearLayout llVillage;
    @BindView(R.id.ll_work)
    LinearLayout llWork;


    public MyCountryFragment() {
    }

    public static MyCountryFragment newInstance() {
        return new MyCountryFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view already built for this instance is returned as is, so binding, initView and the
        // village request run only on the first call; this also keeps EventBus registration to one
        // per instance, which EventBus would otherwise reject as a duplicate.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_my_county, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        getVillage();
        return rootView;
    }

    public void initView() {
        // Titles and keys pair by index; the listener compares only against "1", so any other key
        // shows the work panel and hides the village panel.
        String[] title = {"村落简介", "工作评价"};
        String[] key = {"1", "2"};

        // Errors from setting up the tab control are printed and swallowed, so EventBus
        // registration and the list setup below still run.
        try {
            tcvSelect.setItems(title, key);
            tcvSelect.setOnTabSelectionChangedListener(new TabControlView.OnTabSelectionChangedListener() {
                @Override
                public void newSelection(String lastKey, String newKey) {
                    if (newKey.equals("1")) {
                        llVillage.setVisibility(View.VISIBLE);
                        llWork.setVisibility(View.GONE);
                    } else {
                        llVillage.setVisibility(View.GONE);
                        llWork.setVisibility(View.VISIBLE);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().register(this);
        rvItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The callbacks index beans with the clicked position, so that list must stay in step with
        // the adapter's data; both open the same detail page with the item id and "4", differing
        // only in the last argument, "1" or "2".
        adapter = new WorkImlementAdapter(R.layout.item_work_implement, "4", beans, new WorkImlementAdapter.CallBack() {
            @Override
            public void onInfo(int position) {
                PageUtils.goWorkImplementInfo(requireContext(), beans.get(position).getId(), "4", "1");
            }

            @Override
            public void onEvaluate(int position) {
                PageUtils.goWorkImplementInfo(requireContext(), beans.get(position).getId(), "4", "2");
            }
        });
        rvItem.setAdapter(adapter);
        // With nested scrolling and focus turned off, the list neither handles nested scroll
        // gestures itself nor takes focus.
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setFocusable(false);
    }

    public void getVillage() {
        // The reply is parsed before the activity check, and all view updates are then posted
        // through runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.VILLAGE_INTRODUCE, HttpSend.getVillageInfo(pref.getUserId()), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            // A reply that arrives after the fragment has left its activity is dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // On a failed reply the text views and banner keep whatever they showed before.
                if (MyUtils.isSuccess(object)) {
                    MyVillageBean villageBean = gson.fromJson(object, MyVillageBean.class);
                    bean = villageBean.getData();
                    tvHu.setText(bean.getHouse());
                    tvMembers.setText(bean.getPeople());
                    tvArea.setText(bean.getArea());
                    tvContent.setText(bean.getDescription());
                    // initBanner is reached only with a non-null image list; it checks for an
                    // empty list itself.
                    if (bean.getImages() != null) {
                        initBanner();
                    }
                }
                // Sent whether or not the village reply succeeded, so the work list always loads
                // after it on this path.
                getWorkList();
            });
        });
    }

    public void getWorkList() {
        // Requests the list for the user id with "9" and replaces the whole list on success.
        OkHttpNewUtils.post(loading, NewConfig.CROWD_WORK_LIST, HttpSend.geOthertEvaluationWorkImplement(pref.getUserId(), "9"), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    // This local bean hides the village field of the same name, which initBanner
                    // reads; the string response is parsed again here rather than object.
                    WorkImplementListBean bean = gson.fromJson(response, WorkImplementListBean.class);
                    // Clearing and refilling keeps the same list object that the click callbacks
                    // read from.
                    beans.clear();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    rvItem.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                } else {
                    rvItem.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * 初始化banner
     */
    public void initBanner() {
        // Each image URL becomes one BannerItem with an empty title; for example, three URLs give
        // three banner pages. The click listener does nothing.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            List<BannerItem> list = new ArrayList<>();
            for (String img : bean.getImages()) {
                BannerItem item = new BannerItem();
                item.setImgUrl(img);
                item.setTitle("");
                list.add(item);
            }
            banner.setSource(list).setOnItemClickListener((view, bannerItem, position) -> {
            }).setIsOnePageLoop(false).startScroll();
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == MyEvent.REFRESH_WORK_IMPLEMENT) {
            getWorkList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which runs once per instance because the view
        // is cached.
        EventBus.getDefault().unregister(this);
    }
}
