/*
 * Shows a paged, pull-to-refresh list of circle posts for one type, fetched from the server and
 * drawn by a CircleAdapter over the shared beans list. Each load goes through initData, which
 * posts the user id, the paging cursor pid and the type. A successful reply appends its items and
 * replaces pid with the server's next cursor; a reply that is not a success sets noMore.
 * Pull-to-refresh, refreshData and the refresh broadcast all clear beans, reset noMore and set pid
 * back to "0" before loading again. Adapter callbacks send likes, deletes, reports, comments,
 * profile views, video playback and picture viewing back here, and each one changes the matching
 * bean and then hands the list back to the adapter.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.bean.CircleBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.other.PlayVideoActivity;
import com.teldera.FengRuiNong.ui.swap.all.FriendInfoActivity;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表
 */
public class CircleListFragment extends LazyLoadFragment {
    /**
     * Set in onCreateView from API 21 on. When true, the image viewer gets a status-bar offset of
     * 0; otherwise it gets the measured status-bar height.
     */
    private boolean isTranslucentStatus;
    /**
     * Cached so that a later onCreateView returns the same view and skips binding and setup.
     */
    private View rootView;    // 总布局
    /**
     * Gate for lazyLoad, set only after the views are bound and before initView and the first load
     * run.
     */
    private boolean isPrepared;
    Unbinder unbinder;

    /**
     * The single list shared with the adapter. Loads, likes, deletes and comment-count updates all
     * change it in place and then pass it to the adapter, so adapter positions and indexes into
     * this list are the same.
     */
    List<CircleBean.DataBean> beans = new ArrayList<>();
    CircleAdapter adapter;

    //分页标记，第一次传进来是0
    String pid = "0";

    /**
     * Full-screen picture viewer opened from thumbnail taps. layDecoration is its overlay and
     * follows its page changes.
     */
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();

    //下拉刷新
    private MaterialHeader mMaterialHeader;
    /**
     * Passed to OkHttpUtils.post for loads, deletes and reports; like sends its request without
     * it.
     */
    private Loading mLoading;

    //true表示没有更多了
    boolean noMore;

    private MyPreference pref;

    /**
     * Created in initView and registered in addFilter, so addFilter must run after initView.
     */
    private MyBroadcastReceiver receiver;

    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Category sent with every list request. It is set by newInstance or refreshData and defaults
     * to "0".
     */
    private String type = "0";

    public List<Integer> skipIds = new ArrayList<>();

    //创建新的实例
    public static CircleListFragment newInstance(String type) {
        CircleListFragment fragment = new CircleListFragment();
        fragment.type = type;
        return fragment;
    }

    public CircleListFragment() {
        pref = MyPreference.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        // Returning the cached view means binding, initView, the first load and receiver
        // registration happen only once for each fragment instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_circle_type, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Must be set before lazyLoad below, or the first load returns early.
        isPrepared = true;
        initView();
        lazyLoad();
        addFilter();
        return rootView;
    }

    public void initView() {
        receiver = new MyBroadcastReceiver();
        mLoading = new Loading(getActivity());
        layDecoration = new DecorationLayout(getActivity());
        // The status-bar offset is the measured height only when isTranslucentStatus is false,
        // which on API 21 and above gives 0.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        layDecoration.attachImageWatcher(iwHelper);
        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every callback gets an index into beans and reads or writes beans.get(index).
        adapter = new CircleAdapter(getActivity(), false, R.layout.item_yicun_circle, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int index) {
                like(index);
            }

            @Override
            public void onComment(int index) {
                Intent intent = new Intent(getActivity(), YiCunCommentActivity.class);
                intent.putExtra("topicId", beans.get(index).getId());
                intent.putExtra("index", index);
                intent.putExtra("commentCount", beans.get(index).getComment_num());
                // Request code 10. The reply is handled in onActivityResult by result code 11.
                startActivityForResult(intent, 10);
            }

            @Override
            public void onReport(int position, boolean isSelf) {
                // For the user's own post the action deletes it at once. For anyone else's post a
                // ReportPop asks for a reason and then sends it with report.
                if (isSelf) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(getActivity()).asCustom(new ReportPop(getActivity(), new ReportPop.PopCallBack() {
                        @Override
                        public void onYes(String reason) {
                            report(position, reason);
                        }
                    })).show();
                }
            }

            @Override
            public void onInfo(int index) {
                Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                intent.putExtra("id", beans.get(index).getUser_id());
                getActivity().startActivity(intent);
            }

            @Override
            public void onPlayVideo(int index) {
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtra("url", beans.get(index).getVideo_url());
                startActivity(intent);
            }

            // Display flags reported by the adapter are written onto the bean at that index.
            @Override
            public void setShow(int index, boolean isShow) {
                beans.get(index).setShow(isShow);
            }

            @Override
            public void setIsGetLine(int index) {
                beans.get(index).setGetLine(true);
            }

