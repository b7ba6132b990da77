/*
 * Shows one video category as a two-column grid that loads page by page from Config.VIDEO, sending
 * the category id and a paging cursor pid. onCreateView decodes the category from the arguments,
 * then initView builds the adapter and refresh controls before initData sends the first request.
 * Each response appends to the shared beans list and replaces pid, so load-more continues where
 * the last page ended. Pull-to-refresh clears beans, resets pid to "0" and noMore, and starts
 * again. Tapping a video opens the player when the preference reports a login, and the login
 * screen otherwise.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PullVideoAdapter;
import com.teldera.FengRuiNong.bean.VideoCateBean;
import com.teldera.FengRuiNong.bean.VideoListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends Fragment {

    //视频分类
    private VideoCateBean.DataBean bean;
    Unbinder unbinder;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    PullVideoAdapter adapter;
    List<VideoListBean.DataBean> beans = new ArrayList<>();
    private View rootView;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(getActivity());
    /**
     * "0" asks for the first page; each successful response replaces it with the cursor the server
     * returns.
     */
    String pid = "0";   //分页id
    /**
     * Becomes true once a page has fewer than 20 items, the server reports failure, or the request
     * fails; while it is true, load-more sends nothing, and only a refresh clears it.
     */
    boolean noMore;
    private Loading loading;
    private MaterialHeader mMaterialHeader;

    /**
     * @param bean 视频分类
     */
    public static VideoFragment newInstance(VideoCateBean.DataBean bean) {
        VideoFragment fragment = new VideoFragment();
        // Also kept in arguments, so a fragment that the system recreates still has the category
        // that initData reads.
        fragment.bean = bean;
        Bundle args = new Bundle();
        args.putString("bean", fragment.gson.toJson(bean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 已创建过的视图直接复用
        if (rootView != null) {
            // Returning the kept view skips inflating, binding and fetching again, so a later
            // onCreateView call keeps the loaded list and paging state instead of starting from
            // page one.
            return rootView;
        }
        if (getArguments() != null) {
            // The category must be set before initData runs, because the request reads
            // bean.getId().
            bean = gson.fromJson(getArguments().getString("bean"), VideoCateBean.DataBean.class);
        }
        rootView = inflater.inflate(R.layout.fragment1, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }


    public void initView() {
        loading = new Loading(getActivity());
        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL, so items fill two
        // columns that scroll vertically.
        rvVideo.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        adapter = new PullVideoAdapter(getActivity(), beans, new PullVideoAdapter.CallBack() {
            @Override
            public void onClick(int i) {
                // Position i indexes beans, the same list the adapter was given, so beans must
                // match what is on screen.
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                    intent.putExtra("id", beans.get(i).getId());
                    intent.putExtra("playType", 1);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvVideo.setAdapter(adapter);
        //刷新
        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        BallPulseFooter mRefreshFooter = new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(mRefreshFooter);  //脚部
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);//设置主题颜色
        refreshLayout.setDisableContentWhenRefresh(true);        //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);        //是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);  //下拉时内容不跟随头部移动
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With noMore set, no request is made, so nothing else would call finishLoadMore; the
            // footer is closed 500 ms later through a post on the layout.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }

        });
        refreshLayout.setOnRefreshListener(layout -> {
            // beans and pid are reset before initData, so the request asks for the first page and
            // its items are not appended after the old ones.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        // The request carries the category id and the current pid, which must hold the cursor from
        // the previous response.
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideo("", bean.getId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                // Whichever gesture started the request, these calls end its spinner, and they run
                // before the activity check, so they still run after the fragment has left its
                // activity.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                FragmentActivity activity = getActivity();
                // A detached fragment has no activity to post to, so the parsed result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        VideoListBean bean = gson.fromJson(object, VideoListBean.class);
                        // The server's cursor replaces pid and is sent back by the next load-more.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.addData(beans);
                        // A full page is 20 items; for example, a page of 20 leaves noMore false
                        // and allows another load-more, while a page of 13 marks the end.
                        if (bean.getData().size()<20){
                            noMore = true;
                        }
                        // Once the list holds at least one item, the grid replaces the no-data
                        // view.
                        if (beans.size()>0){
                            rvVideo.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                    } else {
                        noMore = true;
                        // A failed later page keeps the items already shown; the no-data view
                        // appears only when nothing has been loaded.
                        if (beans.size()==0){
                            rvVideo.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }

                });
            }

            @Override
            public void fild() {
                // A failed request also ends paging, so later load-more gestures only show the
                // toast until a pull-to-refresh resets noMore.
                noMore = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with the onResume call below, this reports when the screen is shown and hidden
        // to Umeng analytics.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }
}
