/*
 * Shows a menu of three application entries and opens the matching screen when one is tapped: the
 * live entry opens LiverApplyActivity, the shop entry opens CreateShopActivity and the health
 * entry opens HealthApplyActivity. onCreate must inflate the layout before initView looks up the
 * views, and only then can addListener attach this activity as their shared click listener.
 */
package com.teldera.FengRuiNong.ui.me.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.me.shop.CreateShopActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class ApplyActivity extends BaseActivity implements View.OnClickListener {


    private FancyButton rlBack;
    private LinearLayout llLive, llShop, llGezhang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapply);
        initView();
        addListener();
    }

    @Override
    public void initView() {
        rlBack = findViewById(R.id.btn_top_left);
        llLive = findViewById(R.id.ll_apply_live);
        llShop = findViewById(R.id.ll_apply_shop);
        llGezhang = findViewById(R.id.ll_apply_health);
    }

    /**
     * Registers this activity on all four views, and onClick tells them apart by view id, so a new
     * entry needs both a listener here and a case there.
     */
    @Override
    public void addListener() {
        llLive.setOnClickListener(this);
        llShop.setOnClickListener(this);
        llGezhang.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the top-left button closes this screen; the other entries start a new activity on
        // top, so going back from one of them returns here.
        switch (v.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_apply_live:
                startActivity(new Intent(ApplyActivity.this, LiverApplyActivity.class));
                break;
            case R.id.ll_apply_shop:
                startActivity(new Intent(ApplyActivity.this, CreateShopActivity.class));
                break;
            case R.id.ll_apply_health:
                startActivity(new Intent(ApplyActivity.this, HealthApplyActivity.class));
                break;
        }
    }
}