            @Override
            public void setIsMore(int index, boolean isMore) {
                beans.get(index).setMore(isMore);
            }
        }, new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> sparseArray, List<Uri> imageList) {
                // Hands the tapped thumbnail, all thumbnail views and their URIs to the viewer.
                iwHelper.show(imageView, sparseArray, imageList);
            }
        });
        rvCircle.setAdapter(adapter);

        /*下拉刷新 / 加载更多*/
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // Touches on the list are blocked while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        // The wave enabled on the header above is turned off here on the instance the layout now
        // holds.
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // noMore true means the server reported no further page. Only in that case is no
            // request sent.
            if (noMore == false) {
                initData(false);
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                // The footer is finished after 500 ms, so its animation shows briefly alongside
                // the toast.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Resets the list and cursor before fetching. isChange is false, so the list does not
        // scroll to the top.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData(false);
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the views are ready, the fragment is visible and no success callback has
        // run yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData(false);
    }

    /**
     * Switches category and reloads from the first page. isChange true makes the result use
     * setCircleNewData and scroll to the top.
     */
    public void refreshData(String type) {
        this.type = type;
        beans.clear();
        noMore = false;
        pid = "0";
        initData(true);
    }

    /**
     * Set on the first success callback whatever the server status, so lazyLoad will not fire
     * again after that.
     */
    boolean mHasLoadedOnce;

    /**
     * isChange picks between setCircleNewData with scroll-to-top (true) and setNewData (false).
     * Items are appended to beans, so callers that want a fresh list must clear it and reset pid
     * first.
     */
    public void initData(boolean isChange) {
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.getYiCunStory(pref.getUserId(), pid, type), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                mHasLoadedOnce = true;
                // Both indicators are finished before parsing, so they stop even when the fragment
                // is gone.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Parsed on the callback thread, and the reply must be a JSON object.
                JsonObject object = (JsonObject) parser.parse(data);
                Activity activity = getActivity();
                // A detached fragment drops the reply; beans and pid stay unchanged.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object) == true) {
                        CircleBean bean = gson.fromJson(object, CircleBean.class);
                        // The cursor comes from the server. For example, the first request sends
                        // "0" and the next load-more sends whatever pid this reply held.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        if (isChange) {
                            adapter.setCircleNewData(beans);
                            rvCircle.smoothScrollToPosition(0);
                        } else {
                            adapter.setNewData(beans);
                        }
                        // Only a non-empty list switches the views, so an empty successful page
                        // leaves the current visibility as it is.
                        if (beans.size() > 0) {
                            rvCircle.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        // Any reply that is not a success ends paging. The empty view appears only
                        // if nothing has loaded, for example when the first page fails with beans
                        // empty.
                        noMore = true;
                        if (beans.size() == 0) {
                            rvCircle.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                // Passing false marks both indicators as failed. noMore is left unchanged, so
                // load-more can try again.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Sends a toggle request and, on success, flips the local like state without reloading.
     */
    public void like(int index) {
        OkHttpUtils.post(Config.APIYICUN, "para", HttpSend.yicunZan(pref.getUserId(), beans.get(index).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(object) == true) {
                        // support_num is a numeric string. For example "5" with is_support "0"
                        // becomes "6" and "1"; a second tap turns it back to "5" and "0".
                        int supportCount = Integer.parseInt(beans.get(index).getSupport_num());
                        //未点赞时
                        if (beans.get(index).getIs_support().equals("0")) {
                            beans.get(index).setSupport_num((++supportCount) + "");
                            beans.get(index).setIs_support("1");
                        } else {
                            beans.get(index).setSupport_num((--supportCount) + "");
                            beans.get(index).setIs_support("0");
                        }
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

    public void deleteCircle(int index) {
        // The index is taken when the request is sent and is used again when the reply arrives.
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.yicunDelStory(pref.getUserId(), beans.get(index).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(object) == true) {
                        ToastUtils.Toast(getActivity(), "删除成功");
                        // Removes by position, then sends the shorter list to the adapter.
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

    public void report(int index, String reason) {
        // Sends the reason chosen in ReportPop. Nothing in beans changes; the only result is a
        // toast.
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", HttpSend.yicunInsReflect(pref.getUserId(), beans.get(index).getId(), reason), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(object) == true) {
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
        // Only the result code is checked. The comment screen returns the row index and the new
        // count as a string.
        if (resultCode == 11) {
            // Defaults to index 0 when the extra is absent.
            int index = data.getIntExtra("index", 0);
            String count = data.getStringExtra("count");
            beans.get(index).setComment_num(count);
            adapter.setCircleNewData(beans);
        }
    }

    /**
     * Any sender of this action triggers a full reload from the first page, just as
     * pull-to-refresh does.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction is compared directly, so an intent with no action would throw here.
            if (intent.getAction().equals("FENGRUINONGREFRESH_CIRCLE_LIST")) {
                beans.clear();
                noMore = false;
                pid = "0";
                initData(false);
            }
        }
    }

    public void addFilter() {
        IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_CIRCLE_LIST");
        // Registered on the host activity and removed again in onDestroy.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }
}
