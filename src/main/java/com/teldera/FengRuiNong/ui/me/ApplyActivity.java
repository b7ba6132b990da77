/*
 * Shows a titled screen with one entry row. Tapping the row opens ApplyLiverActivity, and the
 * top-left button closes the screen. ButterKnife.bind fills the view fields in onCreate, and it
 * has to run before initView, which writes to the bound title view.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.PageUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ApplyActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_apply_live)
    LinearLayout llApplyLive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.apply));
    }

    @OnClick({R.id.btn_top_left, R.id.ll_apply_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_apply_live:
                PageUtils.goPage(context, ApplyLiverActivity.class);
                break;
        }
    }
}
