/*
 * Shows one list of grid log entries for the current user, filtered by a type string given at
 * creation. newInstance stores the type. onCreateView restores it, inflates and binds the layout
 * once, builds the adapter over the beans list, and then calls lazyLoad. lazyLoad fetches only
 * when the view is prepared, the fragment is visible and no response has arrived yet. initData
 * posts the user id and type. On the main thread it either appends the returned entries and shows
 * the content, or switches the progress layout to its empty state.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridLogAdapter;
import com.teldera.FengRuiNong.beans.GridLogBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GridMyLogFragment extends LazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Log type sent with the request and handed to the adapter; onCreateView reads it back from
     * the arguments.
     */
    private String type;
    private GridLogAdapter adapter;
    /**
     * The same list object is given to the adapter constructor and later to setNewData, and
     * initData appends to it.
     */
    private List<GridLogBean.DataBean> beans = new ArrayList<>();

    /**
     * The type is kept in this field and also in the arguments bundle, so it is restored if the
     * system recreates the fragment.
     */
    public static GridMyLogFragment newInstance(String type) {
        GridMyLogFragment f = new GridMyLogFragment();

        f.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    /**
     * Cached inflated view: a repeated onCreateView returns it at once, so binding, initView and
     * lazyLoad run only on the first call.
     */
    private View rootView;
    Unbinder unbinder;
    /**
     * isPrepared turns true once views are bound. mHasLoadedOnce turns true when any response
     * arrives, success or not, and from then on lazyLoad does nothing.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }

        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Inflated without a parent, so layout_ attributes on the layout's root are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_grid_my_log, null);

        unbinder = ButterKnife.bind(this, rootView);
        // isPrepared must be set and initView must create the adapter before lazyLoad, because the
        // initData callback writes to adapter and progress.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // For example, a visibility change reported before onCreateView finds isPrepared false and
        // returns; isVisible is a field of the base class.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        initData();
    }


    public void initView() {

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is still empty here; the adapter is filled only when the initData callback
        // succeeds.
        adapter = new GridLogAdapter(R.layout.item_grid_statistical_log, type, true, beans);
        rvList.setAdapter(adapter);

    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_GRID_LOG_LIST,
                HttpSend.getGridLogList(pref.getUserId(), type), (response) -> {
                    JsonObject jo = (JsonObject) JsonParser.parseString(response);

                    // The flag is set before the activity check, so even a detached fragment that
                    // got a response will not request again.
                    mHasLoadedOnce = true;
                    android.app.Activity activity = getActivity();
                    // With no activity there is nothing to post to, and views are left untouched.
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jo)) {

                            GridLogBean bean = gson.fromJson(jo, GridLogBean.class);
                            // bean.getData() must not be null here, since addAll throws on a null
                            // collection.
                            beans.addAll(bean.getData());
                            adapter.setNewData(beans);
                            progress.showContent();

                        } else {
                            // A non-success response shows the empty state of the progress layout;
                            // skipIds comes from the base class.
                            ViewUtils.showEmpty(requireContext(), progress, skipIds);

                        }
                    });
                });
    }

}
