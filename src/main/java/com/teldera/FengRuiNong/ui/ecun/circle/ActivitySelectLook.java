/*
 * Lets the user pick one of two visibility choices, TYPE_ALL or TYPE_BUFEN, and hands the pick
 * back to the calling activity. The caller passes the current choice as the int extra "type"
 * (TYPE_BUFEN when absent). onCreate reads it before initView marks the matching row as checked.
 * Tapping a row, the top-left button or the back key finishes with result code 101 and an Intent
 * whose "type" is TYPE_ALL, TYPE_BUFEN or -1 for cancel.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class ActivitySelectLook extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;

    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.view_bufen)
    View viewBufen;
    @BindView(R.id.ll_bufen)
    LinearLayout llBufen;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both values travel in and out through the "type" extra; -1 is used only on the way out, to
     * mean no choice was made.
     */
    public static final int TYPE_BUFEN = 0;
    public static final int TYPE_ALL = 1;
    private int lookType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_look);
        ButterKnife.bind(this);
        // This must run after bind and before initView, since initView reads lookType. Any value
        // other than TYPE_ALL, for example 5, shows the TYPE_BUFEN row as checked.
        lookType = getIntent().getIntExtra("type", TYPE_BUFEN);
        initView();
    }
    public void initView(){
        tvTitle.setText("谁可以看");
        if (lookType==TYPE_ALL){
            viewAll.setBackgroundResource(R.mipmap.sex_checked);
            viewBufen.setBackgroundResource(R.mipmap.sex_unchecked);
        }else {
            viewAll.setBackgroundResource(R.mipmap.sex_unchecked);
            viewBufen.setBackgroundResource(R.mipmap.sex_checked);
        }
    }

    @OnClick({R.id.btn_top_left, R.id.ll_all, R.id.ll_bufen})
    public void onViewClicked(View view) {
        // All three exits use the same result code 101, so the caller can tell a cancel apart only
        // by "type" being -1.
        switch (view.getId()) {
            case R.id.btn_top_left:
                Intent intentCanle = new Intent();
                intentCanle.putExtra("type", -1);
                setResult(101, intentCanle);
                finish();
                break;
            case R.id.ll_all:
                Intent intentAll = new Intent();
                intentAll.putExtra("type", TYPE_ALL);
                setResult(101, intentAll);
                finish();
                break;
            case R.id.ll_bufen:
                Intent intentBu = new Intent();
                intentBu.putExtra("type", TYPE_BUFEN);
                setResult(101, intentBu);
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back produces the same cancel result as the top-left button. Returning true stops the
        // default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intentCanle = new Intent();
            intentCanle.putExtra("type", -1);
            setResult(101, intentCanle);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
