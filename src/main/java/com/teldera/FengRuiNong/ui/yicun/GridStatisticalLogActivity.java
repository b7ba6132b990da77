/*
 * Shows grid log statistics as three swipeable pages, each a GridStatisticalLogFragment built with
 * the type code "1", "2" or "3", under a sliding tab strip tied to the pager. onCreate sets the
 * layout, binds the views, then runs initView, which fills the pager and links the tabs. The
 * top-left button closes the screen.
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
 * 网格统计-日志统计
 */
public class GridStatisticalLogActivity extends BaseFragmentActivity {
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
     * A title is added right after each fragment, so index i in tabTitles and in the fragment list
     * describe the same page. The adapter receives both lists.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Each page's code is handed to its fragment, which sends it as the type of its log-list
     * request.
     */
    private static final String MONTH = "1";
    private static final String SQUEAR = "2";
    private static final String YEAR = "3";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids can be found. Binding
        // must precede initView, which writes to tvTitle, vp and tab.
        setContentView(R.layout.activity_grid_statistical_log);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("网格日志统计");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(GridStatisticalLogFragment.newInstance(MONTH));
        tabTitles.add("月份纪实");
        fragments.add(GridStatisticalLogFragment.newInstance(SQUEAR));
        tabTitles.add("季度小结");
        fragments.add(GridStatisticalLogFragment.newInstance(YEAR));
        tabTitles.add("年度任务");
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pageAdapter);
        // The tab strip is linked only after the adapter is set, so the pager already holds its
        // three pages and titles at that point.
        tab.setViewPager(vp);

    }

    /**
     * Only the top-left button is bound to this handler, and it ends the activity.
     */
    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        finish();
    }


}
