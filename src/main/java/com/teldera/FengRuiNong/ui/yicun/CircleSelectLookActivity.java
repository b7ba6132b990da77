/*
 * Lets the user choose who can see a circle post, all or some, and marks the current choice from
 * the intent's type extra. Every exit posts a CIRCLE_SELECT_LOOK event with the chosen value as a
 * string and then finishes. Leaving without a choice posts -1.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.ui.other.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class CircleSelectLookActivity extends BaseActivity {


    /**
     * These values are sent as strings in the event; TYPE_BUFEN is also the default when the
     * intent has no type extra.
     */
    public static final int TYPE_BUFEN = 0;
    public static final int TYPE_ALL = 1;


    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_bufen)
    View viewBufen;
    @BindView(R.id.ll_bufen)
    LinearLayout llBufen;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private int lookType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_select_look);
        ButterKnife.bind(this);

        lookType = getIntent().getIntExtra("type", TYPE_BUFEN);

        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.who_can_look));
        // Any type other than TYPE_ALL, including the default, shows the partial option as
        // checked.
        if (lookType == TYPE_ALL) {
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
                // -1 matches neither type, so a cancel is told apart from a choice.
                EventBus.getDefault().post(new MyEvent(MyEvent.CIRCLE_SELECT_LOOK, String.valueOf(-1)));
                finish();
                break;
            case R.id.ll_all:
                EventBus.getDefault().post(new MyEvent(MyEvent.CIRCLE_SELECT_LOOK, String.valueOf(TYPE_ALL)));
                finish();
                break;
            case R.id.ll_bufen:
                EventBus.getDefault().post(new MyEvent(MyEvent.CIRCLE_SELECT_LOOK, String.valueOf(TYPE_BUFEN)));
                finish();
                break;
        }
    }


    /**
     * The back key is consumed and posts -1, the same as the top-left button; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MyEvent(MyEvent.CIRCLE_SELECT_LOOK, String.valueOf(-1)));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
