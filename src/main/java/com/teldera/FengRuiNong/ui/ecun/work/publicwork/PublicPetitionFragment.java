/*
 * A fragment that lists the current user's petitions of one type. onCreateView inflates and binds
 * only once, then initView builds the adapter and initData fetches the list. The beans list is
 * shared state: the adapter shows it, initData appends to it, and both the item-click and comment
 * handlers index it by position. Tapping a row opens PetitionInfoActivity, and confirming the
 * comment popup posts a reason through comment.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Intent;
import android.os.Bundle;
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
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.PetitionListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.popview.PetitionPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicPetitionFragment extends Fragment {
    /**
     * Supplies the user id for both requests; it is assigned in initView, which runs before
     * initData.
     */
    private MyPreference pref;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_petition)
    RecyclerView rvPetition;
    private View rootView;
    private String type;
    PetitionAdapter adapter;
    /**
     * Passed to every post call made by this fragment.
     */
    public Loading loading;
    Unbinder unbinder;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    /**
     * The same list instance is given to the adapter and read by position in the click handlers;
     * initData appends to it without clearing it.
     */
    List<PetitionListBean.DataBean.ListBean> beans = new ArrayList<>();
    /**
     * An empty list passed to every showEmpty call.
     */
    public List<Integer> skipIds = new ArrayList<>();


    public static PublicPetitionFragment newInstance(String type) {
        PublicPetitionFragment fragment = new PublicPetitionFragment();
        // type is kept in this field and also in the arguments, so a fragment the system rebuilds
        // through the no-argument constructor reads it back.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuse the already inflated view instead of rebuilding it
        if (rootView != null) {
            return rootView;
        }
        // The arguments take priority over the field, so a fragment rebuilt without newInstance
        // still gets its type.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Inflated with a null parent, so the root's XML layout params are not applied; the result
        // is cached in rootView for later calls.
        rootView = inflater.inflate(R.layout.fragment_petition, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;

    }

    public void initView() {
        pref = MyPreference.getInstance(getActivity());
        loading = new Loading(getActivity());
        rvPetition.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives type and the shared beans list. onComment(index) opens a
        // PetitionPop, and confirming it sends the id of beans[index] as a string, so id 42
        // becomes "42", together with the entered reason.
        adapter = new PetitionAdapter(R.layout.item_petition, type, beans, new PetitionAdapter.CallBack() {
            @Override
            public void onComment(int index) {
                new XPopup.Builder(getActivity())
                        .asCustom(new PetitionPop(getActivity(), new PetitionPop.PopCallBack() {
                            @Override
                            public void onYes(String reason) {
                                comment(beans.get(index).getId() + "", reason);

                            }
                        })).show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the two extras that PetitionInfoActivity reads: the row's id and this
                // fragment's type.
                Intent intent = new Intent(getActivity(), PetitionInfoActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        rvPetition.setAdapter(adapter);
    }

    public void initData() {
        // Requests the list for the stored user id and type under the form key "para".
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getPublicLettersList(pref.getUserId(), type),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String s) {
                        JsonObject object = (JsonObject) parser.parse(s);
                        android.app.Activity activity = getActivity();
                        // If the fragment is no longer attached to an activity, the response is
                        // dropped before any view is touched.
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                PetitionListBean bean = gson.fromJson(object, PetitionListBean.class);
                                beans.addAll(bean.getData().getList());
                                // setNewData receives the same beans instance that the adapter
                                // already holds, after the new rows were appended.
                                adapter.setNewData(beans);
                                if (beans.size() != 0) {
                                    progress.showContent();
                                } else {
                                    progress.showEmpty(getResources().getDrawable(R.mipmap
                                            .icon_nofile), "暂无数据", "", skipIds);
                                }
                            } else if (beans.size() == 0) {
                                progress.showEmpty(getResources().getDrawable(R.mipmap
                                        .icon_nofile), "暂无数据", "", skipIds);
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });
    }

    /**
     * Posts the user id, record id and reason, then shows the server's msg field as a toast
     * whatever the outcome; the list is not reloaded.
     */
    public void comment(String id, String reason) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.updateCommentStatus(pref.getUserId(), id, reason),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String s) {
                        JsonObject object = (JsonObject) parser.parse(s);
                        android.app.Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(getActivity(), bean.getMsg());
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });
    }
}
