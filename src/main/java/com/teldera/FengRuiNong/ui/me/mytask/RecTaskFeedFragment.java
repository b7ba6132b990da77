/*
 * Shows the replies posted on one task, with thumbnail pictures that open in a full-screen image
 * viewer. The task id arrives through newInstance and the arguments. onCreateView inflates once,
 * builds the list and the viewer, then requests the reply detail, which RecTaskFeedCallBack
 * appends to beans. The fragment also listens on the default EventBus: a task-reply refresh event
 * clears the list and requests it again. It registers in initView and unregisters in onDestroy.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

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
import com.teldera.FengRuiNong.adapter.RecTaskFeedAdapter;
import com.teldera.FengRuiNong.adapter.RecTaskFeedBean;
import com.teldera.FengRuiNong.bean.Event;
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
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecTaskFeedFragment extends Fragment {
    private DecorationLayout layDecoration;
    private ImageWatcherHelper iwHelper;

    @BindView(R.id.rv_feed)
    RecyclerView rvFeed;
    Unbinder unbinder;

    private String id;

    RecTaskFeedAdapter adapter;


    /**
     * True on Lollipop and later. The viewer then gets 0 as its status-bar offset; otherwise it
     * gets the measured status-bar height.
     */
    boolean isTranslucentStatus = false;

    public static RecTaskFeedFragment newInstance(String id) {
        RecTaskFeedFragment fragment = new RecTaskFeedFragment();
        // id is also kept in the arguments, so a fragment the system recreates through the no-arg
        // constructor can read it back.
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        // Returning the cached root means initView, and so the EventBus registration, runs once
        // per instance, matching the single unregister in onDestroy. Registering the same
        // subscriber twice makes EventBus throw.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_task_feed, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments take precedence over the field, so a fragment recreated through the no-arg
        // constructor still gets its task id.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        initView();
        initData();
        return rootView;
    }

    public MyPreference pref;

    public void initView() {
        pref = MyPreference.getInstance(getActivity());
        // onEvent uses adapter, which is created further down in this method. Events are delivered
        // only after registration, and this all runs in one call on the main thread.
        EventBus.getDefault().register(this);
        layDecoration = new DecorationLayout(getActivity());
        // The viewer loads through Glide, shows error_picture for a failed image, and overlays
        // layDecoration, which follows page changes.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        // The decoration layer needs the helper in order to drive the viewer it overlays.
        layDecoration.attachImageWatcher(iwHelper);

        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecTaskFeedAdapter(getActivity(), R.layout.item_task_feed, beans, new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageMap, List<Uri> urlList) {
                // The viewer gets the tapped thumbnail, all visible thumbnails and their URLs, so
                // it can open on the tapped picture and page through the rest.
                iwHelper.show(imageView, imageMap, urlList);
            }
        });
        rvFeed.setAdapter(adapter);
    }

    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    /**
     * The adapter and RecTaskFeedCallBack share this list.
     */
    List<RecTaskFeedBean.DataBean.ReplyListBean> beans = new ArrayList<>();

    public void initData() {
        // This uses pref, which initView sets, so initView must run first. Unlike the task list,
        // this request passes no loading indicator.
        OkHttpUtils.post(Config.APIYICUN, "para", HttpSend.getMissionReplyDetail(pref.getUserId(), id), new RecTaskFeedCallBack(this));
    }

    @Subscribe
    public void onEvent(Event event) {
        // Any other action is ignored.
        if (event.getAction().equals("FENGRUINONGREFRESH_TASK_REPLY")) {
            // Clearing and notifying before the new request keeps old replies from staying beside
            // the refetched ones.
            beans.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView matches the view being kept for the
        // fragment's whole life.
        EventBus.getDefault().unregister(this);
    }
}
