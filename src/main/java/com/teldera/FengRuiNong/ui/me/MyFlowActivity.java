/*
 * Presents the user's follows as two tabs in a swipeable ViewPager, with titles from the experter
 * and liver string resources. initView builds the MyFlowExpFragment and MyFlowLiverFragment pages
 * with their titles and gives them to a FragmentPageAdapter on the pager. It then links the tab
 * strip to that pager; the back button finishes the activity.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.MySlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 我的关注
 */
public class MyFlowActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled in initView alongside the fragment list, one title per fragment in the same order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_flow);
        // Views must be bound before initView sets the title and pager.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("我的关注");

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(MyFlowExpFragment.newInstance());
        tabTitles.add(getString(R.string.experter));
        list.add(MyFlowLiverFragment.newInstance());
        tabTitles.add(getString(R.string.liver));

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), list, tabTitles);
        vp.setAdapter(adapter);
        tab.setViewPager(vp);
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
