package com.teldera.FengRuiNong.ui.other;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录 / 注册. Hosts LogFragment and RegFragment as two tabs of one pager. Both fragments post
 * event 25 once the user is logged in; this screen then posts event 24 (HomeActivity logs into
 * the chat server and refreshes the tabs) and closes.
 */
public class RegOrLogActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_or_log);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("登录/注册");

        // Page i of list goes with title i of tabTitles: login first, register second.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(LogFragment.newInstance(""));
        tabTitles.add("登录");
        list.add(RegFragment.newInstance());
        tabTitles.add("注册");

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), list, tabTitles);
        vp.setAdapter(adapter);
        tab.setViewPager(vp);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.FINISH_LOG_OR_REG_ACTIVITY) {
            // The fragments have stored the account in preferences before posting 25, so the
            // listeners of 24 already see the new session.
            EventBus.getDefault().post(new MyEvent(MyEvent.LOG_SUCCESS));
            finish();
        }
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
