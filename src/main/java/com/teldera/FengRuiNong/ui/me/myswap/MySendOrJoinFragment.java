/*
 * Shows one of the user's post lists in a pull-to-refresh feed: the action given to newInstance
 * selects which list HttpSend.myRelease asks Config.APIYICUN for, and each page is appended to
 * beans, the one list the CircleAdapter draws. Loading starts from lazyLoad once the view exists
 * and the inherited visibility flag is set. It then continues through pull-down refresh, which
 * resets to the first page, and pull-up load-more, with pid carrying the paging value from one
 * response to the next request. Row callbacks from the adapter trigger like, delete and report
 * requests that edit beans by position after the server answers. The comment screen hands its new
 * count back through onActivityResult.
 */
package com.teldera.FengRuiNong.ui.me.myswap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.ecun.circle.YiCunCommentActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.other.PlayVideoActivity;
import com.teldera.FengRuiNong.ui.chat.FriendInfoActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.teldera.FengRuiNong.view.popview.ReportPop;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流
 */
public class MySendOrJoinFragment extends LazyLoadFragment {
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    /**
     * pref supplies the user id placed in every request this fragment sends.
     */
    private MyPreference pref = MyPreference.getInstance(getActivity());
    private Loading mLoading;
    private MaterialHeader mMaterialHeader;
    /**
     * Set on the first successful response; lazyLoad checks it, so becoming visible again does not
     * refetch.
     */
    boolean mHasLoadedOnce;
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True once a page comes back shorter than 20 rows, comes back empty, or is not a success; the
     * load-more listener then only shows a toast and sends nothing.
     */
    boolean noMore;
    CircleAdapter adapter;
    private String action;
    private boolean isPrepared;
    private View rootView;
    Unbinder unbinder;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    boolean isTranslucentStatus = false;
    /**
     * The rows shown, in display order; the adapter gets this same list, and every change is
     * followed by setCircleNewData(beans). Callback positions index straight into it.
     */
    List<CircleBean.DataBean> beans = new ArrayList<>();
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Paging value sent with each list request; it starts unset, is set to "0" on pull-down
     * refresh, and is replaced by the pid in each successful response.
     */
    String pid;

