/*
 * Lists expert categories in a three-column grid and opens ExpertListActivity for the tapped
 * category. onCreate sets a fixed title and calls initData, which posts the "id" value to the
 * expert index endpoint. On a successful reply the JSON becomes an ExpertIndexBean and handItem
 * fills the grid from its category list. Any other reply leaves the grid empty and shows no
 * message.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ExpertCateAdapter;
import com.teldera.FengRuiNong.beans.ExpertIndexBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ExpertTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Fixed value always sent as the request parameter; nothing in this class changes it.
     */
    private String id = "26";
    private ExpertIndexBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_type);
        ButterKnife.bind(this);
        tvTitle.setText("专家类别");
        initData();
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    public void initData() {
        // loading, gson and context are not declared here and come from BaseActivity's hierarchy.
        OkHttpNewUtils.post(loading, NewConfig.GET_EXPERT_INDEX,
                HttpSend.getExpertIndex(id), new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        JsonObject object = (JsonObject) JsonParser.parseString(response);
                        // Bean and view work is posted to the main thread, where Android requires
                        // view changes.
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                bean = gson.fromJson(object, ExpertIndexBean.class);
                                handItem();
                            }
                        });
                    }
                });
    }

    public void handItem() {
        rvType.setLayoutManager(new GridLayoutManager(context, 3));
        // Both the adapter and the click handler read getCate_list, so position i always names the
        // same category.
        ExpertCateAdapter adapter = new ExpertCateAdapter(context,
                R.layout.item_expert_cate, bean.getData().getCate_list());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Intent intent = new Intent(context, ExpertListActivity.class);
                    // Type "0" makes ExpertListActivity request its list with getExpertList for
                    // this category id.
                    intent.putExtra("type", ExpertListActivity.EXPERT_TYPE_CATE);
                    intent.putExtra("id", bean.getData().getCate_list().get(position).getId());
                    startActivity(intent);
                }
        );
        rvType.setAdapter(adapter);
        // Turns off nested scrolling so the grid does not take part in a scrolling parent's nested
        // scroll.
        rvType.setNestedScrollingEnabled(false);
    }
}
