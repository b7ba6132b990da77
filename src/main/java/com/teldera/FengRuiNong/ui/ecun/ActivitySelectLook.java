/*
 * Screen for choosing who can see something: everyone (TYPE_ALL) or only some people (TYPE_BUFEN).
 * It reads the current choice from the "type" extra, marks that option with the checked icon, and
 * finishes on the first tap. It always returns result code 101 with a "type" extra: TYPE_ALL,
 * TYPE_BUFEN, or -1 when left through the top-left button or the back key. The caller must start
 * it for a result and tell a cancel from a choice by reading "type", not the result code.
 */
package com.teldera.FengRuiNong.ui.ecun;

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

/**
 * 谁可以看
 */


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
     * Starts as partial visibility and is overwritten in onCreate by the caller's extra.
     */
    private int lookType = TYPE_BUFEN;
    public static final int TYPE_BUFEN = 0;//部分可见
    public static final int TYPE_ALL = 1;//全部


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_look);
        ButterKnife.bind(this);
        // When the caller sends no "type", partial visibility is preselected.
        lookType = getIntent().getIntExtra("type", TYPE_BUFEN);
        // Runs after ButterKnife.bind, because initView uses the bound views.
        initView();

    }

    @Override
    public void initView() {
        tvTitle.setText("谁可以看");
        // Any value other than TYPE_ALL, including -1, marks the partial option as checked.
        if (lookType == ActivitySelectLook.TYPE_ALL) {
            viewAll.setBackgroundResource(R.mipmap.sex_checked);
            viewBufen.setBackgroundResource(R.mipmap.sex_unchecked);
        } else {
            viewAll.setBackgroundResource(R.mipmap.sex_unchecked);
            viewBufen.setBackgroundResource(R.mipmap.sex_checked);
        }
    }


    @OnClick({R.id.btn_top_left, R.id.ll_all, R.id.ll_bufen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                Intent i = new Intent();
                // -1 means no choice was made. The result code is still 101, the same as for a
                // real choice.
                i.putExtra("type", -1);
                setResult(101, i);
                finish();
                break;
            case R.id.ll_all:
                Intent all = new Intent();
                // Picking an option finishes at once without updating the check icons; the choice
                // goes back only through the result extra.
                all.putExtra("type", ActivitySelectLook.TYPE_ALL);
                setResult(101, all);
                finish();
                break;
            case R.id.ll_bufen:
                Intent bufen = new Intent();
                bufen.putExtra("type", ActivitySelectLook.TYPE_BUFEN);
                setResult(101, bufen);
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same -1 result as the top-left button. Returning true stops the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("type", -1);
            setResult(101, i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