    /**
     * action is handed unchanged to HttpSend.myRelease. MySwapActivity passes "myRelease" or
     * "myJoin". It is also kept in arguments, so it is restored if the system recreates the
     * fragment.
     */
    public static MySendOrJoinFragment newInstance(String action) {
        MySendOrJoinFragment f = new MySendOrJoinFragment();
        f.action = action;
        Bundle args = new Bundle();
        args.putString("action", action);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once per fragment instance; when the pager asks for it again, the
        // cached rootView comes back with its bindings, list and scroll state intact.
        if (rootView != null) {
            return rootView;
        }
        // Reads action back from arguments, which covers an instance the system recreated without
        // going through newInstance, where the field would be empty.
        if (getArguments() != null) {
            action = getArguments().getString("action");
        }
        rootView = inflater.inflate(R.layout.fragment_swap, null);
        unbinder = ButterKnife.bind(this, rootView);
        // isPrepared must be true before lazyLoad runs, since lazyLoad returns early without it;
        // initView comes first so refreshLayout and adapter exist when a response arrives.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    public void initView() {
        mLoading = new Loading(getActivity());
        layDecoration = new DecorationLayout(getActivity());
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0) // 如果是透明状态栏，不需要设置状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标，如果不介意原图的样子，在ImageWatcher标记为error的时候会显示error图
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)  // 监听页面切换
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        layDecoration.attachImageWatcher(iwHelper);
        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each callback receives the adapter position, used as an index into beans; the last three
        // callbacks record per-row display state on the bean itself rather than on the view.
        adapter = new CircleAdapter(getActivity(), getActivity(), false, R.layout.item_circle_list, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int position) {
                like(position);
            }

            @Override
            public void onComment(int position) {
                Intent intent = new Intent(getActivity(), YiCunCommentActivity.class);
                intent.putExtra("topicId", beans.get(position).getId());
                intent.putExtra("index", position);
                intent.putExtra("commentCount", beans.get(position).getComment_num());
                // Request code 10; the reply is handled in onActivityResult, which matches result
                // code 11 and reads back the index and count extras.
                startActivityForResult(intent, 10);
            }

            @Override
            public void onReport(int position, boolean delete) {
                // delete chooses between removing the post at once and opening the report form,
                // whose chosen reason text is passed on to report.
                if (delete) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(getActivity())
                            .asCustom(new ReportPop(getActivity(), new ReportPop.PopCallBack() {
                                @Override
                                public void onYes(String result) {
                                    report(position, result);
                                }
                            })).show();
                }
            }

            @Override
            public void onInfo(int position) {
                Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                intent.putExtra("id", beans.get(position).getUser_id());
                getActivity().startActivity(intent);
            }

            @Override
            public void onPlayVideo(int position) {
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtra("url", beans.get(position).getVideo_url());
                startActivity(intent);
            }

            @Override
            public void setShow(int position, boolean isShow) {
                beans.get(position).setShow(isShow);
            }

            @Override
            public void setIsGetLine(int position) {
                beans.get(position).setGetLine(true);
            }

            @Override
            public void setIsMore(int position, boolean isMore) {
                beans.get(position).setMore(isMore);
            }

        });
        rvCircle.setAdapter(adapter);
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);//设置主题颜色
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads back the header just set and turns off the bezier wave that was enabled when it
        // was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // While more pages may exist, load-more fetches the next page with the current pid.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                // Closes the footer 500 ms later instead of at once; no request is sent in this
                // branch.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        // Clearing the list and resetting noMore and pid before fetching makes the request return
        // the first page, not one appended after old rows.
        refreshLayout.setOnRefreshListener((refresh) -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the view exists, the inherited isVisible flag is true and no load has
        // succeeded yet; a failed request leaves mHasLoadedOnce false, so the next visible call
        // retries.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initData() {
        // The same user id fills two parameters of myRelease; action and pid decide which list and
        // which page come back.
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.myRelease(action, pref.getUserId(), pref.getUserId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The spinners are stopped before the activity check, so they end even when the
                // result is then dropped.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(result);
                Activity activity = getActivity();
                // A detached fragment has no activity; the response is dropped instead of touching
                // views.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        CircleBean bean = gson.fromJson(object, CircleBean.class);
                        // pid is stored from every successful response, even an empty one, and the
                        // next load-more sends it.
                        pid = bean.getPid();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            beans.addAll(bean.getData());
                            adapter.setCircleNewData(beans);
                            // True only when beans held nothing before this page, as on the first
                            // load or right after a refresh cleared it. Example: a refresh returns
                            // 20 rows, beans is 20 long, so the list scrolls to the top; the next
                            // page makes beans 40 against 20 and does not scroll.
                            if (beans.size() == bean.getData().size()) {
                                rvCircle.smoothScrollToPosition(0);
                            }
                            // A page shorter than 20 is treated as the last one. For example, 13
                            // rows returned sets noMore, and the next load-more only toasts.
                            if (bean.getData().size() < 20) {
                                noMore = true;
                            }
                        } else {
                            // A missing or empty data list also ends paging.
                            noMore = true;
                        }
                        progress.showContent();
                    } else {
                        noMore = true;
                        // Rows from earlier pages stay visible; the empty placeholder replaces the
                        // list only when beans holds nothing.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> ToastUtils.Toast(getActivity(), "网络请求失败"));
            }
        });
    }

    //点赞、取消点赞
    public void like(int index) {
        // Sends the toggle for the post at index; the local row changes only after the server
        // reports success.
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.circleSupport(pref.getUserId(), beans.get(index).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(result);
                    if (MyUtils.isSuccess(object)) {
                        // support_num is a numeric string and is_support a "0" or "1" flag; the
                        // count moves with the flag. Example: "5" with "0" becomes "6" with "1",
                        // and a second successful toggle gives "5" with "0".
                        int likeCount = Integer.parseInt(beans.get(index).getSupport_num());
                        if (beans.get(index).getIs_support().equals("0")) {
                            beans.get(index).setSupport_num(++likeCount + "");
                            beans.get(index).setIs_support("1");
                        } else {
                            beans.get(index).setSupport_num(--likeCount + "");
                            beans.get(index).setIs_support("0");
                        }
                        adapter.setCircleNewData(beans);
                    } else {
                        // On a reply that is not a success, the server's msg text is shown.
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    //删除
    public void deleteCircle(int index) {
        // index is taken when the delete is requested; the row at that position is removed only
        // after the server confirms.
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.delCircle(pref.getUserId(), beans.get(index).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(result);
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(getActivity(), "删除成功");
                        beans.remove(index);
                        adapter.setCircleNewData(beans);
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    //举报
    public void report(int index, String result) {
        // Sends the reason text from ReportPop with the post id and a fixed "1"; the local list is
        // left unchanged.
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.yicunInsReflect(pref.getUserId(), beans.get(index).getId(), result, "1"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(result);
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(getActivity(), "举报成功");
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 is acted on and the request code is not checked; the count extra
        // replaces the post's comment number, and index falls back to 0 when the extra is missing.
        if (resultCode == 11) {
            int index = data.getIntExtra("index", 0);
            String count = data.getStringExtra("count");
            beans.get(index).setComment_num(count);
            adapter.setCircleNewData(beans);
        }
    }
}
