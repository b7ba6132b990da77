/*
 * Offers three entries, live, shop and health, that each open their own application screen, plus a
 * back button that closes this one. initView looks up the four views, and addListener gives them
 * all this activity as the click listener. onClick then picks the action from the clicked view's
 * id.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseActivity;

public class ApplyActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout llLive;
    private LinearLayout llShop;
    private LinearLayout llGezhang;

    private RelativeLayout rlBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapply);

        initView();
        addListener();
    }

    @Override
    public void initView(){
        rlBack= findViewById(R.id.rl_back);

        llLive = findViewById(R.id.ll_apply_live);
        llShop= findViewById(R.id.ll_apply_shop);
        llGezhang= findViewById(R.id.ll_apply_health);

    }

    @Override
    public void addListener(){
        llLive.setOnClickListener(this);
        llShop.setOnClickListener(this);
        llGezhang.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each entry starts a new screen and leaves this one on the back stack. Only rl_back calls
        // finish, and unknown ids fall through to default and do nothing.
        switch (v.getId()){
            case R.id.ll_apply_live:
                startActivity(new Intent(this,LiverApplyActivity.class));
                break;
            case R.id.ll_apply_shop:
                startActivity(new Intent(this,CreateShopActivity.class));
                break;
            case R.id.ll_apply_health:
                startActivity(new Intent(this,HealthApplyActivity.class));
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;


        }

    }
}
