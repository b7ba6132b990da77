/*
 * Shows the public petition list in a RecyclerView and lets the user open an entry or comment on
 * it. onCreateView inflates and binds the layout once. It then calls initView, which builds the
 * adapter over the shared beans list, and initData, which posts the user id to Config.APIYICUN to
 * fetch the list. Each response is parsed in its OkHttpUtils callback and applied on the UI
 * thread, where the ProgressLinearLayout switches between content and the empty state. comment
 * posts an entry id with the typed text and toasts the server's reply.
 */
package com.teldera.FengRuiNong.ui.ecun;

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
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicPetitionFragment extends Fragment {
    private View rootView;
    private MyPreference pref;
    @BindView(R.id.rv_petition)
    RecyclerView rvPetition;
    public BufferDialog loading;
    Unbinder unbinder;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();

    public static PublicPetitionFragment newInstance() {
        return new PublicPetitionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached. On a later call the same root comes back with its bound fields
        // and loaded rows, and initView and initData do not run again.
        if (null != rootView) {
            return rootView;
        }
        // The root is inflated with a null parent, so the container's layout params are not
        // applied to it.
        rootView = inflater.inflate(R.layout.fragment_petition, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        pref = MyPreference.getInstance(getActivity());
        loading = new BufferDialog(getActivity());
        rvPetition.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over the same beans instance that initData later appends to, so
        // both see one list.
        adapter = new PetitionAdapter(R.layout.item_petition, beans, new PetitionAdapter.CallBack() {
            @Override
            public void onComment(int position) {
                // Tapping comment on a row opens a PetitionPop. Its onYes sends the typed text,
                // together with the id of the row at that position, to comment.
                new XPopup.Builder(getActivity()).asCustom(new PetitionPop(getActivity(), new PetitionPop.PopCallBack() {
                    @Override
                    public void onYes(String content) {
                        comment(beans.get(position).getId() + "", content);
                    }
                })).show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PetitionInfoActivity.class);
                // The detail screen receives the entry id under the key "id".
                intent.putExtra("id", beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvPetition.setAdapter(adapter);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getPublicLettersList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String rst) {
                // The response is parsed on the callback's thread. The getActivity check that
                // follows skips all UI work once the fragment is detached, because getActivity
                // returns null then.
                JsonObject object = (JsonObject) parser.parse(rst);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        PetitionListBean petitionListBean = gson.fromJson(object, PetitionListBean.class);
                        // Rows are appended to beans. setNewData then hands the adapter that same
                        // list so the RecyclerView redraws.
                        beans.addAll(petitionListBean.getData().getList());
                        adapter.setNewData(beans);
                        // A successful reply with no rows shows the empty state: an icon, a title,
                        // a blank description and the skipIds list.
                        if (beans.size() != 0) {
                            progress.showContent();
                        } else {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                    "暂无数据", "", skipIds);
                        }
                    } else {
                        // On a failed status, the empty state is shown only while nothing is
                        // listed, so any rows already on screen stay visible.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                    "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * tip_id is the entry id converted to text, and reason is the text entered in the popup.
     */
    public void comment(String tip_id, String reason) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.updateCommentStatus(pref.getUserId(), tip_id, reason), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String rst) {
                JsonObject object = (JsonObject) parser.parse(rst);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // The reply's msg is toasted whether or not the server reports success. The
                    // list is not reloaded afterwards.
                    MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                    ToastUtils.showToast(getActivity(), msgBean.getMsg());
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * adapter and beans are read by initView and by both request callbacks; beans is the adapter's
     * backing list.
     */
    PetitionAdapter adapter;
    List<PetitionListBean.DataBean.ListBean> beans = new ArrayList<>();
    /**
     * Passed to every showEmpty call. Nothing in this class adds to it, so it stays empty.
     */
    public List<Integer> skipIds = new ArrayList<>();

}
