/*
 * Shows video categories in a three-column grid and opens VideoListActivity for the tapped one.
 * onCreateView inflates the layout only once and caches the root view, so initView and initData
 * run on the first call only. initView sets up the adapter over the shared beans list, and
 * initData fills that list from the category request. A tap turns the chosen category into JSON
 * and passes it under the "data" key, where VideoListActivity parses it back.
 */
package com.teldera.FengRuiNong.ui.school;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoCateAdapter;
import com.teldera.FengRuiNong.beans.VideoCateBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    Unbinder unbinder;
    private View rootView;
    private VideoCateAdapter adapter;
    /**
     * Shared by the adapter and the click handler, so an adapter position indexes straight into
     * it.
     */
    private ArrayList<VideoCateBean.DataBean> beans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_video, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initData();
            return rootView;
        }
    }

    public void initView() {
        // requireContext throws if the fragment is not attached; here it runs during onCreateView,
        // when the fragment is attached.
        rvCate.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new VideoCateAdapter(requireContext(), R.layout.item_video_cate, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageUtils.goPage(requireContext(), "data", gson.toJson(beans.get(position)), VideoListActivity.class);
            }
        });
        rvCate.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_VIDEO_CATEGORY, HttpSend.getVideoCategory(), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The reply is parsed on the callback thread. If the fragment has lost its
                // activity the result is dropped; otherwise the list is filled on the UI thread.
                JsonObject object = (JsonObject) JsonParser.parseString(result);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        VideoCateBean bean = gson.fromJson(object, VideoCateBean.class);
                        // Items are appended to the existing list, which is then handed to the
                        // adapter again. A failed reply leaves the grid empty.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    }
                });
            }
        });
    }
}
