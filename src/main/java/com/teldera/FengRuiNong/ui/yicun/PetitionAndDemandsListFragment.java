/*
 * Shows one list of petitions or demands, either the public list or the user's own list, as chosen
 * by listType. onCreateView inflates the layout once and caches it, then registers for EventBus
 * events, builds the adapter over the shared beans list and requests data, and results are
 * appended to beans. Tapping a row opens PetitionAndDemandsInfoActivity with that row's id and the
 * fragment's type. The rating callback shows a picker and posts the chosen rating. A
 * REFRESH_PETITION event clears the list and fetches it again.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.content.Intent;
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

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PetitionListAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.PetitionListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PetitionAndDemandsListFragment extends BaseFragment {

    /**
     * Only LIST_TYPE_PUBLIC is tested by value; any other listType takes the "my list" request and
     * URL.
     */
    public static final int LIST_TYPE_PUBLIC = 0, LIST_TYPE_MY = 1;

    Unbinder unbinder;
    @BindView(R.id.rv_petition)
    RecyclerView rvPetition;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    private String type;
    private View rootView;
    private int listType;
    /**
     * The one list the adapter displays, which the click and rating handlers also index by
     * position. It is cleared only by a refresh event.
     */
    private List<PetitionListBean.DataBean> beans = new ArrayList<>();
    private PetitionListAdapter adapter;


    /**
     * type and listType are set as plain fields and also put into the arguments Bundle.
     */
    public static PetitionAndDemandsListFragment newInstance(String type, int listType) {
        // The arguments Bundle carries the same values, so onCreateView can restore them when the
        // system recreates the fragment without going through newInstance.
        PetitionAndDemandsListFragment fragment = new PetitionAndDemandsListFragment();
        fragment.type = type;
        fragment.listType = listType;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is requested again, the cached root is returned. initView and
        // initData therefore run once per fragment instance, and EventBus throws if the same
        // subscriber registers twice.
        if (rootView != null) {
            return rootView;
        }
        if (getArguments() != null) {
            type = getArguments().getString("type");
            listType = getArguments().getInt("listType");
        }
        // Inflated with a null parent, so layout parameters from a container are not applied.
        rootView = inflater.inflate(R.layout.fragment_petition_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        // This registration is undone in onDestroy rather than onDestroyView, matching the cached
        // root's lifetime.
        EventBus.getDefault().register(this);
        rvPetition.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PetitionListAdapter(R.layout.item_petition_list, type, beans, new PetitionListAdapter.CallBack() {
            @Override
            public void onComment(int position) {
                // The picker opens at index 0. The chosen index plus one is sent as the status, so
                // the first option sends "1".
                ViewUtils.showPiker(getActivity(), getString(R.string.evaluate), 0,
                        DataUtils.getPetition(), new ViewUtils.PikerCallBack() {
                            @Override
                            public void onSelect(int index) {
                                // position is the adapter position passed to onComment and indexes
                                // beans directly.
                                comment(beans.get(position).getId(), String.valueOf(index + 1));
                            }
                        });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PetitionAndDemandsInfoActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        rvPetition.setAdapter(adapter);
    }

    public void initData() {
        // The same listType test chooses both the request body and the URL, so they always match.
        String params = listType == LIST_TYPE_PUBLIC ?
                HttpSend.getPublicLettersList(pref.getUserId(), type) :
                HttpSend.getLettersList(pref.getUserId(), type);
        String url = listType == LIST_TYPE_PUBLIC ?
                NewConfig.GET_PUBLIC_LETTERS_LIST : NewConfig.GET_LETTERS_LIST;
        OkHttpNewUtils.post(
                loading,
                url,
                params,
                response -> {
                    JsonObject object = (JsonObject) JsonParser.parseString(response);
                    // If the response arrives after the fragment has detached, getActivity returns
                    // null and the result is discarded.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            PetitionListBean bean = gson.fromJson(object, PetitionListBean.class);
                            // Results are appended, not replaced. The refresh path relies on
                            // onEvent clearing beans first to avoid duplicates.
                            beans.addAll(bean.getData());
                            if (beans.size() != 0) {
                                // The adapter is given the fragment's own list, so it and the
                                // position-based handlers stay in step.
                                adapter.setNewData(beans);
                                progress.showContent();
                            } else {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                        getString(R.string.no_data), "", skipIds);
                            }
                        } else {
                            // A failed request shows the empty state only when nothing is
                            // displayed yet. Rows already on screen stay.
                            if (beans.size() == 0) {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                        getString(R.string.no_data), "", skipIds);
                            }
                        }
                    });
                }
        );
    }

    /**
     * Sends one rating for the given item. The server's message is shown, but the list is not
     * refetched afterwards.
     */
    public void comment(String id, String status) {
        OkHttpNewUtils.post(
                loading,
                NewConfig.UPDATE_COMMENT_STATUS,
                HttpSend.updateCommentStatus(pref.getUserId(), id, status),
                new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        JsonObject object = (JsonObject) JsonParser.parseString(response);
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(
                                () -> ViewUtils.showMsg(object, activity)
                        );
                    }
                }
        );
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // PetitionOrDemandsEditActivity posts this event after a successful publish. Every
        // registered list fragment receives it, so the public list and the user's own list both
        // reload.
        if (event.getType() == MyEvent.REFRESH_PETITION) {
            beans.clear();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
