/*
 * Shows the paged comments of one video and lets the user post a new one. newInstance stores the
 * video id in the arguments and in a field, along with an optional callback. onCreateView rereads
 * the id from the arguments, then initView wires refresh and load-more, and initData fetches a
 * page using the inherited pid cursor. Each successful page is appended to beans, reports the
 * count through the callback and advances pid, while a non-success reply sets noMore. postComment,
 * reached from the comment popup, clears the list and reloads from the start on success, then
 * calls onComment.
 */
package com.teldera.FengRuiNong.ui.school;

import android.app.Activity;
import android.os.Bundle;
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

import com.coming.mylibrary.MultiStateView.ProgressRelativeLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoCommentAdapter;
import com.teldera.FengRuiNong.beans.VideoCommentBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.CommentPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private VideoCommentAdapter adapter;
    private List<VideoCommentBean.DataBean.ListBean> beans = new ArrayList<>();
    /**
     * Set only by newInstance, so a fragment the system recreates with its no-argument constructor
     * has no callback, which is why every call checks for null.
     */
    private commentCallBack callBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.progress)
    ProgressRelativeLayout progress;
    /**
     * Ids passed to progress.showEmpty. They are filled with ll_bottom and view_line in initView,
     * which runs once because the root view is cached.
     */
    public List<Integer> skipIds = new ArrayList<>();
    @BindView(R.id.view_line)
    View viewLine;
    private String videoId;

    public static VideoCommentFragment newInstance(String id, commentCallBack back) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString("videoId", id);
        fragment.setArguments(args);
        fragment.videoId = id;
        fragment.callBack = back;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the id from the arguments keeps it after recreation, when the field set in
        // newInstance is lost.
        if (getArguments() != null) {
            videoId = getArguments().getString("videoId");
        }
        // Later calls reuse the view without binding or loading again.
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
        ViewUtils.setRefreshLayout(getActivity(), refreshLayout);

        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoCommentAdapter(getActivity(), R.layout.item_video_comment, beans);
        rvComment.setAdapter(adapter);
        rvComment.setNestedScrollingEnabled(false);
        // Loads the next page using the stored pid. Once noMore is true, only the toast shows
        // until a refresh calls reSetLoad.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(requireContext(), getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        // Refresh empties the list before reloading, so the first page is not appended after old
        // rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        // The HttpCallBack form is used so that a transport failure in fild can mark refresh and
        // load-more as failed, posted onto the layout's thread.
        OkHttpNewUtils.post(loading, NewConfig.GET_VIDEO_COMMENT_LIST, HttpSend.getVideoCommentList(pref.getUserId(), videoId, pid), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) JsonParser.parseString(s);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        VideoCommentBean bean = gson.fromJson(object, VideoCommentBean.class);
                        if (callBack != null) {
                            // The count is reported on every successful page, not only the first.
                            callBack.OnRefreshComment(bean.getData().getCount());
                        }
                        beans.addAll(bean.getData().getList());
                        adapter.setNewData(beans);
                        pid = bean.getData().getPid();
                        progress.showContent();
                    } else {
                        // Any non-success reply ends paging, and the empty state is shown only if
                        // no comment has been loaded.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_comment), "", skipIds);
                        }
                    }
                    // Runs in both branches so the divider matches the list after every reply.
                    setNoData();
                });
            }

            @Override
            public void fild() {
                refreshLayout.post(() -> {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                });
            }
        });
    }

    public void setNoData() {
        if (beans.size() > 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed post leaves the list unchanged and shows no message.
     */
    public void postComment(String comment) {
        OkHttpNewUtils.post(loading, NewConfig.POST_COMMENT, HttpSend.postComment(pref.getUserId(), videoId, comment), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    // On success the list reloads from the first page, so the new comment appears
                    // as the server returns it rather than being inserted locally.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    reSetLoad();
                    initData();
                    if (callBack != null) {
                        callBack.onComment();
                    }
                }
            });
        });
    }

    /**
     * Opens a comment popup that raises the soft keyboard and is destroyed on dismiss. Committing
     * text calls postComment.
     */
    @OnClick(R.id.ll_comment)
    public void onViewClicked() {
        new XPopup.Builder(getActivity()).
                autoOpenSoftInput(true).
                isViewMode(true).
                isDestroyOnDismiss(true).
                asCustom(new CommentPop(requireContext(), new CommentPop.PopCallBack() {
                    @Override
                    public void onCommit(String content) {
                        postComment(content);
                    }
                })).show();
    }

    /**
     * OnRefreshComment receives the count from each loaded page, and onComment fires after a
     * successful post.
     */
    public interface commentCallBack {
        void OnRefreshComment(String count);

        void onComment();
    }
}
