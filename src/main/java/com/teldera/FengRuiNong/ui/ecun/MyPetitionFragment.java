/*
 * Shows the current user's own petitions in a list loaded from the server and lets the user open
 * one or post a comment on one. onCreateView runs setup once: it binds the views, then initView
 * builds the adapter, initData fetches the list, and addFilter registers the refresh receiver.
 * This order matters because the fetch callback writes into the adapter and progress layout. The
 * beans list is shared by the adapter, both click handlers and the receiver, which clears it and
 * fetches again when a refresh broadcast arrives. Each reply is parsed in the HTTP callback and
 * then applied through runOnUiThread.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.teldera.FengRuiNong.adapter.PetitionAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.PetitionListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.popview.PetitionPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPetitionFragment extends Fragment {

    @BindView(R.id.rv_petition)
    RecyclerView rvPetition;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;

    private View rootView;
    private MyPreference pref;
    private MyBroadcastReceiver receiver;
    public BufferDialog loading;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();

    PetitionAdapter adapter;
    /**
     * Single list backing the adapter; initData appends to it, so it must be cleared before a
     * reload or rows would be duplicated, as the receiver does.
     */
    List<PetitionListBean.DataBean.ListBean> beans = new ArrayList<>();
    /**
     * Passed as the skip list to every showEmpty call; nothing in this class adds to it, so it
     * stays empty.
     */
    public List<Integer> skipIds = new ArrayList<>();

    public static MyPetitionFragment newInstance() {
        return new MyPetitionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view when the fragment's view is recreated
        if (rootView != null) {
            return rootView;
        }

        // Reached only on the first call, so initView, initData and addFilter run once per
        // fragment instance even when the view is requested again.
        rootView = inflater.inflate(R.layout.fragment_petition, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        addFilter();
        return rootView;
    }

    public void initView() {

        pref = MyPreference.getInstance(getActivity());
        receiver = new MyBroadcastReceiver();
        loading = new BufferDialog(getActivity());

        rvPetition.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The row index is captured when the comment button is pressed, but the id is read from
        // beans only when the popup is confirmed.
        adapter = new PetitionAdapter(R.layout.item_petition, beans, new PetitionAdapter.CallBack() {
            @Override
            public void onComment(int index) {

                new XPopup.Builder(getActivity())
                        .asCustom(new PetitionPop(getActivity(), new PetitionPop.PopCallBack() {
                            @Override
                            public void onYes(String content) {
                                // The numeric id is turned into a string by concatenating it with
                                // an empty string.
                                comment(beans.get(index).getId() + "", content);
                            }
                        }))
                        .show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), PetitionInfoActivity.class);
                // The detail screen reads this extra back as its request id.
                intent.putExtra("id", beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvPetition.setAdapter(adapter);
    }


    /**
     * Posts a list request for the stored user id and appends the returned rows to beans; it
     * neither clears the list nor sets the page.
     */
    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getLettersList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String res) {

                JsonObject json = (JsonObject) parser.parse(res);
                // If the fragment has been detached, the reply is dropped instead of touching
                // views.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        PetitionListBean bean = gson.fromJson(json, PetitionListBean.class);
                        beans.addAll(bean.getData().getList());
                        // setNewData gets the same list object the adapter already holds, which
                        // makes it redraw with the appended rows.
                        adapter.setNewData(beans);

                        if (beans.size() != 0) {
                            progress.showContent();
                        } else {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    } else {
                        // On a failed reply the rows already shown stay, and the empty state
                        // appears only when nothing has been loaded.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });

            }

            // A failed request leaves the screen unchanged and keeps any loading state the layout
            // already shows.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * Sends the comment for one petition id and shows the server's message; the list is not
     * reloaded afterwards.
     */
    public void comment(String infoId, String remark) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.updateCommentStatus(pref.getUserId(), infoId, remark), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String res) {
                JsonObject json = (JsonObject) parser.parse(res);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // The reply is shown as a toast whether the server reports success or failure.
                    MsgBean bean = gson.fromJson(json, MsgBean.class);
                    ToastUtils.showToast(getActivity(), bean.getMsg());
                });

            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * The action string must match the one checked in onReceive, otherwise a refresh is ignored.
     */
    public void addFilter() {
        IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_PETITION");
        MyUtils.registerReceiver(getActivity(), receiver, filter);
    }

    @Override
    public void onDestroy() {
        // The receiver is created in initView, so it is null only if the view was never created.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Logger.d("=============REFRESH_PETITION");
            // Clearing before initData keeps the appended result from duplicating the old rows.
            if ((intent.getAction().equals("FENGRUINONGREFRESH_PETITION"))) {
                beans.clear();
                initData();
            }

        }
    }
}
