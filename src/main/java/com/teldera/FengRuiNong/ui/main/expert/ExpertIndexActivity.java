/*
 * Shows the expert home screen: it asks the server for index data, and IndexCallBack stores the
 * parsed result in bean and then calls handItem, handRec and handHot to fill three lists. handItem
 * shows categories in a five-column grid. handRec shows recommended experts in a three-column
 * grid, or hides that section when there are none. handHot shows grouped expert lists in a
 * vertical list. Each click reads bean again to get the id it passes on to ExpertListActivity or
 * ExpertInfoActivity.
 */
package com.teldera.FengRuiNong.ui.main.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ExpertHotAdapter;
import com.teldera.FengRuiNong.adapter.ExpertRecAdapter;
import com.teldera.FengRuiNong.adapter.ExpertTypeAdapter;
import com.teldera.FengRuiNong.bean.ExpertIndexBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;

public class ExpertIndexActivity extends BaseActivity {


    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_rec)
    RecyclerView rvRec;
    @BindView(R.id.ll_rec)
    LinearLayout llRec;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Sent as-is to HttpSend.getExpertIndex on every request; nothing in this class changes it.
     */
    private String id = "26";

    /**
     * Written only by IndexCallBack on a successful response, before it calls the three hand
     * methods. Those methods and their click listeners dereference it without a null check, so
     * they must not run earlier.
     */
    ExpertIndexBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_expert_index);
        ButterKnife.bind(this);
        tvTitle.setText("咨询专家");
        // The request starts after ButterKnife.bind, so the bound views exist by the time
        // IndexCallBack fills them.
        initData();
    }

    @Override
    public void initData() {
        // The response is handled by IndexCallBack, which holds this activity so it can write bean
        // and call the hand methods on the UI thread.
        OkHttpUtils.post(loading, Config.EXPERT, "para", HttpSend.getExpertIndex(id), new IndexCallBack(ExpertIndexActivity.this));
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        this.finish();
    }

    public void handItem() {
        // Categories are laid out five per row.
        rvType.setLayoutManager(new GridLayoutManager(this, 5));
        ExpertTypeAdapter adapter = new ExpertTypeAdapter(this, R.layout.item_expert_type, bean.getData().getCate_list());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ExpertIndexActivity.this, ExpertListActivity.class);
                // Type "0" sends a category id to ExpertListActivity, while handHot uses type "1"
                // with a codeid. The type tells the list screen which kind of id it received.
                intent.putExtra("type", "0");
                intent.putExtra("id", bean.getData().getCate_list().get(position).getId());
                startActivity(intent);
            }
        });
        rvType.setAdapter(adapter);
    }

    public void handRec() {
        // Both a null list and an empty list hide the whole recommendation block instead of
        // showing an empty grid.
        if (bean.getData().getRecommend_list() != null&& bean.getData().getRecommend_list().size()>0) {
            rvRec.setLayoutManager(new GridLayoutManager(this, 3));
            ExpertRecAdapter adapter = new ExpertRecAdapter(this, R.layout.item_expert_hotitem, bean.getData().getRecommend_list());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ExpertIndexActivity.this,ExpertInfoActivity.class);
                    intent.putExtra("id",bean.getData().getRecommend_list().get(position).getId());
                    startActivity(intent);
                }
            });
            rvRec.setAdapter(adapter);
        }else {
            llRec.setVisibility(View.GONE);
        }
    }

    public void handHot(){
        rvHot.setLayoutManager(new LinearLayoutManager(this));
        // Unlike handRec, this has no null check, so a missing expert_list reaches the adapter
        // unchanged.
        ExpertHotAdapter adapter = new ExpertHotAdapter(this, R.layout.item_expert_hot, bean.getData().getExpert_list(), new ExpertHotAdapter.CallBack() {
            @Override
            public void onMore(int position) {
                Intent intent = new Intent(ExpertIndexActivity.this,ExpertListActivity.class);
                intent.putExtra("type","1");
                // Here position is a group in expert_list, and its codeid opens the full list for
                // that group.
                intent.putExtra("id",bean.getData().getExpert_list().get(position).getCodeid());
                startActivity(intent);
            }

            @Override
            public void onInfo(int index, int position) {
                Intent intent = new Intent(ExpertIndexActivity.this,ExpertInfoActivity.class);
                // Two indices are needed: index picks the group in expert_list, and position picks
                // the expert inside that group's own expert_list. For example, (1, 2) opens the
                // third expert of the second group.
                intent.putExtra("id",bean.getData().getExpert_list().get(index).getExpert_list().get(position).getId());
                startActivity(intent);
            }
        });
        rvHot.setAdapter(adapter);
    }
}
