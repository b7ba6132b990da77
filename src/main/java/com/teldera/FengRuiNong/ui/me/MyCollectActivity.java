/*
 * Hosts the user's collected items as two swipeable tabs, video first and article second. initView
 * sets a fixed title and builds the two fragments with their tab titles. It hands both lists to a
 * FragmentPageAdapter on the ViewPager and attaches the tab strip to that pager; the back button
 * finishes the activity.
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

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);

        // initView needs the views bound on the line above.
        initView();
    }

    public void initView() {
        tvTitle.setText("我的收藏");

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(MyCollectVideoFragment.newInstance());
        // Each title is added right after its fragment, keeping the two lists in the same order.
        tabTitles.add(getString(R.string.video));
        list.add(MyCollectArticleFragment.newInstance());
        tabTitles.add(getString(R.string.article));

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), list, tabTitles);
        vp.setAdapter(adapter);
        tab.setViewPager(vp);
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
