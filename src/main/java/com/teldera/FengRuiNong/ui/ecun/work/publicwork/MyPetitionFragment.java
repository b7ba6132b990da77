/*
 * Lists the user's own petitions of one type from the server, and lets the user open one or send a
 * comment on it. onCreateView inflates the view once. It then calls initView to wire the adapter
 * and callbacks over the shared beans list, initData to post the list request, and addFilter to
 * register a receiver for the refresh action. When that broadcast arrives, beans is cleared and
 * the list is fetched again. After each reply, the ProgressLinearLayout shows the content or an
 * empty state, depending on whether beans holds any rows.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.teldera.FengRuiNong.utils.MyLog;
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

public class MyPetitionFragment extends Fragment {
    @BindView(R.id.rv_petition)
    RecyclerView rvPetition;
    Unbinder unbinder;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Shared by both requests this fragment sends.
     */
    public Loading loading;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    private View rootView;
    private String type;
    private MyPreference pref;
    PetitionAdapter adapter;
    List<PetitionListBean.DataBean.ListBean> beans = new ArrayList<>();
    private MyBroadcastReceiver receiver;
    /**
     * Handed to every showEmpty call; nothing in this class adds to it.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * type is set on the field and also written into the arguments bundle, so onCreateView can
     * read it back when the system recreates the fragment without calling newInstance.
     */
    public static MyPetitionFragment newInstance(String type) {
        MyPetitionFragment fragment = new MyPetitionFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        // Arguments win over the field, so a restored fragment still gets its type.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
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
        loading=new Loading(getActivity());
        rvPetition.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the type and the same beans list this fragment changes. onComment
        // receives the row index and opens a PetitionPop whose confirm sends the comment for that
        // row's id.
        adapter = new PetitionAdapter(R.layout.item_petition, type, beans, new PetitionAdapter.CallBack() {
            @Override
            public void onComment(int index) {
                new XPopup.Builder(getActivity())
                        .asCustom(new PetitionPop(getActivity(), new PetitionPop.PopCallBack() {
                            @Override
                            public void onYes(String content) {
                                // Concatenation with "" turns the numeric id into a String; for
                                // example, 42 becomes "42".
                                comment("" + beans.get(index).getId(), content);
                            }
                        }))
                        .show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PetitionInfoActivity.class);
                // The detail screen gets the row's id and the list type.
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        rvPetition.setAdapter(adapter);
    }

    public void initData() {
        // The request is built from the user id and the type. A successful reply is appended to
        // beans, so anyone wanting a fresh list must clear beans first, as the receiver does.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getLettersList(pref.getUserId(), type), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                JsonObject object = (JsonObject) parser.parse(str);
                // The reply is parsed on the callback thread; only list and view updates are
                // posted to the UI thread, unless the screen has been left meanwhile.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        PetitionListBean bean = gson.fromJson(object, PetitionListBean.class);
                        // addAll appends, so two calls to initData without a clear in between
                        // would show every row twice.
                        beans.addAll(bean.getData().getList());
                        adapter.setNewData(beans);
                        // At least one row shows the list; zero rows switch to the empty state
                        // with the no-file icon.
                        if(beans.size()!=0){
                            progress.showContent();
                        }else{
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }else{
                        // On a non-success reply, rows already shown are kept, and the empty state
                        // appears only when there are none.
                        if(beans.size()==0){
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                // A failed request is treated the same way: existing rows stay, and the empty
                // state appears only if beans is empty.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if(beans.size()==0){
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });
            }
        });
    }

    /**
     * Sends the comment text for one petition id along with the user id. On success the server's
     * message is shown as a toast. A failure does nothing, and the list is not reloaded in either
     * case.
     */
    public void comment(String id, String commentText) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.updateCommentStatus(pref.getUserId(), id, commentText), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                JsonObject object = (JsonObject) parser.parse(str);
                android.app.Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // The reply is read as a MsgBean whatever its success flag, so the toast shows
                    // any message the server returns.
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    ToastUtils.showToast(getActivity(), bean.getMsg());
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void addFilter() {
        // The action string must match the sender's broadcast exactly; onReceive checks it again
        // before refreshing.
        IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_PETITION");
        MyUtils.registerReceiver(getActivity(), receiver, filter);
    }

    @Override
    public void onDestroy() {
        // receiver is created in initView, so it is non-null once the view has been built; this
        // pairs with the registration in addFilter.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        // 当接收到指定广播时，刷新界面
        @Override
        public void onReceive(Context context, Intent intent) {
            MyLog.d("=============REFRESH_PETITION");
            if (intent.getAction().equals("FENGRUINONGREFRESH_PETITION")) {
                // Clearing first keeps the appended reply from duplicating rows already shown.
                beans.clear();
                initData();
            }
        }
    }
}
