/*
 * Shows knowledge categories in a three-column grid and opens the article list of a tapped
 * category. onCreateView inflates and binds once and caches the root view. initView then sets up
 * the adapter over the beans list, and initData fetches the categories. Tapping an item serializes
 * that category to JSON and passes it to KnowledgeListActivity under the key "data".
 */
package com.teldera.FengRuiNong.ui.school;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.KnowageCateAdapter;
import com.teldera.FengRuiNong.beans.KnowledgeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragment extends BaseFragment {


    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    Unbinder unbinder;
    /**
     * Cached root view; when the fragment's view is recreated, this view is returned as is, so
     * binding and the category request are not repeated.
     */
    private View rootView;
    private KnowageCateAdapter adapter;
    /**
     * The same list is handed to the adapter and read by the click handler, so a clicked position
     * indexes the entries given to the grid.
     */
    private List<KnowledgeBean.DataBean> beans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_knowledge, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    public void initView() {
        rvCate.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new KnowageCateAdapter(requireContext(), R.layout.item_knowage_cate, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // KnowledgeListActivity parses this "data" extra back into KnowledgeBean.DataBean,
                // so both sides must use the same class.
                PageUtils.goPage(requireContext(), "data", gson.toJson(beans.get(position)), KnowledgeListActivity.class);
            }
        });
        rvCate.setAdapter(adapter);
    }

    public void initData() {

        OkHttpNewUtils.post(loading, NewConfig.GET_KNOWLEDGE_CATE, HttpSend.getKnowledgeCate(), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            Activity activity = getActivity();
            // The response may arrive after the fragment has left its activity; the update is then
            // dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    KnowledgeBean bean = gson.fromJson(object, KnowledgeBean.class);
                    // Items are appended, not replaced; because initData runs only when the root
                    // view is first built, the list is filled once.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                }
            });
        });
    }

}
