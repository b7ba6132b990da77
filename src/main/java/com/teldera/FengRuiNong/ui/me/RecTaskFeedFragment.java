/*
 * Lists the replies to one task, given by id, inside the task detail page. onCreateView inflates
 * and binds once, reads the id back from the arguments, registers with EventBus and sets up the
 * list. initData then fetches the reply detail for the current user and task and appends its reply
 * list. A REFRESH_TASK_REPLY event clears the list and fetches again, and the EventBus
 * registration is removed in onDestroy.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecTaskFeedAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.RecTaskFeedBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecTaskFeedFragment extends BaseFragment {

    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.rv_feed)
    RecyclerView rvFeed;
    private List<RecTaskFeedBean.DataBean.ReplyListBean> beans = new ArrayList<>();
    private RecTaskFeedAdapter adapter;
    private String id;

    public static RecTaskFeedFragment newInstance(String id) {
        RecTaskFeedFragment fragment = new RecTaskFeedFragment();
        // id is kept in the arguments as well as the field, so it survives recreation. A fragment
        // created other than through newInstance has id null.
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so a repeat call skips binding, EventBus registration and loading;
        // registering only once matters because EventBus throws when the same subscriber registers
        // twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_task_feed, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    public void initView() {
        // pref is set here, before initData reads the user id from it.
        pref = MyPreference.getInstance(getActivity());
        if (getArguments() != null) {
            // If there is no arguments bundle, the field keeps whatever id it already holds.
            id = getArguments().getString("id");
        }
        EventBus.getDefault().register(this);
        rvFeed.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new RecTaskFeedAdapter(requireContext(), requireActivity(), R.layout.item_task_feed, beans);
        rvFeed.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(NewConfig.GET_MISSION_REPLY_DETAIL,
                HttpSend.getMissionReplyDetail(pref.getUserId(), id), responseInfo -> {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(responseInfo);
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jsonObject)) {
                            RecTaskFeedBean feedBean = gson.fromJson(jsonObject, RecTaskFeedBean.class);
                            // Results are appended to beans, so any caller that reloads must clear
                            // the list first, as onEvent does.
                            beans.addAll(feedBean.getData().getReply_list());
                            adapter.setNewData(beans);
                        } else{
                            // A failed reply still adds one entry, built from an empty string,
                            // rather than leaving the list without rows; each repeated failure
                            // adds another.
                            beans.add(new RecTaskFeedBean.DataBean.ReplyListBean(""));
                            adapter.setNewData(beans);
                        }
                    });
                });
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Other event types fall through the switch and are ignored.
        switch (event.getType()) {
            case MyEvent.REFRESH_TASK_REPLY:
                // Clearing and notifying before the request keeps the reloaded replies from being
                // appended to the old ones.
                beans.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration made in initView is removed here rather than when the view goes away,
        // so it lasts as long as the fragment instance.
        EventBus.getDefault().unregister(this);
    }
}
