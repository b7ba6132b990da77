/*
 * Hosts three GridMyLogFragment pages, one per period key, in a ViewPager with a sliding tab
 * strip. onCreate sets the layout and binds the views before calling initView, which uses those
 * bindings to build the pages. The fragment list and tabTitles are filled in the same order, so
 * index i of each refers to the same page. The top-left button closes the activity.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 网格工作日志历史
 */
public class MyGridLogActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    /**
     * Holds the tab titles in page order, one entry per page added in initView.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Each key goes to GridMyLogFragment.newInstance for the page whose title sits at the same
     * index.
     */
    private static final String MONTH = "1";
    private static final String SQUEAR = "2";
    private static final String YEAR = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_my_log);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("网格工作日志历史");
        ArrayList<Fragment> fragments = new ArrayList<>();
        GridMyLogFragment monthFragment = GridMyLogFragment.newInstance(MONTH);
        fragments.add(monthFragment);
        tabTitles.add("月份纪实");
        GridMyLogFragment quarterFragment = GridMyLogFragment.newInstance(SQUEAR);
        fragments.add(quarterFragment);
        tabTitles.add("季度小结");
        GridMyLogFragment yearFragment = GridMyLogFragment.newInstance(YEAR);
        fragments.add(yearFragment);
        tabTitles.add("年度任务");

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // The tab strip is attached only after the pager has its adapter.
        tab.setViewPager(vp);
    }

    /**
     * Only the top-left button has a click handler; btnTopRight is bound as a field but gets none.
     */
    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        this.finish();
    }
}
