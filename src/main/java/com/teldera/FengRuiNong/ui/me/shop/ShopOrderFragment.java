/*
 * Shows one tab of shop orders, filtered by a type string, with pull-to-refresh and a per-row
 * action that confirms shipment. newInstance stores the type in the arguments, and onCreateView
 * binds the views and starts the first load. initData posts the user id and type, turns each
 * element of the returned "data" array into a ShopOrderBean, and hands the shared beans list to
 * the adapter on the UI thread. When nothing is loaded, the progress layout shows its empty state.
 * send confirms one order and, when the result is "0", clears and reloads the list.
 */
package com.teldera.FengRuiNong.ui.me.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ShopOrderAdapter;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.ShopOrderBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak", "InflateParams"})
public class ShopOrderFragment extends Fragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;

    private Loading loading;
    private MaterialHeader mMaterialHeader;
    private View rootView;
    ShopOrderAdapter adapter;
    List<ShopOrderBean> beans;

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(getActivity());
    String type;
    // Passed unchanged to every showEmpty call as its skip-id list.
    public List<Integer> skipIds = new ArrayList<>();

    // The type is written both to the field and to the arguments; onCreateView reads it back from
    // the arguments, so it survives when the system recreates the fragment and the field starts
    // out null.
    public static ShopOrderFragment newInstance(String type) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the cached view at once, so binding,
        // initView and initData run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, null);
        } else {
            return rootView;
        }
        // Must come before initView, which uses rvOrder, refreshLayout and progress.
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        initView();// 初始化控件
        initData();// 初始化数据
        return rootView;
    }

    /**
     * 控件初始化
     */
    public void initView() {
        loading = new Loading(getActivity());
        beans = new ArrayList<>();

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are drawn from the same beans list, so the position from the callback indexes
        // straight into it to get the order number and ent id for send.
        adapter = new ShopOrderAdapter(getActivity(), R.layout.item_shop_order, beans, new ShopOrderAdapter.OrderCallBack() {
            @Override
            public void onSend(int position) {
                send(beans.get(position).getOrder_sn(), beans.get(position).getEnt_id());
            }
        });
        rvOrder.setAdapter(adapter);

        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(this.getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        BallPulseFooter ballPulseFooter = new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(ballPulseFooter);
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Load-more is off, so only a pull-down refresh reloads, and the list is fetched as a
        // single page.
        refreshLayout.setEnableLoadMore(false);

        //获取MaterialHeader
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // A refresh empties the list first, then refetches; the spinner is stopped in the request
        // callbacks.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            initData();
        });
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The request body goes under the form key "para", built from the stored user id and this
        // tab's type.
        OkHttpUtils.post(loading, Config.ORDER, "para", HttpSend.getShopOrderList(pref.getUserId(), type), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                // The spinners are stopped before the activity check, so they end even if the
                // fragment has since been detached.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Activity activity = getActivity();
                // getActivity is null once the fragment is detached, and then the view is left
                // untouched.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        JsonArray data = object.getAsJsonArray("data");
                        // A missing or empty array keeps the current beans. For example, after a
                        // refresh cleared the list, a success with "data": [] gives setNewData an
                        // empty list and shows content rather than the empty state.
                        if (data != null && data.size() != 0) {
                            beans.clear();
                            for (int i = 0; i < data.size(); i++) {
                                ShopOrderBean bean = gson.fromJson(data.get(i), ShopOrderBean.class);
                                bean.setType(type);
                                beans.add(bean);
                            }
                        }
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        // A failed result shows the empty state only if nothing is loaded;
                        // otherwise the earlier rows stay on screen.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // Passing false ends the refresh and load animations as failed.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    adapter.notifyDataSetChanged();
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });
            }
        });
    }

    // A result of "0" shows a toast, clears the list and reloads it through initData; any other
    // result shows the server's msg. A failed request does nothing.
    public void send(String orderSn, String entId) {
        OkHttpUtils.post(loading, Config.ORDER, "para", HttpSend.confirmSend(orderSn, entId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    if (bean.getResult().equals("0")) {
                        ToastUtils.Toast(getActivity(), "发货成功");
                        beans.clear();
                        // The adapter is notified right after clearing, so the old rows vanish
                        // while the reload runs.
                        adapter.notifyDataSetChanged();
                        initData();
                    } else {
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }
}
