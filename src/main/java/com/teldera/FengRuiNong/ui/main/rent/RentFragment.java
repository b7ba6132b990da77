/*
 * Shows one paged, pull-to-refresh list of rent entries for a single category and a single type,
 * "0" or "1", given by RentActivity. newInstance stores the category, coordinates and type both in
 * fields and in the arguments bundle, and onCreateView reads them back from the bundle, builds the
 * list and the refresh layout, then calls lazyLoad. initData posts HttpSend.getRentInfo with the
 * current pid cursor; a successful reply appends rows, stores the next pid and sets noMore when a
 * page is short or empty. Pull-to-refresh clears the rows and resets pid to "0", while load-more
 * fetches the next page until noMore is set.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RentAdapter;
import com.teldera.FengRuiNong.beans.RentListBean;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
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

/**
 * @Description: 租房
 */
public class RentFragment extends LazyLoadFragment {


    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_rent)
    RecyclerView rvRent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MaterialHeader mMaterialHeader;
    Unbinder unbinder;

    private Loading loading;

    private View rootView;

    /**
     * The category whose id is sent with each request; it must be non-null when initData runs.
     */
    private RentTypeBean.DataBean bean;
    RentAdapter adapter;
    List<RentListBean.DataBean> beans = new ArrayList<>();

    /**
     * Set once the views are bound, so lazyLoad can tell that initData can touch them.
     */
    private boolean isPrepared;
    /**
     * Once true, load-more stops requesting and only shows a toast; only a refresh sets it back to
     * false.
     */
    boolean noMore;

    /**
     * Passed to showEmpty together with the empty-state image and text.
     */
    public List<Integer> skipIds = new ArrayList<>();

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    /**
     * Set on the first reply, so lazyLoad fetches only once per fragment instance; later pages
     * come from load-more or refresh.
     */
    boolean mHasLoadedOnce;

    private String lat;
    private String lng;

    //0  出租  1  承租
    private String type;
    /**
     * Paging cursor: "0" asks for the first page, and each successful reply replaces it with the
     * pid the server returns.
     */
    String pid = "0";

    /**
     * The arguments bundle holds the bean as JSON so onCreateView can rebuild it from the bundle.
     */
    public static RentFragment newInstance(RentTypeBean.DataBean bean, String lat, String lng, String type) {
        RentFragment fragment = new RentFragment();
        fragment.bean = bean;
        fragment.lat = lat;
        fragment.lng = lng;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("bean", fragment.gson.toJson(bean));
        args.putString("lat", lat);
        args.putString("lng", lng);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root is returned as is, so views, adapter and listeners are set up only once
        // per instance.
        if (rootView != null) {
            return rootView;
        }
        if (getArguments() != null) {
            bean = gson.fromJson(getArguments().getString("bean"), RentTypeBean.DataBean.class);
            lat = getArguments().getString("lat");
            lng = getArguments().getString("lng");
            type = getArguments().getString("type");
        }
        rootView = inflater.inflate(R.layout.fragment_rent, null);

        unbinder = ButterKnife.bind(this, rootView);

        // isPrepared has to be set before lazyLoad, which otherwise returns without loading.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;

    }


    public void initView() {
        beans = new ArrayList<>();

        loading = new Loading(getActivity());
        rvRent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same beans list that initData later appends to.
        adapter = new RentAdapter(getActivity(), false, R.layout.item_rent_list, beans, new RentAdapter.RentCallBack() {
            @Override
            public void onImg(String url, ImageView iv) {
                ViewUtils.showImg(getActivity(), url, iv);
            }

            @Override
            public void onCall(String mobile) {
                MyUtils.callPhone(getActivity(), mobile);
            }

            @Override
            public void onDelete(int position) {
            }
        });
        rvRent.setAdapter(adapter);


        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#2D6741"));
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter ballPulseFooter = new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(ballPulseFooter);
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads the header back from the layout and turns off the bezier wave set on it a few
        // lines above.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // noMore true means no further pages. In that case the footer just closes after 500 ms
            // with a toast.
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

        // Clears the rows and resets noMore and pid to "0" before the request, so the next reply
        // is taken as page one.
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();

        });


    }


    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyLoadFragment; loading happens only when the views exist, the
        // page is visible and no reply has arrived yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initData() {
        // The request carries lng, lat, type, the category id and the current pid.
        OkHttpUtils.post(loading, Config.RENT, "para", HttpSend.getRentInfo(lng, lat, type, bean.getId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Both refresh indicators are closed before the body is parsed, whatever the reply
                // contains.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                JsonObject object = (JsonObject) parser.parse(data);
                // If the fragment is no longer attached to an activity, the reply is dropped
                // without touching views.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        RentListBean rentList = gson.fromJson(object, RentListBean.class);
                        // pid is updated before the data check, so an empty page still moves the
                        // cursor.
                        pid = rentList.getPid();
                        if (rentList.getData() != null && rentList.getData().size() > 0) {
                            beans.addAll(rentList.getData());
                            // The same list that was just extended is handed back to the adapter.
                            adapter.setNewData(beans);
                            // A page with fewer than 20 items is treated as the last. Exactly 20
                            // keeps noMore false, so one more request may come back empty, and
                            // that then sets noMore.
                            if (rentList.getData().size() < 20) {
                                noMore = true;
                            }
                            progress.showContent();
                        } else {
                            noMore = true;
                        }
                    } else {
                        // An unsuccessful reply also stops paging, and the empty view is shown
                        // only when no rows have been loaded yet.
                        noMore = true;
                        if (beans == null || beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });


            }

            @Override
            public void fild() {
                // A failed call only closes the indicators; pid and noMore stay as they were, so
                // the same page can be asked for again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


}
