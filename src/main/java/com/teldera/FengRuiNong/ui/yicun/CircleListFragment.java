/*
 * Shows a paged list of circle posts filtered by an area level, and handles like, comment, report,
 * delete and profile actions on each post. Pull-to-refresh, the level buttons and the list-refresh
 * event each clear beans and call initData. initData sends the user id, the pid from the previous
 * reply and the level in type, appends the returned posts to beans and hands beans to the adapter.
 * The adapter callbacks look posts up in the same beans list by position, so positions must match
 * the adapter's current rows. Like, delete and report send their own requests, then update beans
 * or show the server message on the UI thread, while EventBus events update a comment count or
 * trigger a reload.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.chat.FriendInfoActivity;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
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

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleListFragment extends BaseFragment {


    //是否点过赞
    public static final String SUPPORTED = "1";
    /**
     * These are the is_support strings; in like, any value other than UN_SUPPORT is treated as
     * supported and switched back to UN_SUPPORT.
     */
    public static final String UN_SUPPORT = "0";


    //范围
    public static final String LEVEL_ALL = "0";
    public static final String LEVEL_SHENG = "1";
    public static final String LEVEL_CITY = "2";
    public static final String LEVEL_QU = "3";
    public static final String LEVEL_XIANG = "4";
    public static final String LEVEL_CUN = "5";

    /**
     * Kept so the delayed runnable can pass the same layout manager to the gray styling.
     */
    private LinearLayoutManager manager;
    private View rootView;
    private CircleAdapter adapter;
    /**
     * One list shared with the adapter and every callback; each load appends to it, so any path
     * that starts over must clear it first.
     */
    private List<CircleBean.DataBean> beans = new ArrayList<>();
    private String type = LEVEL_ALL;//范围类型，0-全部，1-省范围，2-市范围，3-区范围，4-乡，5-村


    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.btn_all)
    FancyButton btnAll;
    @BindView(R.id.btn_cun)
    FancyButton btnCun;
    @BindView(R.id.btn_xiang)
    FancyButton btnXiang;
    @BindView(R.id.btn_qu)
    FancyButton btnQu;
    @BindView(R.id.btn_city)
    FancyButton btnCity;
    @BindView(R.id.btn_sheng)
    FancyButton btnSheng;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;

    /**
     * A main-thread handler used only to delay the gray styling after a load; its pending runnable
     * is removed in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The fragment may be detached by the time the 200 ms delay ends, in which case
            // getContext is null and the styling is skipped.
            if (getContext() == null) {
                return;
            }
            ViewUtils.setYiCunGray(getContext(), rvCircle, manager, pref);
        }
    };

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the cached view when the fragment view is recreated, so binding, initView with
        // its EventBus registration, and the first load run only once per fragment instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_circle_list, null);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        initData(false);
        return rootView;
    }

    public void initView() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, which the cached rootView prevents.
        EventBus.getDefault().register(this);

        ViewUtils.setGray(llLevel, pref, 2);

        ViewUtils.setRefreshLayout(getActivity(), refreshLayout);

        manager = new LinearLayoutManager(getActivity());
        rvCircle.setLayoutManager(manager);
        // The adapter is given the same beans list, and each callback below looks up the post in
        // beans at the position the adapter reports.
        adapter = new CircleAdapter(getActivity(), getActivity(), false, R.layout.item_circle_list, beans, new CircleAdapter.CallBack() {

            @Override
            public void onLike(int position) {
                like(position);
            }

            @Override
            public void onComment(int position) {
                PageUtils.goCircleComment(getActivity(), beans.get(position).getId(), position, beans.get(position).getComment_num());
            }

            @Override
            public void onReport(int position, boolean showDelete) {
                report(position, showDelete);
            }

            @Override
            public void onInfo(int position) {
                PageUtils.goPage(getActivity(), "id", beans.get(position).getUser_id(), FriendInfoActivity.class);
            }

            @Override
            public void onPlayVideo(int position) {
                PageUtils.circleVideoPlay(getActivity(), beans.get(position).getVideo_url());
            }

            @Override
            public void setShow(int position, boolean isShow) {
                beans.get(position).setShow(isShow);
                // Collapsing a post scrolls the list so that post is brought back into view after
                // its content shrinks.
                if (!isShow) {
                    rvCircle.smoothScrollToPosition(position);
                }
            }

            @Override
            public void setIsGetLine(int position) {
                // Ignores calls made while beans is empty or with a negative position.
                if (beans.size() > 0 && position >= 0) {
                    beans.get(position).setGetLine(true);
                }
            }

            @Override
            public void setIsMore(int position, boolean isMore) {
                if (beans.size() > 0 && position >= 0) {
                    beans.get(position).setMore(isMore);
                }
            }
        });
        rvCircle.setAdapter(adapter);

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore is set to true once the server reports no more data.
            if (!noMore) {
                // Sends the same request as the first load, now carrying the pid saved from the
                // last reply, and appends the result.
                initData(false);
            } else {
                ToastUtils.showToast(getActivity(), getString(R.string.no_data));
                // No request is made here, so nothing else would end the load-more spinner; it is
                // finished after 200 ms.
                refreshLayout.finishLoadMore(200);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // initData appends to beans, so without this clear the reloaded posts would be added
            // after the old ones.
            beans.clear();
            reSetLoad();
            initData(false);
        });

    }


    /**
     * Called by the level buttons: the level must be stored in type before initData reads it for
     * the request, and passing true makes the reply scroll the list back to the top.
     */
    public void refreshData(String level) {
        this.type = level;
        beans.clear();
        reSetLoad();
        initData(true);
    }


    /**
     * 获取乡圈列表
     */
    public void initData(boolean isChange) {
        OkHttpNewUtils.post(loading, NewConfig.CIRCLE, HttpSend.getYiCunStory(pref.getUserId(), pid, type), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // Both indicators are ended before the activity check, so they stop even when the
                // fragment is detached and the reply is dropped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);

                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        CircleBean cBean = gson.fromJson(jsonObject, CircleBean.class);
                        // pid is replaced by the reply's value and goes out with the next
                        // load-more request.
                        pid = cBean.getPid();
                        beans.addAll(cBean.getData());
                        // A level change uses setCircleNewData and returns to the top; every other
                        // load uses setNewData and re-applies the gray styling 200 ms later
                        // through runnable.
                        if (isChange) {
                            adapter.setCircleNewData(beans);
                            rvCircle.smoothScrollToPosition(0);
                        } else {
                            adapter.setNewData(beans);
                            handler.postDelayed(runnable, 200);
                        }
                        // Only switches to the list when posts exist; a successful reply that
                        // leaves beans empty does not change the visibility.
                        if (beans.size() > 0) {
                            rvCircle.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success reply sets noMore to true, which means no more data. Later
                        // load-more then shows the no_data toast without a request. The empty view
                        // replaces the list only when nothing has been loaded at all.
                        noMore = true;
                        if (beans.size() == 0) {
                            rvCircle.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }


    /**
     * 点赞
     */
    public void like(int position) {
        // Unlike the other requests here, this one is sent without the loading argument.
        OkHttpNewUtils.post(NewConfig.SUPPORT, HttpSend.circleSupport(pref.getUserId(), beans.get(position).getId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
                    if (MyUtils.isSuccess(jsonObject)) {
                        // Mirrors the toggle locally: for example support_num "5" with is_support
                        // "0" becomes "6" and "1", while "5" with "1" becomes "4" and "0".
                        int number = Integer.parseInt(beans.get(position).getSupport_num());
                        if (beans.get(position).getIs_support().equals(UN_SUPPORT)) {
                            //点赞
                            number++;
                            beans.get(position).setSupport_num(String.valueOf(number));
                            beans.get(position).setIs_support(SUPPORTED);
                        } else {
                            number--;
                            beans.get(position).setSupport_num(String.valueOf(number));
                            beans.get(position).setIs_support(UN_SUPPORT);
                        }
                        // The whole list is handed back to the adapter so the changed count and
                        // like state are redrawn.
                        adapter.setCircleNewData(beans);
                    } else {
                        ViewUtils.showMsg(jsonObject, getActivity());
                    }
                });
            }
        });
    }

    /**
     * 删除
     */
    public void deleteCircle(int position) {
        // Uses the position captured when delete was chosen; the post at that index is removed
        // from beans only after a successful reply.
        OkHttpNewUtils.post(loading, NewConfig.DEL_CIRCLE, HttpSend.delCircle(pref.getUserId(), beans.get(position).getId()), json -> {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
                if (MyUtils.isSuccess(jsonObject)) {
                    beans.remove(position);
                    adapter.setCircleNewData(beans);
                }
                // The server message is shown for both success and failure.
                ViewUtils.showMsg(jsonObject, getActivity());
            });
        });
    }

    /**
     * 举报，或删除自己的动态
     *
     * @param position   列表位置
     * @param showDelete 为 true 时删除
     */
    public void report(int position, boolean showDelete) {
        if (showDelete) {
            deleteCircle(position);
        } else {
            // Opens a picker over the report types with index 0 preselected; the chosen index
            // selects the type text that is sent.
            ViewUtils.showPiker(getActivity(), getString(R.string.report), 0, DataUtils.getReportType(), new ViewUtils.PikerCallBack() {
                @Override
                public void onSelect(int index) {
                    // The same type list the picker showed is read again to turn the selected
                    // index into its text.
                    String[] arr = DataUtils.getReportType();
                    OkHttpNewUtils.post(loading, NewConfig.REPORT, HttpSend.circleReport(pref.getUserId(), beans.get(position).getId(), arr[index], "1"), new OkHttpNewUtils.HttpCallBack() {
                        @Override
                        public void success(String json) {
                            Activity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(() -> {
                                JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
                                // Only the server message is shown; the list itself is left
                                // unchanged after a report.
                                ViewUtils.showMsg(jsonObject, getActivity());
                            });
                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.btn_all, R.id.btn_cun, R.id.btn_xiang, R.id.btn_qu, R.id.btn_city, R.id.btn_sheng})
    public void onViewClicked(View view) {
        // Each button stores its level and highlights only itself; note that resetButton takes cun
        // before all, so btn_all passes true as the second flag.
        switch (view.getId()) {
            case R.id.btn_all:
                resetButton(LEVEL_ALL, false, true, false, false, false, false);
                break;
            case R.id.btn_cun:
                resetButton(LEVEL_CUN, true, false, false, false, false, false);
                break;
            case R.id.btn_xiang:
                resetButton(LEVEL_XIANG, false, false, true, false, false, false);
                break;
            case R.id.btn_qu:
                resetButton(LEVEL_QU, false, false, false, true, false, false);
                break;
            case R.id.btn_city:
                resetButton(LEVEL_CITY, false, false, false, false, true, false);
                break;
            case R.id.btn_sheng:
                resetButton(LEVEL_SHENG, false, false, false, false, false, true);
                break;
        }
    }

    /**
     * 重置范围按钮
     *
     * @param level 范围
     * @param cun   是否选中村
     * @param all   是否选中全部
     * @param xiang 是否选中乡
     * @param qu    是否选中区
     * @param city  是否选中市
     * @param sheng 是否选中省
     */
    public void resetButton(String level, boolean cun, boolean all, boolean xiang, boolean qu, boolean city, boolean sheng) {
        // The reload starts first, then all six buttons are repainted: the selected one gets
        // project_color with white text, the rest gray_bg2 with black text.
        refreshData(level);

        btnCun.setBackgroundColor(cun ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.gray_bg2));
        btnCun.setTextColor(cun ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));

        btnAll.setBackgroundColor(all ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.gray_bg2));
        btnAll.setTextColor(all ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));

        btnXiang.setBackgroundColor(xiang ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.gray_bg2));
        btnXiang.setTextColor(xiang ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));

        btnQu.setBackgroundColor(qu ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.gray_bg2));
        btnQu.setTextColor(qu ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));

        btnCity.setBackgroundColor(city ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.gray_bg2));
        btnCity.setTextColor(city ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));

        btnSheng.setBackgroundColor(sheng ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.gray_bg2));
        btnSheng.setTextColor(sheng ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
    }


    @Subscribe
    public void onEvent(MyEvent event) {
        // With no thread mode given, EventBus calls this on the thread that posted the event.
        switch (event.getType()) {
            case MyEvent.EVENT_REFRESH_CIRCLE_COMMENT:
                Map<String, Object> map = event.getDatas();
                // index is read as a list position, matching the position passed to
                // goCircleComment, and count is the new comment count as a String.
                int position = (int) map.get("index");
                String count = (String) map.get("count");
                beans.get(position).setComment_num(count);
                adapter.setCircleNewData(beans);
                break;
            case MyEvent.REFRESH_CIRCLE_LIST:
                // Same reload as pull-to-refresh: clear, reSetLoad, then a plain load.
                beans.clear();
                reSetLoad();
                initData(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the pending runnable keeps the delayed gray styling from running after the
        // fragment is destroyed.
        handler.removeCallbacks(runnable);
    }
}
