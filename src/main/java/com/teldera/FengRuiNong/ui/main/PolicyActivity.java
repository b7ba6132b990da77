/*
 * Shows two article lists as pages of a ViewPager linked to a sliding tab strip: category "9"
 * under the huiminzhengce title and "17" under laws_and_regulations. A page listener copies the
 * selected page into index. The top-right button opens ArticleSelectActivity with the category of
 * the current page, and the top-left button closes the screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.teldera.FengRuiNong.ui.publicc.ArticleFragment;
import com.teldera.FengRuiNong.ui.school.ArticleSelectActivity;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 政策法规
 */
public class PolicyActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private int index = 0;
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("政策法规");
        // Fragments and titles are added in the same order, so position i in both lists describes
        // the same tab; onViewClicked also relies on this order when it maps index to a category.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(ArticleFragment.newInstance("9", "1"));
        tabTitles.add(getResources().getString(R.string.huiminzhengce));
        list.add(ArticleFragment.newInstance("17", "1"));
        tabTitles.add(getResources().getString(R.string.laws_and_regulations));

        FragmentPageAdapter mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), list, tabTitles);
        vp.setAdapter(mAdapter);
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // index starts at 0 to match setCurrentItem(0), because this listener is attached
                // after that call and does not see it.
                index = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.btn_top_right, R.id.btn_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                Intent intent3 = new Intent(context, ArticleSelectActivity.class);
                // index 0 maps to "9"; every other index, here only 1, maps to "17", so a third
                // tab would also search category "17".
                intent3.putExtra("cateId", index == 0 ? "9" : "17");   //可以搜索
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
