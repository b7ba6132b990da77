/*
 * Hosts two tabbed pages for one village, a VillageDesFragment and a VillagePubFragment, both
 * created with the id taken from the launching intent's "id" extra. onCreate reads the id before
 * initData so the fragments receive it. initData builds the fragment list and the title list in
 * matching order, gives them to a pager adapter and links the tab strip to the pager.
 */
package com.teldera.FengRuiNong.ui.yicun;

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

public class VillageInfoActivity extends BaseFragmentActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_info);
        ButterKnife.bind(this);
        // A missing extra leaves id null, and null is passed on unchanged to both fragments.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.village_info1));

    }

    public void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        VillageDesFragment desFragment = VillageDesFragment.newInstance(id);
        VillagePubFragment pubFragment = VillagePubFragment.newInstance(id);
        fragments.add(desFragment);
        fragments.add(pubFragment);
        // Titles are added in the same order as the fragments, so index 0 labels the
        // VillageDesFragment page and index 1 the VillagePubFragment page.
        tabTitles.add(getString(R.string.des));
        tabTitles.add(getString(R.string.publicity));
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // Linked after setAdapter so the tab strip attaches to a pager that already has both
        // pages.
        tab.setViewPager(vp);
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

}
