/*
 * Shows a three-column grid of experts fetched from the server and opens an expert's profile when
 * one is tapped. onCreate reads the "type" and "id" extras, then initData posts one request; its
 * choice of request body depends on type. On a successful reply the JSON is mapped to an
 * ExpertListBean, handData builds the grid, and the progress layout switches to content; any other
 * reply shows an empty state.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ExpertHeadAdapter;
import com.teldera.FengRuiNong.beans.ExpertListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertListActivity extends BaseActivity {

    /**
     * Value sent by ExpertTypeActivity when opening this screen for a category.
     */
    public static final String EXPERT_TYPE_CATE = "0";
    public static final String EXPERT_TYPE_HOT_REC = "1";
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    private String type, id;
    private ExpertListBean bean;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exper_list);
        ButterKnife.bind(this);

        // The top bar's id goes into skipIds, the id list later handed to progress.showEmpty.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getResources().getString(R.string.expert));
        // The intent must carry a "type" extra, because initData calls equals on it.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        initData();

    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    public void initData() {
        // For type "1" the body is HttpSend.getExpert(id); any other type, such as "0" from the
        // category screen, sends getExpertList("", id, pid). loading, pid, gson, context and
        // skipIds are not declared here and come from the base class.
        OkHttpNewUtils.post(loading,
                NewConfig.GET_EXPERT_LIST,
                type.equals(EXPERT_TYPE_HOT_REC) ? HttpSend.getExpert(id) : HttpSend.getExpertList("", id, pid),
                new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        JsonObject object = (JsonObject) JsonParser.parseString(response);
                        // View updates are posted to the main thread, since Android only allows
                        // views to change there.
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                bean = gson.fromJson(object, ExpertListBean.class);
                                handData();
                                progress.showContent();
                            } else {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getResources().getString(R.string.no_data), "", skipIds);
                            }
                        });
                    }
                });
    }

    /**
     * With 3 columns, 7 experts fill rows of 3, 3 and 1.
     */
    public void handData() {
        rvExpert.setLayoutManager(new GridLayoutManager(context, 3));
        ExpertHeadAdapter adapter = new ExpertHeadAdapter(this,
                R.layout.item_expert_head, bean.getData());
        // The tapped position indexes bean's data list, so the adapter's list and bean must stay
        // the same list.
        adapter.setOnItemClickListener((adapter1, view, position) -> PageUtils.goPage(context,
                "id", bean.getData().get(position).getId(), ExpertInfoActivity.class));
        rvExpert.setAdapter(adapter);
    }
}
