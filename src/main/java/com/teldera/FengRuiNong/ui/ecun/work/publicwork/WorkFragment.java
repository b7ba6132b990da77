/*
 * Shows the module groups passed to newInstance as a list and opens the right screen when a child
 * module is tapped. A tap goes through two checks in order. The user must be logged in, or the
 * login screen opens. The stored certification status must then be the approved value; pending,
 * refused and any other status each get a toast instead. An approved tap picks its destination
 * from the child's type string. Some screens are opened for a result, and when one returns
 * REFRESH_WORK the groups are reloaded from the server into the same list the adapter holds.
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

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.WorkGroupAdapter;
import com.teldera.FengRuiNong.bean.YiCunMainBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.yicun.PovertyTeamActivity;
import com.teldera.FengRuiNong.ui.yicun.SecretaryEmailActivity;
import com.teldera.FengRuiNong.ui.yicun.ServiceCounterInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.YiCunArticleListActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends Fragment {
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    Unbinder unbinder;
    private View rootView;

    /**
     * The adapter holds this list, so refresh clears and refills this same object and the adapter
     * keeps a valid reference. newInstance replaces it with the caller's list.
     */
    List<YiCunMainBean.DataBean.ModuleListBean> group_list = new ArrayList<>();

    public Loading loading;

    private MyPreference pref = MyPreference.getInstance(getActivity());
    WorkGroupAdapter adapter;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();


    public static WorkFragment newInstance(List<YiCunMainBean.DataBean.ModuleListBean> group_list) {
        WorkFragment fragment = new WorkFragment();
        fragment.group_list = group_list;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused across onCreateView calls, so the views are bound and the
        // adapter is built only once.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_work, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;

    }

    public void initView() {
        loading = new Loading(getActivity());
        rvWork.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkGroupAdapter(getActivity(), R.layout.item_work_group, group_list, new WorkGroupAdapter.CallBack() {
            @Override
            public void onClick(int groupPosition, int childPosition) {
                if (pref.getIsLog()) {
                    String status = pref.getRenzhengStatus();
                    // Any status other than the three named constants falls through to the
                    // not-certified toast at the end.
                    if (status.equals(StaticData.CERTIFICATION_AUDIT)) {
                        ToastUtils.showToast(getActivity(), "您提交的认证正在审核，请耐心等待");
                    } else if (status.equals(StaticData.CERTIFICATION_REFUSED)) {
                        ToastUtils.showToast(getActivity(), "您提交的认证被拒绝，请重新提交");
                    } else if (status.equals(StaticData.CERTIFICATION_OK)) {
                        YiCunMainBean.DataBean.ModuleListBean listbean = group_list.get(groupPosition);
                        String type = listbean.getChildren().get(childPosition).getType();
                        // Types "1" and "9" open the same petition screen and are told apart by
                        // the extra: "1" sends "0" and "9" sends "1".
                        if (type.equals("1") || type.equals("9")) {
                            Intent intent = new Intent(getActivity(), PetitionActivity.class);
                            intent.putExtra("type", type.equals("1") ? "0" : "1");
                            startActivity(intent);
                        } else if (type.equals("5")) {
                            Intent intent = new Intent(getActivity(), CunWeiHuiActivity.class);
                            startActivity(intent);
                        } else if (type.equals("6")) {
                            Intent intent = new Intent(getActivity(), PovertyTeamActivity.class);
                            intent.putExtra("id", listbean.getChildren().get(childPosition).getId());
                            startActivity(intent);
                        } else if (type.equals("7")) {
                            Intent intent = new Intent(getActivity(), TargetActivity.class);
                            intent.putExtra("id", listbean.getChildren().get(childPosition).getId());
                            startActivity(intent);
                        } else if (type.equals("8")) {
                            Intent intent = new Intent(getActivity(), SecretaryEmailActivity.class);
                            startActivity(intent);
                        } else if (type.equals("4")) {
                            Intent intent = new Intent(getActivity(), DangZhiBuActivity.class);
                            startActivity(intent);
                        } else if (type.equals("2")) {
                            // Type "2" builds its URL from the child's link, a slash and the user
                            // id; for example, a link of a/b with user id 12 gives a/b/12.
                            Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                            intent.putExtra("flag", "1");
                            intent.putExtra("url", listbean.getChildren().get(childPosition).getLink_url() + "/" + pref.getUserId());
                            intent.putExtra("title", listbean.getChildren().get(childPosition).getModule_name());
                            intent.putExtra("img", "");
                            intent.putExtra("type", "1");
                            intent.putExtra("describe", "易村——智慧乡村公众服务平台\n网格化管理\n提供精准农业数据,助力政府宏观调控\n");
                            intent.putExtra("shairTitle", listbean.getChildren().get(childPosition).getModule_name());
                            intent.putExtra("shareUrl", "http://www.app-download.example/app/down/tip.html");
                            startActivity(intent);
                        } else if (type.equals("3")) {
                            Intent intent = new Intent(getActivity(), YiCunArticleListActivity.class);
                            intent.putExtra("id", listbean.getChildren().get(childPosition).getId());
                            intent.putExtra("title", listbean.getChildren().get(childPosition).getModule_name());
                            // Only type "3" and the fallback branch start their screen with
                            // request code 402, so only those screens can return a result that
                            // triggers refresh.
                            startActivityForResult(intent, 402);
                        } else {
                            Intent intent = new Intent(getActivity(), ServiceCounterInfoActivity.class);
                            intent.putExtra("id", listbean.getChildren().get(childPosition).getId());
                            intent.putExtra("title", listbean.getChildren().get(childPosition).getModule_name());
                            startActivityForResult(intent, 402);
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "您还没有认证，请先认证");
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "请登录");
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvWork.setAdapter(adapter);
    }

    /*刷新内容*/
    public void refresh() {
        // Posts the main request with the stored user id; the failure callback is empty, so a
        // failed request leaves the current list unchanged.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getYiCunMain(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                android.app.Activity activity = getActivity();
                // A detached fragment has no activity, so the response is ignored.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // The list is cleared only after a successful result, then refilled from
                        // the response's module list and handed back to the adapter.
                        group_list.clear();
                        YiCunMainBean bean = gson.fromJson(object, YiCunMainBean.class);
                        group_list.addAll(bean.getData().getModule_list());
                        adapter.setNewData(group_list);
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }

    /*刷新内容*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen that returns REFRESH_WORK triggers
        // a reload, whatever request code started it.
        if (resultCode == StaticData.REFRESH_WORK) {
            refresh();
        }
    }
}
