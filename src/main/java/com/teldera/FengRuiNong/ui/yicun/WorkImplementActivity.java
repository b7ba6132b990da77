/*
 * Hosts three pages in a ViewPager linked to a SlidingTabLayout: my publish, my receive and work
 * evaluation. A top-right button opens WorkImplementPublishActivity, and the top-left button
 * closes the screen. The class extends FragmentActivity directly, so it uses none of
 * BaseActivity's shared fields. The fragment list and the title list are filled in the same order
 * and then passed together to FragmentPageAdapter.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.utils.PageUtils;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkImplementActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;

    private boolean isChart;
    /**
     * Paired by index with tabTitles in FragmentPageAdapter, so both lists must keep the same
     * length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_implement);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    public void initView() {

        // The right button is shown here; its click opens the publish screen through
        // onViewClicked.
        btnTopRight.setVisibility(View.VISIBLE);
    }

    public void initData() {

        WorkImplementMyPublishFragment implementMyPublishFragment = WorkImplementMyPublishFragment.newInstance();//我的发布
        fragments.add(implementMyPublishFragment);

        WorkImplementMyReceiveFragment implementMyReceiveFragment = WorkImplementMyReceiveFragment.newInstance();//我的接收
        fragments.add(implementMyReceiveFragment);

        WorkImplementWorkEvaluationFragment implementWorkEvaluationFragment = WorkImplementWorkEvaluationFragment.newInstance();//工作评议
        fragments.add(implementWorkEvaluationFragment);

        // The titles follow the fragment order, so index 0 labels WorkImplementMyPublishFragment,
        // 1 labels the receive fragment and 2 labels the evaluation fragment.
        tabTitles.add(getString(R.string.my_publish));
        tabTitles.add(getString(R.string.my_receive));
        tabTitles.add(getString(R.string.work_evaluation));

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // The tab strip is linked only after the pager has its adapter, so the pages and titles
        // exist when the two are joined.
        tab.setViewPager(vp);

        // This opens on the first tab, my publish.
        vp.setCurrentItem(0);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Both top buttons share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.btn_top_left:

                finish();
                break;

            case R.id.btn_top_right:

                PageUtils.goPage(this, WorkImplementPublishActivity.class);
                break;
        }
    }
}
