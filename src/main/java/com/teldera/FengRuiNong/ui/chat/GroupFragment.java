/*
 * Lists the current user's groups. The first time its view is created, it registers on EventBus,
 * sets up the list and loads groups from the server. Tapping a group caches the group's name under
 * its id and opens that group's chat. The view is built once and reused, so later onCreateView
 * calls return the same rootView without rebinding or reloading. A REFRESH_GROUP_LIST event clears
 * the list and loads it again. EventBus registration happens in initView and unregistration in
 * onDestroy, which ties it to the fragment's lifetime rather than its view's.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GroupListAdapter;
import com.teldera.FengRuiNong.beans.GroupListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.lihang.ShadowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupFragment extends BaseFragment {
    @BindView(R.id.rv_groups)
    RecyclerView rvGroups;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_create_group)
    LinearLayout llCreateGroup;
    @BindView(R.id.sl_create)
    ShadowLayout slCreate;
    Unbinder unbinder;
    private View rootView;
    private ArrayList<GroupListBean.DataBean.GroupBean> beans = new ArrayList<>();
    private GroupListAdapter adapter;
    private GroupListBean.DataBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps initView from running again. A second EventBus register
        // call for the same subscriber would throw.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_group, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        EventBus.getDefault().register(this);
        rvGroups.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new GroupListAdapter(R.layout.item_group, beans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Stores the group's name in mCache under its id before opening the group chat with
            // the same id and name.
            mCache.put(beans.get(position).getGroup_id(), beans.get(position).getGroup_name());
            PageUtils.goChatGroup(requireContext(), beans.get(position).getGroup_id(), beans.get(position).getGroup_name());
        });
        rvGroups.setAdapter(adapter);
        rvGroups.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_GROUP_LIST, HttpSend.getGroupList(pref.getUserId()), json -> {
            // Parses with the parser field rather than JsonParser.parseString.
            JsonObject object = (JsonObject) parser.parse(json);
            // The response is applied on the UI thread of the host activity; one that arrives
            // after the fragment has left its activity is dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // A failed reply, or one applied after the fragment is no longer added, falls to
                // the else branch and shows the no-data placeholder.
                if (isAdded() && MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, GroupListBean.class).getData();
                    // The create-group entry is hidden when is_group is "1" and shown for any
                    // other value.
                    slCreate.setVisibility(bean.getIs_group().equals("1") ? View.GONE : View.VISIBLE);
                    llGroup.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    // addAll appends, so beans must be empty beforehand. It is on first load, and
                    // onEvent clears it before reloading.
                    beans.addAll(bean.getGroup());
                    adapter.setNewData(beans);
                    // The list's size is the single format argument; three groups put 3 into the
                    // group_count string.
                    tvCount.setText(String.format(getString(R.string.group_count), beans.size()));
                } else {
                    llGroup.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    @OnClick(R.id.ll_create_group)
    public void onViewClicked() {
        PageUtils.goPage(requireContext(), SelectMemberActivity.class);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Event types other than REFRESH_GROUP_LIST are ignored.
        if (event.getType() == MyEvent.REFRESH_GROUP_LIST) {
            // Posts the clear and reload to the UI thread, because EventBus's default mode runs
            // subscribers on the posting thread. requireActivity throws if the fragment has no
            // activity at that moment.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    beans.clear();
                    initData();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made once in initView.
        EventBus.getDefault().unregister(this);
    }
}
