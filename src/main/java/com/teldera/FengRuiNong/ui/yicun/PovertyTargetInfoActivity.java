/*
 * Loads one household's detail with a single POST request, keyed by the stored user id and the id
 * from the intent. It then fills the header, the progress text and the project list. initView
 * hides the scrolling content and creates the adapter before initData runs, because the response
 * handler both reveals that content and writes into the adapter. Parsing happens before the switch
 * to the UI thread, and all view changes happen on it.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PovertyTargetInfoAdapter;
import com.teldera.FengRuiNong.beans.PovertyTargetInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * One helped household, opened from PovertyTargetActivity with the household's user id as "id":
 * the person, the progress and the help projects with their before/after photos.
 */
public class PovertyTargetInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gone_view)
    NestedScrollView goneView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rv_situation)
    RecyclerView rvSituation;
    @BindView(R.id.nodata_situation)
    View nodataSituation;

    private String id;
    /**
     * Created with no data in initView; only a successful response fills it.
     */
    private PovertyTargetInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poverty_target_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.poverty_target_info));
        // The content stays hidden until the request answers.
        setGone(goneView);
        rvSituation.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PovertyTargetInfoAdapter(context, R.layout.item_poverty_target_info, null);
        rvSituation.setAdapter(adapter);
        // With nested scrolling off, the list does not pass its scrolls to a nested-scrolling
        // parent.
        rvSituation.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_POVERTY_DETAILS, HttpSend.getPovertyDetails(pref.getUserId(), id), response -> {
            // Malformed text makes parseString throw, and a JSON value that is not an object fails
            // the cast.
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                // Shown whatever the result, so a failed request leaves the content visible but
                // unfilled.
                setVisible(goneView);
                if (MyUtils.isSuccess(object)) {
                    // The bean lives only inside this callback; the list rows get their data
                    // through the adapter.
                    PovertyTargetInfoBean.DataBean bean = gson.fromJson(object, PovertyTargetInfoBean.class).getData();
                    MyGlide.showImage(context, bean.getHeadimg(), ivHead);
                    tvName.setText(bean.getRealname());
                    tvAddress.setText(bean.getVillage_name());
                    // Same text as the list row: the percent value and then the "%" sign.
                    tvProgress.setText(String.format(getString(R.string.poverty_target_progress), bean.getPercent(), "%"));
                    // A null or empty project list shows the no-data view and leaves the adapter
                    // empty.
                    if (bean.getSituation() != null && bean.getSituation().size() > 0) {
                        adapter.setNewData(bean.getSituation());
                    } else {
                        setVisible(nodataSituation);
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
