/*
 * Lists the replies from one village to one task. newInstance records the task id and village id.
 * onCreateView inflates the layout once and runs initView, then initData. initData posts a reply
 * request, appends the result to beans and refreshes the adapter. The hosting activity creates one
 * instance per village tab.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TaskInfoAdapter;
import com.teldera.FengRuiNong.beans.PubTaskFeedBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class TaskPublishInfoFragment extends BaseFragment {
    public MyPreference pref;
    Unbinder unbinder;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    @BindView(R.id.rv_feed)
    RecyclerView rvFeed;
    private String taskId;
    private String id;
    /**
     * Shared with the adapter, which is given this same list in initView; initData only appends to
     * it.
     */
    private List<PubTaskFeedBean.DataBean> beans = new ArrayList<>();
    private TaskInfoAdapter adapter;
    private View rootView;

    /**
     * Both values are set as fields here and also passed in the arguments Bundle, so a recreated
     * fragment gets them back. id is the village id, taskId the mission id.
     */
    public static TaskPublishInfoFragment newInstance(String taskId, String id) {
        TaskPublishInfoFragment fragment = new TaskPublishInfoFragment();
        fragment.id = id;
        fragment.taskId = taskId;
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached view, so binding, adapter setup and the request each run
        // only once per fragment instance.
        if (rootView != null) {
            return rootView;
        }
        // Reading the arguments restores the ids when the fragment was recreated without
        // newInstance having set the fields.
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            id = getArguments().getString("id");
        }
        // Inflated with a null parent, so it is not attached to the container here.
        rootView = inflater.inflate(R.layout.fragment_task_info, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        // pref is set here; no other method shown in this class assigns it.
        pref = MyPreference.getInstance(getActivity());
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TaskInfoAdapter(getActivity(), getActivity(), R.layout.item_task_info, beans);
        rvFeed.setAdapter(adapter);
    }

    public void initData() {
        // The request sends taskId first and the village id second.
        OkHttpNewUtils.post(NewConfig.GET_MISSION_DETAIL_VILLAGE_USER_REPLY, HttpSend.getMissionDetailVillageUserReply(taskId, id), s -> {
            JsonObject object = (JsonObject) parser.parse(s);
            // If the fragment is detached when the response arrives, getActivity returns null and
            // the result is dropped.
            android.app.Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    PubTaskFeedBean bean = gson.fromJson(object, PubTaskFeedBean.class);
                    // The replies are appended rather than replacing the list; because the request
                    // runs once per instance, the list starts empty.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                } else {
                    // no replies: show a single blank entry
                    beans.add(new PubTaskFeedBean.DataBean(""));
                    adapter.setNewData(beans);
                }
            });
        });
    }
}
