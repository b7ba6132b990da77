/*
 * Shows the comments of one video in a paged, pull-to-refresh list, lets the user post a new
 * comment, and reports counts and posts to the host through commentCallBack. initData requests the
 * page after pid for videoId and the stored user id. It appends the items to beans and sets noMore
 * and the empty view from the page size. Refresh and a successful postComment both reset beans,
 * pid and noMore and reload from the first page. Tapping the comment bar opens a popup whose
 * commit goes through postComment.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoCommentAdapter;
import com.teldera.FengRuiNong.bean.VideoCommentBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.popview.CommentPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentFragment extends Fragment {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.progress)
    ProgressRelativeLayout progress;
    Unbinder unbinder;
    private View rootView;
    private Loading loading;
    private String videoId;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(getActivity());
    /**
     * Paging cursor for the list request: "0" asks for the first page, and each successful
     * response replaces it with the pid it returns.
     */
    String pid = "0";
    /**
     * noMore true means no further page will be requested; load-more only shows a toast. Refresh
     * and posting a comment clear it.
     */
    boolean noMore;
    // views left visible while the empty state is shown
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * The adapter is built over this list, so adding, clearing and setNewData all act on the rows
     * shown.
     */
    List<VideoCommentBean.DataBean.ListBean> beans = new ArrayList<>();
    private MaterialHeader mMaterialHeader;
    VideoCommentAdapter adapter;
    /**
     * May be null; each use below checks it first.
     */
    commentCallBack callBack;

    /**
     * videoId is kept in the arguments and callBack is set on the instance; requests use videoId
     * and responses call callBack.
     */
    public static VideoCommentFragment newInstance(String videoId, commentCallBack callBack) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        fragment.setArguments(args);
        // The fields are also set directly, so videoId is usable before onCreateView; callBack is
        // held only by this instance and cannot be read back from the arguments.
        fragment.videoId = videoId;
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // videoId is re-read on every view creation, ahead of the cached-view check, so an
        // instance rebuilt from its arguments still has the id.
        if (getArguments() != null) {
            videoId = getArguments().getString("videoId");
        }
        // Reusing rootView means initView and initData run once per instance, so skipIds gets its
        // two ids once and the first page is requested once.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_videoinfo_comment, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        skipIds.add(R.id.ll_bottom);
        skipIds.add(R.id.view_line);
        loading = new Loading(getActivity());
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoCommentAdapter(getActivity(), R.layout.item_video_comment, beans);
        rvComment.setAdapter(adapter);
        rvComment.setNestedScrollingEnabled(false);
        MaterialHeader materialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Clearing beans and resetting pid and noMore before initData makes the first page replace
        // the list rather than extend it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideoCommentList(pref.getUserId(), videoId, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The spinners are stopped before the response is examined, for a success and a
                // non-success alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject json = (JsonObject) parser.parse(result);
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        VideoCommentBean bean = gson.fromJson(json, VideoCommentBean.class);
                        if (callBack != null) {
                            // The host receives the total count carried by every successful page,
                            // not only by the first one.
                            callBack.OnRefreshComment(bean.getData().getCount());
                        }
                        beans.addAll(bean.getData().getList());
                        adapter.setNewData(beans);
                        // The next load-more continues from this pid unless noMore is set below.
                        pid = bean.getData().getPid();
                        // Page-size rule: 0 items or 1–9 items end paging, and 10 or more leave it
                        // open. For example, 25 comments arrive as 10, 10, 5, and the third page
                        // sets noMore. With exactly 20, a third request returns 0 items; because
                        // beans is not empty, no empty state is shown.
                        if (bean.getData().getList().size() == 0) {
                            noMore = true;
                            if (beans.size() == 0) {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无评论", "", skipIds);
                            }
                        } else if (bean.getData().getList().size() > 0 && bean.getData().getList().size() < 10) {
                            noMore = true;
                            progress.showContent();
                        }
                    } else {
                        // A failed response shows the empty state only when nothing is loaded yet.
                        // Once pages are present, they and noMore are kept.
                        if (beans.size() == 0) {
                            noMore = true;
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无评论", "", skipIds);
                        }
                    }
                    // Runs after either branch, so viewLine tracks whether any comment is loaded
                    // at this point.
                    setNoData();
                });
            }

            @Override
            public void fild() {
                // A failed request only stops the spinners and leaves beans, pid and noMore as
                // they were, so a later load-more retries the same page.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Hides viewLine once at least one comment is loaded and shows it while beans is empty, which
     * matches the empty state where viewLine is among skipIds.
     */
    public void setNoData() {
        if (beans.size() > 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the text for videoId under the stored user id. On success it reloads the list from the
     * first page so the new comment appears, then calls callBack.onComment. On a non-success or a
     * failed request nothing changes and no message is shown.
     */
    public void postComment(String comment) {
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.postComment(pref.getUserId(), videoId, comment), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject json = (JsonObject) parser.parse(result);
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        // This is the same reset as pull-to-refresh: clearing before initData
                        // makes the reloaded first page replace the old rows.
                        beans.clear();
                        noMore = false;
                        pid = "0";
                        initData();
                        if (callBack != null) {
                            callBack.onComment();
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick(R.id.ll_comment)
    public void onViewClicked() {
        // The popup opens with the soft keyboard raised, and its commit passes the entered text
        // straight to postComment.
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(new CommentPop(getActivity(), new CommentPop.PopCallBack() {
                    @Override
                    public void onCommit(String comment) {
                        postComment(comment);
                    }
                }))
                .show();
    }

    /**
     * Implemented by the host. onComment fires after a post succeeds, and OnRefreshComment
     * receives the count string from every successful list response.
     */
    public interface commentCallBack {
        void onComment();

        void OnRefreshComment(String comment_count);
    }
}
