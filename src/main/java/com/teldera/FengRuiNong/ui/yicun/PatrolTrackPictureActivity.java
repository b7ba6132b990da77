/*
 * Lists every photo of a patrol track, taking the whole server reply as a JSON string in the
 * "data" extra instead of requesting it. onCreate parses that string and copies its data array
 * into picBeans. Only then does it build the list, so the extra must hold a JSON object shaped
 * like PatrolTrackPicBean.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PatrolTrackPictureAdapter;
import com.teldera.FengRuiNong.beans.PatrolTrackPicBean;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡田轨迹-全部图片
 */
public class PatrolTrackPictureActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Filled once in onCreate, before initView hands it to the adapter.
     */
    private List<PatrolTrackPicBean.DataBean> picBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_truck_picture);
        ButterKnife.bind(this);
        JsonObject jsonObject = (JsonObject) JsonParser.parseString(getIntent().getStringExtra("data"));
        PatrolTrackPicBean bean = gson.fromJson(jsonObject, PatrolTrackPicBean.class);
        // Must run before initView so the adapter starts out with the photos.
        picBeans.addAll(bean.getData());
        initView();
    }

    public void initView() {
        tvTitle.setText("全部照片");
        // The list lays out one photo row after another, vertically.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        PatrolTrackPictureAdapter adapter = new PatrolTrackPictureAdapter(activity, R.layout.item_patrol_track_picture, picBeans);
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
