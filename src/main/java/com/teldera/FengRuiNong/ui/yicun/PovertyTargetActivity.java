/*
 * Shows the poverty-alleviation targets for one id passed in the intent, filled from a single POST
 * request. onCreate binds the views, reads the id, then calls initView before initData, because
 * the response handler writes into the adapter that initView creates. The response is parsed
 * before switching to the UI thread. The loaded bean is kept so that row clicks can find the user
 * id of the tapped household.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PovertyTargetAdapter;
import com.teldera.FengRuiNong.beans.PovertyTargetBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Poverty-alleviation targets of the service-counter module whose "id" comes in the intent: a
 * banner, the target text and the helped households with their progress. A household opens
 * PovertyTargetInfoActivity with its user id.
 */
public class PovertyTargetActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.nodata_member)
    View nodataMember;

    private String id;
    /**
     * Null until a successful response. Rows exist only after it is set, so the click listener
     * never reads it before then.
     */
    private PovertyTargetBean.DataBean bean;
    private PovertyTargetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poverty_target);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.poverty_target));
        rvMembers.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; initData fills it.
        adapter = new PovertyTargetAdapter(context, R.layout.item_poverty_target, null);
        // The adapter's data is the user_list of the loaded bean, so positions match.
        adapter.setOnItemClickListener((a, view, position) ->
                PageUtils.goPage(context, "id", bean.getUser_list().get(position).getUser_id(), PovertyTargetInfoActivity.class));
        rvMembers.setAdapter(adapter);
        // With nested scrolling off, the list does not pass its scrolls to a nested-scrolling
        // parent.
        rvMembers.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_TARGET, HttpSend.getTarget(pref.getUserId(), id), response -> {
            // Malformed text makes parseString throw, and a JSON value that is not an object fails
            // the cast.
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                // On a failed result nothing on screen changes.
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, PovertyTargetBean.class).getData();
                    MyGlide.showImage(context, bean.getBanner(), ivBanner);
                    // Falls back to the no-data text whenever isString rejects the target text.
                    tvDes.setText(MyUtils.isString(bean.getFp_target()) ? bean.getFp_target() : getString(R.string.no_data));
                    // A null or empty household list shows the no-data view and leaves the adapter
                    // empty.
                    if (bean.getUser_list() != null && bean.getUser_list().size() > 0) {
                        adapter.setNewData(bean.getUser_list());
                    } else {
                        setVisible(nodataMember);
                    }
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
