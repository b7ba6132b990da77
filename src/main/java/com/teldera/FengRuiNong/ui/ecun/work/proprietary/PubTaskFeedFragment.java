/*
 * Shows the replies to one task as a list whose thumbnail pictures open in a full-screen image
 * viewer. newInstance stores the two ids in both the fields and the arguments, and onCreateView
 * reads them back from the arguments. initView then builds the viewer and adapter before initData
 * requests the replies, so the callback always finds an adapter. The root view is inflated once
 * and returned again on later onCreateView calls, which also skips a second request.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.teldera.FengRuiNong.adapter.PubTaskFeedAdapter;
import com.teldera.FengRuiNong.beans.PubTaskFeedBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务公告： 反馈
 */
public class PubTaskFeedFragment extends Fragment {
    Unbinder unbinder;
    private View rootView;

    @BindView(R.id.rv_feed)
    RecyclerView rvFeed;

    public MyPreference pref;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();

    List<PubTaskFeedBean.DataBean> beans = new ArrayList<>();
    PubTaskFeedAdapter adapter;

    private DecorationLayout layDecoration;
    private ImageWatcherHelper iwHelper;

    /**
     * This is true from API 21 (Lollipop) up, and it decides whether the image viewer is offset by
     * the status bar height.
     */
    boolean isTranslucentStatus = false;

    /**
     * Set by newInstance and also kept in the Bundle arguments, from which they are read back
     * when the view is created.
     */
    private String id, taskId;

    public static PubTaskFeedFragment newInstance(String task_id, String id) {
        PubTaskFeedFragment fragment = new PubTaskFeedFragment();
        fragment.id = id;
        fragment.taskId = task_id;
        Bundle args = new Bundle();
        // Arguments survive the system recreating the fragment, in which case the fields set just
        // above start out null again.
        args.putString("task_id", task_id);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        // A later call, such as when the view is being recreated, returns the view built earlier
        // without binding or loading again.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_task_feed, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Values in the arguments override the fields set by newInstance. After recreation, the
        // arguments are the only source of the two ids.
        if (getArguments() != null) {
            taskId = getArguments().getString("task_id");
            id = getArguments().getString("id");
        }
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        pref = MyPreference.getInstance(getActivity());

        layDecoration = new DecorationLayout(getActivity());
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0) // 如果是透明状态栏，则不需要设置状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标，如果不介意原图的样子，在ImageWatcher加载失败后，会显示这张图
                .setOtherView(layDecoration) // 作为 else View 添加在媒体区域中
                .addOnPageChangeListener(layDecoration) // 监听默认widget切换
                .setLoadingUIProvider(new CustomLoadingUIProvider2());

        layDecoration.attachImageWatcher(iwHelper); // 装载指示器
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On a thumbnail tap, the tapped view, the map of thumbnail views and all the image URIs
        // go straight to iwHelper.show, so the viewer can open at the tapped picture.
        adapter = new PubTaskFeedAdapter(getActivity(), R.layout.item_task_feed, beans, new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageMap, List<Uri> urlList) {
                iwHelper.show(imageView, imageMap, urlList);
            }
        });

        rvFeed.setAdapter(adapter);
    }

    public void initData() {
        // No loading dialog is passed here, unlike the two activities. The request uses the taskId
        // and id read in onCreateView.
        OkHttpUtils.post(Config.APIYICUN
                , "para"
                , HttpSend.getMissionDetailVillageUserReply(taskId, id)
                , new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String s) {
                        // The response is parsed before the activity check, on whichever thread
                        // the callback runs.
                        JsonObject object = (JsonObject) parser.parse(s);
                        android.app.Activity activity = getActivity();
                        // If the fragment is no longer attached when the reply arrives,
                        // getActivity returns null and the result is dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                PubTaskFeedBean bean = gson.fromJson(object, PubTaskFeedBean.class);
                                // This appends to beans, the list the adapter was built on, and
                                // setNewData then redraws it.
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                            } else {
                                // When the response is rejected, one entry built from an empty
                                // string is added instead of leaving the list empty.
                                beans.add(new PubTaskFeedBean.DataBean(""));
                                adapter.setNewData(beans);
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });
    }
}
