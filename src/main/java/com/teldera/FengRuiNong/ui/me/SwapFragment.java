/*
 * Shows a paged, pull-to-refresh list of circle posts and handles likes, comments, reports and
 * deletion on them. onCreateView inflates the layout once, binds the views, reads the id and uid
 * arguments and calls lazyLoad. initView registers for EventBus and wires the adapter callbacks
 * and the refresh listeners. Request callbacks go through OkHttpNewUtils.post, are dropped once
 * the fragment has no activity, and change the shared beans list only inside runOnUiThread.
 * initData appends each successful page and keeps its pid for the next request; a page the server
 * does not mark successful sets noMore, so later load-more gestures only show a toast.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ForHelpMeAdapter;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.chat.FriendInfoActivity;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SwapFragment extends LazyLoadFragment {
    /**
     * Compared with each post's flag in onInfo: "1" opens the expert profile, and any other value
     * opens the friend profile.
     */
    public static final String FLAG_EXPERT = "1";
    public static final String FLAG_USER = "0";
    /**
     * Values of a post's issupport field; like switches a post between them.
     */
    public static final String SUPPORTED = "1";
    public static final String UN_SUPPORT = "0";

    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Set as soon as any list response arrives, so lazyLoad fetches at most once; later loads come
     * only from refresh, load-more or events.
     */
    private boolean mHasLoadedOnce;
    /**
     * True once the views are bound in onCreateView; lazyLoad does nothing before that.
     */
    private boolean isPrepared;
    private View rootView;
    private String id;
    private String uid;
    private List<CircleBean.DataBean> beans = new ArrayList<>();
    private ForHelpMeAdapter adapter;
    /**
     * Set when a list response is not successful and cleared on every refresh; while it is true,
     * load-more only shows a toast.
     */
    private boolean noMore;

    public SwapFragment() {
    }

    /**
     * Stores uid and id both in fields and in the arguments bundle; onCreateView rereads the
     * bundle, so the values survive when the system recreates the fragment without calling this
     * method.
     */
    public static SwapFragment newInstance(String uid, String id) {
        SwapFragment fragment = new SwapFragment();
        fragment.id = id;
        fragment.uid = uid;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is requested again the same tree is
        // returned without binding, registering for EventBus or loading a second time.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_swap, null);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id");
            uid = args.getString("uid");
        }
        isPrepared = true;
        initView();
        // Loads now only if the fragment is already visible; see lazyLoad.
        lazyLoad();
        return rootView;
    }

    public void initView() {
        EventBus.getDefault().register(this);

        ViewUtils.setRefreshLayout(requireContext(), refreshLayout);

        progress.setFocusable(true);
        progress.setFocusableInTouchMode(true);
        progress.requestFocus();

        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each callback receives an adapter position and indexes beans directly, so beans must be
        // the same list the adapter shows.
        adapter = new ForHelpMeAdapter(requireContext(), getActivity(), R.layout.item_circle_list, beans, new ForHelpMeAdapter.CallBack() {
            @Override
            public void onLike(int index) {
                like(index);
            }

            @Override
            public void onComment(int index) {
                PageUtils.goCStoryComment(getActivity(), beans.get(index).getId(), index, beans.get(index).getComment_num());
            }

            @Override
            public void onReport(int index, boolean isDelete) {
                report(index, isDelete);
            }

            @Override
            public void onInfo(int index) {
                if (beans.get(index).getFlag().equals(FLAG_EXPERT)) {
                    PageUtils.goPage(getActivity(), "id", beans.get(index).getUser_id(), ExpertInfoActivity.class);
                } else {
                    PageUtils.goPage(getActivity(), "id", beans.get(index).getUser_id(), FriendInfoActivity.class);
                }
            }

            @Override
            public void setShow(int index, boolean show) {
                beans.get(index).setShow(show);
                // When a post is collapsed, the list scrolls so that post is in view.
                if (!show) rvCircle.smoothScrollToPosition(index);
            }

            @Override
            public void setIsGetLine(int index) {
                beans.get(index).setGetLine(true);
            }

            @Override
            public void setIsMore(int index, boolean isMore) {
                beans.get(index).setMore(isMore);
            }

            @Override
            public void onPlayVideo(int index) {
            }
        });
        rvCircle.setAdapter(adapter);
        // Pull-up fetches the next page unless the last response failed; in that case it shows a
        // no-data toast and ends the load-more animation after 200 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(getActivity(), getString(R.string.no_data));
                refreshLayout.finishLoadMore(200);
            }
        });
        // Pull-down starts over: the list is emptied and shown empty at once, noMore is cleared
        // and reSetLoad runs before the first page is requested again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            reSetLoad();
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        //准备就绪  加载目标视图  满足这3个条件才能加载数据
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initData();
        }
    }

    public void initData() {
        // pid comes from the last successful response and is sent back with the next call.
        OkHttpNewUtils.post(loading, NewConfig.GET_STORY_LIST, HttpSend.getStory(pref.getUserId(), uid, pid, id, "0", "0", "0"), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // The fragment is marked loaded and both refresh animations are stopped as soon as
                // any response arrives, whether it is successful or not.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject get = (JsonObject) JsonParser.parseString(json);
                Activity activity = getActivity();
                // A response that arrives after the fragment has left its activity is dropped.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(get)) {
                        CircleBean bean = gson.fromJson(get, CircleBean.class);
                        pid = bean.getPid();
                        // Appends rather than replaces, and the refresh paths clear beans first;
                        // for example, two pages of 10 leave 20 items.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        // A non-successful response is treated as the end of the list. The empty
                        // state appears only when nothing has been loaded, so an error on a later
                        // page keeps the posts already shown.
                        noMore = true;
                        if (beans.size() == 0)
                            ViewUtils.showEmpty(requireContext(), progress, skipIds);
                    }
                });
            }
        });
    }

    public void like(int index) {
        OkHttpNewUtils.post(loading, NewConfig.SET_SUPPORT, HttpSend.storySupport(pref.getUserId(), beans.get(index).getId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject get = (JsonObject) JsonParser.parseString(json);
                    if (MyUtils.isSuccess(get)) {
                        // support_num must be a decimal string, since parseInt throws on anything
                        // else. For example, "5" with issupport "0" becomes "6" and "1", while "5"
                        // with any other issupport becomes "4" and "0".
                        int number = Integer.parseInt(beans.get(index).getSupport_num());
                        if (beans.get(index).getIssupport().equals(UN_SUPPORT)) {
                            beans.get(index).setSupport_num(String.valueOf(number + 1));
                            beans.get(index).setIssupport(SUPPORTED);
                        } else {
                            beans.get(index).setSupport_num(String.valueOf(number - 1));
                            beans.get(index).setIssupport(UN_SUPPORT);
                        }
                        adapter.setNewData(beans);
                    } else {
                        // On failure the server's msg is shown and the counters stay unchanged.
                        MsgBean bean = gson.fromJson(get, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }
        });
    }

    public void deleteCircle(int index) {
        OkHttpNewUtils.post(loading, NewConfig.DEL_STORY, HttpSend.delStory(pref.getUserId(), beans.get(index).getId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject get = (JsonObject) JsonParser.parseString(json);
                    if (MyUtils.isSuccess(get)) {
                        // The post leaves the list only after the server confirms; the server
                        // message is shown in either case.
                        beans.remove(index);
                        adapter.setCircleNewData(beans);
                    }
                    ViewUtils.showMsg(get, getActivity());
                });
            }
        });
    }

    public void report(int index, boolean isDelete) {
        //是用户本人 则删除该动态
        if (isDelete) {
            deleteCircle(index);
        } else {
            ViewUtils.showPiker(getActivity(), getString(R.string.report), 0, DataUtils.getReportType(), new ViewUtils.PikerCallBack() {
                @Override
                public void onSelect(int which) {
                    // The picker was filled from getReportType as well, so which indexes the same
                    // array, and that entry is sent as the report type.
                    String[] reportTypes = DataUtils.getReportType();
                    OkHttpNewUtils.post(loading, NewConfig.INS_REFLECT, HttpSend.storyReport(pref.getUserId(), beans.get(index).getId(), reportTypes[which]), new OkHttpNewUtils.HttpCallBack() {
                        @Override
                        public void success(String json) {
                            Activity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(() -> ViewUtils.showMsg((JsonObject) JsonParser.parseString(json), getActivity()));
                        }
                    });
                }
            });
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            // Same reset as pull-to-refresh, triggered by a posted MyEvent.
            case MyEvent.REFRESH_CIRCLE_LIST:
                beans.clear();
                adapter.notifyDataSetChanged();
                noMore = false;
                reSetLoad();
                initData();
                break;
            case MyEvent.EVENT_REFRESH_CIRCLE_COMMENT:
                // index must be an Integer holding a current position in beans, and count must be
                // a String; other types fail the casts.
                Map<String, Object> datas = event.getDatas();
                int index = (int) datas.get("index");
                String count = (String) datas.get("count");
                beans.get(index).setComment_num(count);
                adapter.setCircleNewData(beans);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which runs once per instance because the root
        // view is cached.
        EventBus.getDefault().unregister(this);
    }

}
