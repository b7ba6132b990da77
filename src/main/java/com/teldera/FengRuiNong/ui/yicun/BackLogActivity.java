/*
 * Shows two fragment pages, titled by the I_perform and my_create strings, in a ViewPager linked
 * to a SlidingTabLayout. The top-right button is relabelled publish and opens TaskPublishActivity,
 * and the top-left one closes the screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.PageUtils;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class BackLogActivity extends BaseFragmentActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    /**
     * This field is appended in initView, so it holds exactly one title per page only while
     * initView runs once.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        btnTopRight.setText(getString(R.string.publish));
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Fragments and titles are added in pairs so each fragment's index matches its tab title.
        fragments.add(BackLogMyExecuteFragment.newInstance());
        tabTitles.add(getString(R.string.I_perform));


        fragments.add(BackLogMyCreateragment.newInstance());
        tabTitles.add(getString(R.string.my_create));

        // The pager gets its adapter before tab.setViewPager links the tab strip to it.
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pageAdapter);
        tab.setViewPager(vp);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, TaskPublishActivity.class);
                break;
        }
    }
}
