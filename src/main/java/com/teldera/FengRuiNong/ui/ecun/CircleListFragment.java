/*
 * Shows a paged list of circle posts for one post type, fetched from the server with a cursor
 * value pid. Users can like, comment on, delete or report a post, open a poster's profile, or
 * enlarge pictures. The view is built once in onCreateView and initView, and lazyLoad starts the
 * first fetch only when the fragment is prepared, visible and not yet loaded. Pull-to-refresh and
 * refreshData clear the list and reset pid to "0" before fetching, while load-more asks for the
 * next page from the last pid. Each response is appended to beans, which the adapter and every
 * action callback index by position.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.app.Activity;
import android.content.Intent;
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
import com.teldera.FengRuiNong.adapter.YiCunCircleAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.YiCunCircleBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.swap.FriendInfoActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.teldera.FengRuiNong.view.popview.ReportPop;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CircleListFragment extends LazyLoadFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    YiCunCircleAdapter adapter;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(getActivity());

    /**
     * Paging cursor sent with each list request; "0" asks for the first page, and each successful
     * response replaces it with the server's next value.
     */
    String pid = "0";
    /**
     * True on Lollipop and later, where the image viewer gets no status bar offset.
     */
    boolean isTranslucentStatus = false;
    /**
     * Set when a page comes back short or empty or the server reports failure; load-more then only
     * shows a notice until a refresh clears it.
     */
    boolean noMore;
    /**
     * Backing list shared with the adapter; every position passed by adapter callbacks and result
     * intents indexes into it.
     */
    List<YiCunCircleBean.DataBean> beans = new ArrayList<>();
    private String id;
    /**
     * Post type sent with list requests; refreshData replaces it.
     */
    private String type = "5";
    /**
     * Kept so a repeated onCreateView returns the same view instead of inflating and binding
     * again.
     */
    private View rootView;
    /**
     * Set on the first successful list response so lazyLoad does not fetch again.
     */
    boolean mHasLoadedOnce;
    /**
     * Set once views are bound; lazyLoad does nothing before that.
     */
    private boolean isPrepared;
    private DecorationLayout layDecoration; // 用于显示大图的布局
    private ImageWatcherHelper iwHelper;
    private BufferDialog mBufferDialog;
    private MaterialHeader mMaterialHeader;

    public static CircleListFragment newInstance(String id) {
        CircleListFragment fragment = new CircleListFragment();
        fragment.id = id;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_circle_type, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();

        return rootView;
    }

    public void initView() {
        //进度
        mBufferDialog = new BufferDialog(getActivity());
        // ImageWatcherHelper的使用 <start>
        layDecoration = new DecorationLayout(getActivity());
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0) // 非透明状态栏时偏移一个status bar的高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOtherView(layDecoration)//图片布局
                .addOnPageChangeListener(layDecoration)//viewpager页面切换监听
                .setLoadingUIProvider(new CustomLoadingUIProvider2());//自定义加载小菊花
        layDecoration.attachImageWatcher(iwHelper);
        // ImageWatcherHelper的使用 <end>
        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each adapter callback receives a position into beans and reads the post id or user id
        // from the entry at that position.
        adapter = new YiCunCircleAdapter(getActivity(), R.layout.item_yicun_circle, beans, new YiCunCircleAdapter.CallBack() {
            @Override
            public void onLike(int i) {
                like(i);
            }

            @Override
            public void onComment(int i) {
                Intent intent = new Intent(getActivity(), YiCunCommentActivity.class);
                intent.putExtra("topicId", beans.get(i).getId());
                intent.putExtra("index", i);
                intent.putExtra("commentCount", beans.get(i).getComment_num());
                // Request code 10; onActivityResult handles the reply but checks only the result
                // code.
                startActivityForResult(intent, 10);
            }

            @Override
            public void onReport(int position, boolean isShow) {
                // isShow chooses delete over report; in the report case the type picked in the
                // popup is sent with the report.
                if (isShow) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(getActivity())
                            .asCustom(new ReportPop(getActivity(), new ReportPop.PopCallBack() {
                                @Override
                                public void onYes(String type) {
                                    report(position, type);
                                }
                            })).show();
                }
            }

            @Override
            public void onInfo(int i) {
                Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                intent.putExtra("id", beans.get(i).getUser_id());
                getActivity().startActivity(intent);
            }
        }, new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> urls) {
                iwHelper.show(imageView, imageViews, urls);
            }
        });
        rvCircle.setAdapter(adapter);

        //*****************************smartrefreshlayout************************************
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);

        // 设置上拉加载更多的尾部
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);//设置主题颜色
        // Content ignores touches while a refresh or load-more runs, which is while beans is being
        // cleared or appended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);//Header不随内容偏移
        // Reads back the header set above and turns off the wave that was enabled when it was
        // built, so this later setting is the one shown.
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        mMaterialHeader.setShowBezierWave(false);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With no more pages, the load-more animation still ends after 500 ms so the footer
            // does not keep spinning.
            if (noMore) {
                Toasty.normal(getActivity(), "没有更多了").show();
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            } else {
                initData();
            }
        });
        // Refresh discards the list and the cursor so the request starts again from the first
        // page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData();

        });

        //*****************************smartrefreshlayout*******************-----end*********************
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyLoadFragment; the first fetch waits until views are bound and
        // the page is visible, and it happens only once.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    /**
     * Switches the post type and reloads from the first page; the new type is logged.
     */
    public void refreshData(String type) {
        //刷新
        Logger.d("=============" + type);
        this.type = type;
        beans.clear();
        noMore = false;
        pid = "0";
        initData();
    }

    public void initData() {
        // Requests the page after pid for the current type; both callbacks end the refresh and
        // load-more animations, whichever of them started the request.
        OkHttpUtils.post(mBufferDialog, Config.APIYICUN, "para", HttpSend.getYiCunStory(pref.getUserId(), pid, type), new OkHttpUtils.HttpCallBack() {
            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void success(String s) {
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The body is parsed before the activity check, so a detached fragment still
                // parses it and then drops it.
                JsonObject object = (JsonObject) parser.parse(s);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        YiCunCircleBean bean = gson.fromJson(object, YiCunCircleBean.class);
                        // The returned pid becomes the cursor for the next load-more, even when
                        // the data list is empty.
                        pid = bean.getPid();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            beans.addAll(bean.getData());
                            adapter.setCircleNewData(beans);
                            // Scrolls back to the top only after the first page.
                            if (beans.size() == bean.getData().size()) {
                                rvCircle.smoothScrollToPosition(0);
                            }
                            // A page holds 20 items. For example, 13 items marks the last page.
                            // Exactly 20 allows another request, which may come back empty and
                            // then sets noMore.
                            if (bean.getData().size() < 20) {
                                noMore = true;
                            }
                        } else {
                            noMore = true;
                        }
                        // Switches to the list only once something is held; an empty successful
                        // response leaves the current visibility unchanged.
                        if (beans.size() > 0) {
                            rvCircle.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        // A failed response also stops paging, and the no-data view appears only
                        // when nothing has been loaded.
                        noMore = true;
                        if (beans.size()==0) {
                            rvCircle.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    //点赞
    public void like(int i) {
        // Liking toggles: the same request goes out whether or not the post is already liked, and
        // the local state changes only after the server reports success.
        OkHttpUtils.post(mBufferDialog, Config.APIYICUN, "para", HttpSend.yicunZan(pref.getUserId(), beans.get(i).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void fild() {

            }

            @Override
            public void success(String s) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(s);
                    if (MyUtils.isSuccess(object)) {
                        // Updates the count locally instead of reloading; for example, support_num
                        // "7" with is_support "0" becomes "8" and "1", and a second like returns
                        // it to "7" and "0".
                        int like = Integer.parseInt(beans.get(i).getSupport_num());
                        if (beans.get(i).getIs_support().equals("0")) {
                            beans.get(i).setSupport_num("" + (like + 1));
                            beans.get(i).setIs_support("1");
                        } else {
                            beans.get(i).setSupport_num("" + (like - 1));
                            beans.get(i).setIs_support("0");
                        }
                        adapter.setCircleNewData(beans);
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }
        });
    }

    //删除
    public void deleteCircle(int i) {
        // The post id is read now, but the position i is reused when the response arrives to
        // remove the row.
        OkHttpUtils.post(mBufferDialog, Config.APIYICUN, "para", HttpSend.yicunDelStory(pref.getUserId(), beans.get(i).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void fild() {

            }

            @Override
            public void success(String s) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(s);
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(getActivity(), "删除成功");
                        // Removes by the position captured when delete was tapped; the list is not
                        // reloaded from the server.
                        beans.remove(i);
                        adapter.setCircleNewData(beans);
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }
        });
    }

    //举报
    public void report(int i, String msg) {
        // msg is the report type chosen in ReportPop.
        OkHttpUtils.post(mBufferDialog, Config.APIYICUN, "para", HttpSend.yicunInsReflect(pref.getUserId(), beans.get(i).getId(), msg), new OkHttpUtils.HttpCallBack() {
            @Override
            public void fild() {

            }

            @Override
            public void success(String s) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(s);
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(getActivity(), "举报成功");
                    } else {
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }
        });
    }

    public List<Integer> skipIds = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply with result code 11 carries the post position as index and its new comment total
        // as count; for example, index 2 and count "5" set the third post's comment_num to "5".
        if (resultCode == 11) {
            int index = data.getIntExtra("index", 0);
            String count = data.getStringExtra("count");
            beans.get(index).setComment_num(count);
            adapter.setCircleNewData(beans);
        }
    }

}
