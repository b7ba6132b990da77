/*
 * Shows a paged feed of posts for one user or expert, with pull-to-refresh, load-more, likes,
 * deletes, reports, a full-screen image viewer and video playback. initData posts the paging
 * cursor pid to Config.STORY. Each successful reply is appended to the shared beans list, which
 * CircleAdapter renders. Adapter callbacks either send like, delete or report requests, which
 * change beans only after the server reports success, or open other activities. Network replies
 * move to the UI thread through runOnUiThread before they touch beans or views. CommentActivity
 * sends the updated comment count back through onActivityResult.
 */
package com.teldera.FengRuiNong.ui.me.myswap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.teldera.FengRuiNong.bean.CircleBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.ecun.circle.CommentActivity;
import com.teldera.FengRuiNong.ui.main.expert.ExpertInfoActivity;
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
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SwapFragment extends LazyLoadFragment {
    public static final String FLAG_USER = "0";
    /**
     * Value of an item's flag that marks the author as an expert; onInfo uses it to choose between
     * the expert and friend profile screens.
     */
    public static final String FLAG_EXPERT = "1";
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    /**
     * Passed unchanged as an argument of HttpSend.getStory and forwarded to CommentActivity.
     */
    private String id;
    /**
     * Holds the flag from newInstance, not a user id; it is the second argument of
     * HttpSend.getStory.
     */
    private String uid;
    private Loading mLoading;
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;
    private MaterialHeader mMaterialHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Gson gson = new Gson();
    CircleAdapter adapter;
    JsonParser parser = new JsonParser();
    boolean isTranslucentStatus = false;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Single backing list shared with the adapter. Every mutation below is followed by setNewData
     * or setCircleNewData so the list and its rows stay in step.
     */
    List<CircleBean.DataBean> beans = new ArrayList<>();
    private boolean isPrepared;
    private View rootView;
    /**
     * Set on the first successful feed reply; after that, lazyLoad no longer triggers a load when
     * the fragment becomes visible.
     */
    boolean mHasLoadedOnce;
    /**
     * True once the server has signalled the last page; load-more then only shows a toast until a
     * refresh resets it.
     */
    boolean noMore;
    /**
     * Paging cursor returned by each feed reply and sent with the next request; refresh resets it
     * to "0".
     */
    String pid;
    /**
     * Passed to progress.showEmpty when the feed comes back empty.
     */
    public List<Integer> skipIds = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Stores both values as fields and in the arguments Bundle. onCreateView reads them back from
     * the Bundle, so they survive the fragment being re-created without newInstance.
     */
    public static SwapFragment newInstance(String flag, String id) {
        SwapFragment fragment = new SwapFragment();
        fragment.id = id;
        fragment.uid = flag;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, initView and the first lazyLoad run only once
        // per fragment instance, even if onCreateView is called again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_swap, null);
            unbinder = ButterKnife.bind(this, rootView);
            Bundle args = getArguments();
            if (args != null) {
                id = args.getString("id");
                uid = args.getString("flag");
            }
            // isPrepared must be true before lazyLoad runs, or its guard returns without loading.
            isPrepared = true;
            initView();
            lazyLoad();
        }
        return rootView;
    }

    public void initView() {
        mLoading = new Loading(getActivity());

        layDecoration = new DecorationLayout(getActivity());

        // The status bar height is passed as an offset while isTranslucentStatus is false; since
        // the field is false, this always uses the measured height. The decoration layout is both
        // the overlay view and the page listener.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        layDecoration.attachImageWatcher(iwHelper);

        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The callbacks receive adapter positions, which index straight into beans. They assume
        // beans has not changed order since the row was bound.
        adapter = new CircleAdapter(getActivity(), true, R.layout.item_yicun_circle, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int index) {
                like(index);
            }

            @Override
            public void onComment(int index) {
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("topicId", beans.get(index).getId());
                intent.putExtra("index", index);
                intent.putExtra("zanCount", beans.get(index).getSupport_num());
                intent.putExtra("commentCount", beans.get(index).getComment_num());
                intent.putExtra("id", id);
                // Request code 10; onActivityResult checks only for result code 11 coming back.
                startActivityForResult(intent, 10);
            }

            @Override
            public void onReport(int position, boolean isMine) {
                // The author's own posts are deleted at once, with no confirmation. Other users'
                // posts open ReportPop, and report is sent only after its onYes gives a reason.
                if (isMine) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(getActivity())
                            .asCustom(new ReportPop(getActivity(), new ReportPop.PopCallBack() {
                                @Override
                                public void onYes(String reportReason) {
                                    report(position, reportReason);
                                }
                            })).show();
                }
            }

            @Override
            public void onInfo(int position) {
                if (beans.get(position).getFlag().equals(FLAG_EXPERT)) {
                    Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                    intent.putExtra("id", beans.get(position).getUser_id());
                    getActivity().startActivity(intent);

                } else {

                    Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                    intent.putExtra("id", beans.get(position).getUser_id());
                    getActivity().startActivity(intent);

                }
            }

            @Override
            public void onPlayVideo(int position) {
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtra("url", beans.get(position).getVideo_url());
                startActivity(intent);
            }

            // These three callbacks store the adapter's per-row display state on the bean itself
            // rather than on the row view.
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

        }, new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageList, List<Uri> totalList) {

                // 设置大图
                iwHelper.show(imageView, imageList, totalList);

            }
        });
        rvCircle.setAdapter(adapter);

        // The bezier wave enabled here is turned off again below, because mMaterialHeader is this
        // same header read back from refreshLayout.
        final MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // Content is blocked while refreshing or loading, so rows cannot be tapped while beans is
        // being cleared or appended to.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false); //设置是否将内容下移
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                // The short delay lets the toast show before the footer closes, instead of closing
                // it in the same frame as the pull.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the list and resets noMore and pid before requesting, so the first page
            // replaces the old items instead of being appended to them.
            beans.clear();
            adapter.setNewData(beans);
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is bound, the fragment is visible (isVisible is inherited), and
        // no load has succeeded yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initData() {
        OkHttpUtils.post(mLoading, Config.STORY, "para", HttpSend.getStory(pref.getUserId(), uid, pid, id, "0", "0", "0"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Both indicators are finished before parsing and before the activity check, so
                // they close even if the fragment has already been detached.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                JsonObject obj = (JsonObject) parser.parse(data);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(obj)) {
                        CircleBean cb = gson.fromJson(obj, CircleBean.class);

                        pid = cb.getPid();

                        // A full page holds 20 items. For example, a reply with 20 items leaves
                        // noMore false so load-more asks again with the new pid, while a reply
                        // with 7 items or none sets noMore.
                        if (cb.getData() != null && cb.getData().size() > 0) {
                            beans.addAll(cb.getData());
                            adapter.setNewData(beans);
                            if (cb.getData().size() < 20) {
                                noMore = true;
                            }

                        } else {
                            noMore = true;
                        }
                        progress.showContent();
                    } else {
                        // A failed reply also stops paging. The empty view is shown only when
                        // nothing has been loaded yet, so a failed load-more keeps the existing
                        // list on screen.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });

            }

            // On transport failure both indicators are finished as failed.
            @Override
            public void fild() {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });


    }

    public void like(int index) {
        OkHttpUtils.post(mLoading, Config.STORY, "para", HttpSend.zan(pref.getUserId(), beans.get(index).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject obj = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(obj)) {
                        // Toggles locally after the server accepts the request. For example,
                        // support_num "5" with issupport "0" becomes "6" and "1". Any issupport
                        // other than "0" takes the decrement branch. support_num must parse as an
                        // integer.
                        int likeCount = Integer.parseInt(beans.get(index).getSupport_num());
                        if (beans.get(index).getIssupport().equals("0")) {
                            beans.get(index).setSupport_num("" + (likeCount + 1));
                            beans.get(index).setIssupport("1");
                        } else {
                            beans.get(index).setSupport_num("" + (likeCount - 1));
                            beans.get(index).setIssupport("0");
                        }

                        adapter.setNewData(beans);

                    } else {
                        MsgBean mb = gson.fromJson(obj, MsgBean.class);
                        ToastUtils.Toast(getActivity(), mb.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void deleteCircle(int index) {
        // The index is captured when the request is sent, so the item removed on success is
        // whatever sits at that position when the reply arrives.
        OkHttpUtils.post(mLoading, Config.STORY, "para", HttpSend.delStory(pref.getUserId(), beans.get(index).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject obj = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(obj)) {
                        ToastUtils.Toast(getActivity(), "删除成功");
                        beans.remove(index);
                        adapter.setNewData(beans);
                    } else {
                        MsgBean mb = gson.fromJson(obj, MsgBean.class);
                        ToastUtils.Toast(getActivity(), mb.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void report(int index, String reason) {
        // Reports go to Config.USER rather than the story endpoint used by the other requests. On
        // success only a toast is shown, and beans is left unchanged.
        OkHttpUtils.post(mLoading, Config.USER, "para", HttpSend.insReflect(pref.getUserId(), beans.get(index).getId(), reason), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    JsonObject obj = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(obj)) {
                        ToastUtils.Toast(getActivity(), "举报成功");
                    } else {
                        MsgBean mb = gson.fromJson(obj, MsgBean.class);
                        ToastUtils.Toast(getActivity(), mb.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 means CommentActivity changed the comment count. The returned index,
        // defaulting to 0, selects the bean whose comment_num is replaced with the returned
        // string.
        if (resultCode == 11) {
            int index = data.getIntExtra("index", 0);
            String count = data.getStringExtra("count");
            beans.get(index).setComment_num(count);
            adapter.setCircleNewData(beans);

        }
    }

}
