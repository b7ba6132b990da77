/*
 * Shows a pull-to-refresh list for one id that is loaded in pages. initData posts the id and the
 * cursor pid. On success it appends the returned items to beans and stores the reply's pid as the
 * next cursor. On a non-success reply it sets noMore and shows the empty view if nothing has
 * loaded. Refresh clears beans, noMore and pid before fetching again, and load-more fetches only
 * while noMore is false. Tapping a row opens ArticleWebActivity with that row's link and title.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CunQingPubAdapter;
import com.teldera.FengRuiNong.beans.CunQingPubBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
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
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CunQingPubFragment extends Fragment {

    CunQingPubAdapter adapter;

    //刷新头
    private MaterialHeader mMaterialHeader;
    private View rootView;
    private String id;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    /**
     * Paging cursor sent with every request: "0" asks for the first page, and after each
     * successful reply it holds the pid the server returned.
     */
    String pid = "0";
    /**
     * This single list is the adapter's data and also the lookup for item clicks, so a click
     * position indexes the same row the user sees.
     */
    List<CunQingPubBean.DataBean> beans = new ArrayList<>();
    public List<Integer> skipIds = new ArrayList<>();
    private Loading loading;
    /**
     * Set by any non-success reply; only the refresh listener clears it.
     */
    boolean noMore;
    Unbinder unbinder;
    @BindView(R.id.rv_cunqing)
    RecyclerView rvCunqing;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * The id is kept in a field and also in arguments, so it is restored if the system recreates
     * the fragment.
     */
    public static CunQingPubFragment newInstance(String id) {
        CunQingPubFragment fragment = new CunQingPubFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the first inflated view when the pager recreates this fragment's view, so loaded
        // rows stay and initData does not run again.
        if (rootView != null) {
            return rootView;
        }
        // The id is read from arguments because the field set by newInstance is lost when the
        // system recreates the fragment.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_cunqing_pub, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }


    public void initView() {
        // Passed to every request in initData; created before the first request is made.
        loading = new Loading(getActivity());

        rvCunqing.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CunQingPubAdapter(R.layout.item_cunqing_pub, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                intent.putExtra("title", "详情");
                // position indexes beans directly; this works because the adapter was given the
                // same list in setNewData.
                intent.putExtra("url", beans.get(position).getArticle_link());
                intent.putExtra("img", "");
                intent.putExtra("type", "1");
                intent.putExtra("describe", beans.get(position).getTitle());
                intent.putExtra("shairTitle", beans.get(position).getTitle());
                startActivity(intent);
            }
        });
        rvCunqing.setAdapter(adapter);
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(
                new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        //调整刷新样式
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        // When noMore is true no request is sent; the footer spinner is finished after 500 ms so
        // the user sees it stop.
        refreshLayout.setOnLoadMoreListener(layout -> {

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
        // The cursor and flag must be reset before initData builds the request, so that it asks
        // for pid "0" and the first page replaces the old rows.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            noMore = false;
            pid = "0";

            initData();
        });

    }

    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getPublicity(id, pid),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String mes) {
                        // Both indicators are stopped whichever gesture started the request,
                        // because one initData serves refresh and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        JsonObject jo = (JsonObject) parser.parse(mes);
                        FragmentActivity activity = getActivity();
                        // If the fragment has been detached before the reply arrives, getActivity
                        // returns null and the reply is dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            if (MyUtils.isSuccess(jo)) {
                                CunQingPubBean cunQingPubBean = gson.fromJson(jo, CunQingPubBean.class);
                                // New rows are appended. Example: page 0 returns 10 rows and pid
                                // "x"; the next load-more sends "x" and its rows follow those 10.
                                beans.addAll(cunQingPubBean.getData());
                                adapter.setNewData(beans);
                                pid = cunQingPubBean.getPid();
                                progress.showContent();
                            } else {
                                // Any non-success reply ends paging, whether the first page or a
                                // later one failed.
                                noMore = true;
                                // The empty view replaces the list only when nothing has loaded;
                                // rows from earlier pages stay visible.
                                if (beans.size() == 0) {
                                    progress.showEmpty(activity.getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                                }
                            }
                        });
                    }

                    @Override
                    public void fild() {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Toasty.normal(activity, "加载失败").show();
                        });
                    }
                });
    }
}
