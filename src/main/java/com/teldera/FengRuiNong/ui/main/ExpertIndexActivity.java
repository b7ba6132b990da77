/*
 * Loads index data for a fixed id and fills two lists, one of recommended entries and one of hot
 * entries grouped by category. onCreate sets the title and right-button icon, then calls initData.
 * The network callback parses the reply and switches to the UI thread, where it stores bean and
 * then calls handRec and handHot, both of which read bean. Item taps open ExpertInfoActivity with
 * the entry's id, a group's more action opens ExpertListActivity with type "1" and the group's
 * codeid, and the right button opens ExpertTypeActivity.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ExpertHotAdapter;
import com.teldera.FengRuiNong.adapter.ExpertListAdapter;
import com.teldera.FengRuiNong.beans.ExpertIndexBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertIndexActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_rec)
    RecyclerView rvRec;
    @BindView(R.id.ll_rec)
    LinearLayout llRec;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    /**
     * This is the value sent to HttpSend.getExpertIndex; nothing in this class changes it.
     */
    private java.lang.String id = "26";
    /**
     * Null until the first successful response; handRec and handHot are only called after it is
     * set.
     */
    private ExpertIndexBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_index);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.expert));
        btnTopRight.setIconResource(getResources().getDrawable(R.mipmap.fenlei));
        initData();
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_EXPERT_INDEX,
                HttpSend.getExpertIndex(id), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(java.lang.String json) {
                // Parsing runs on the callback's thread and only the view work is posted to the UI
                // thread; a reply that is not a JSON object fails the cast.
                JsonObject object = (JsonObject) JsonParser.parseString(json);
                runOnUiThread(() -> {
                    // On an unsuccessful response nothing is built and no message is shown, so
                    // both lists stay empty.
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, ExpertIndexBean.class);
                        handRec();
                        handHot();
                    }
                });
            }
        });
    }

    public void handRec() {
        // An absent or empty recommend list hides the whole llRec section instead of showing an
        // empty list.
        if (bean.getData().getRecommend_list() != null && bean.getData().getRecommend_list().size() > 0) {
            rvRec.setLayoutManager(new LinearLayoutManager(ExpertIndexActivity.this));
            ExpertListAdapter adapter = new ExpertListAdapter(context,
                    R.layout.item_expert_rec, bean.getData().getRecommend_list());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent = new Intent(context, ExpertInfoActivity.class);
                // The click position indexes the same list the adapter was given, so the two stay
                // aligned as long as that list is not replaced.
                intent.putExtra("id", bean.getData().getRecommend_list().get(position).getId());
                startActivity(intent);
            });
            rvRec.setAdapter(adapter);
            // Nested scrolling is off so the list moves with its scrolling parent rather than
            // scrolling on its own.
            rvRec.setNestedScrollingEnabled(false);
        } else {
            llRec.setVisibility(View.GONE);
        }
    }

    public void handHot() {
        // The hot list is set up on every load with no empty check; each row holds a group with
        // its own nested expert list.
        rvHot.setLayoutManager(new LinearLayoutManager(context));
        ExpertHotAdapter adapter = new ExpertHotAdapter(context, R.layout.item_expert_hot
                , bean.getData().getExpert_list(), new ExpertHotAdapter.CallBack() {
            @Override
            public void onMore(int position) {
                Intent intent = new Intent(context, ExpertListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", bean.getData().getExpert_list().get(position).getCodeid());
                startActivity(intent);
            }

            @Override
            public void onInfo(int position, int infoPosition) {
                Intent intent = new Intent(context, ExpertInfoActivity.class);
                intent.putExtra("id", bean.getData().getExpert_list().get(position).getExpert_list()
                        .get(infoPosition).getId());
                startActivity(intent);
            }
        });
        rvHot.setAdapter(adapter);
        rvHot.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Both header buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, ExpertTypeActivity.class);
                break;
        }
    }
}
