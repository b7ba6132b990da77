/*
 * Lists the experts the signed-in user follows, using a single request with no paging or refresh.
 * onCreateView inflates and binds once and caches the root, initView sets up a vertical list whose
 * item clicks open the expert's info screen, and lazyLoad calls initData only when the fragment is
 * prepared, visible and not yet loaded. initData posts the user id. On a successful response it
 * appends the returned experts to beans and shows the list, and it shows the empty view when the
 * data is null, empty or an error.
 */
package com.teldera.FengRuiNong.ui.me.myflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.teldera.FengRuiNong.adapter.FlowListAdapter;
import com.teldera.FengRuiNong.bean.FansBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.expert.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFlowExpFragment extends LazyLoadFragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private boolean isPrepared;
    /**
     * Set only on a successful response. After a failure it stays false, so a later lazyLoad call
     * sends the request again.
     */
    boolean mHasLoadedOnce;
    Unbinder unbinder;
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    List<FansBean.DataBean> beans = new ArrayList<>();
    FlowListAdapter adapter;
    /**
     * Passed unchanged to each showEmpty call; nothing in this class adds to it.
     */
    public List<Integer> skipIds = new ArrayList<>();
    private Loading loading;
    private View rootView;

    public static MyFlowExpFragment newInstance() {
        return new MyFlowExpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached root keeps the binding, the adapter and the loaded items when the
        // view is requested again.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_flow_exp, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        // isPrepared is already true here, so a fragment that is visible at creation starts its
        // load at once.
        lazyLoad();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FlowListAdapter(getActivity(), "2", R.layout.item_fans_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The expert screen receives the followed expert's user id taken from the clicked
                // row.
                Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                intent.putExtra("id", beans.get(position).getUser_id());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getFollowExpertList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                // Marked as loaded before the UI update is posted, so an error response also stops
                // further lazy loads.
                mHasLoadedOnce = true;
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        FansBean bean = gson.fromJson(object, FansBean.class);
                        // A null or empty data list is treated like an error response and shows
                        // the empty view.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            beans.addAll(bean.getData());
                            adapter.setNewData(beans);
                            progress.showContent();
                        } else {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    } else {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }

                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Skips the request until the view is prepared and visible, and skips it again after any
        // successful response.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }
}
