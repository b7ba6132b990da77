/*
 * Shows a list of item beans as a four-column grid. When an item is tapped, it posts a
 * CLICK_MAIN_ITEM event carrying that bean on the default EventBus. newInstance keeps the list
 * both in a field and as JSON in the arguments. onCreateView falls back to the JSON when the field
 * list is empty, as it is in a fragment the system rebuilt with the no-argument constructor. The
 * inflated root view is cached, so later onCreateView calls return it without binding or building
 * the adapter again.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ItemAdapter;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainItemFragment extends LazyLoadFragment {
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private View rootView;
    Unbinder unbinder;

    private List<MainBean.DataBean.ItemListBean> beans = new ArrayList<>();

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    /**
     * The list is stored by reference, so the adapter and click handler read the caller's list. It
     * is also kept in the arguments bundle (as JSON), from which a fragment rebuilt by the system
     * reads it back.
     */
    public static MainItemFragment newInstance(List<MainBean.DataBean.ItemListBean> beans) {
        MainItemFragment f = new MainItemFragment();
        f.beans = beans;
        Bundle args = new Bundle();
        args.putString("beans", f.gson.toJson(beans));
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call returns the same view, so initView is not run again and the existing
        // adapter and binding stay in place.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_main_item, null);
        unbinder = ButterKnife.bind(this, rootView);
        if (beans.isEmpty() && getArguments() != null) {
            beans = gson.fromJson(getArguments().getString("beans"), new TypeToken<List<MainBean.DataBean.ItemListBean>>() {}.getType());
        }
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !mHasLoadedOnce) {
            return;
        }
    }

    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rvItem.setLayoutManager(layoutManager);
        ItemAdapter adapter = new ItemAdapter(getActivity(), R.layout.item_main_item, beans);
        adapter.setOnItemClickListener((mAdapter, view, position) -> {  //重写的onItemClick(),实现RecyclerView的item点击事件
            // The handler reads the beans field at click time, while the adapter keeps the list it
            // was given, so position matches the shown item only while the field still refers to
            // that same list.
            EventBus.getDefault().post(new MyEvent(MyEvent.CLICK_MAIN_ITEM, beans.get(position)));
        });
        rvItem.setAdapter(adapter);
    }

}
