/*
 * Shows three tabs of SwapFragment in a ViewPager, each fragment built with an empty first
 * argument and its own type code, with the sliding tab strip following the pager. The top-left
 * button closes the screen.
 */
package com.teldera.FengRuiNong.ui.me;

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
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class MySwapActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;

    /**
     * Titles are appended in the same order as the fragments, so index i of each list describes
     * the same page; initData runs once from onCreate, so the list ends up with three entries.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        tvTitle.setText("我的互动");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Type codes go 1, 2, 5 in tab order, and the matching title is added right after each
        // fragment to keep the two lists aligned.
        fragments.add(SwapFragment.newInstance("", "1"));
        tabTitles.add(getString(R.string.my_publish));
        fragments.add(SwapFragment.newInstance("", "2"));
        tabTitles.add(getString(R.string.my_join));
        fragments.add(SwapFragment.newInstance("", "5"));
        tabTitles.add(getString(R.string.for_help_me));
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        tab.setViewPager(vp);
    }

    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        finish();
    }
}
