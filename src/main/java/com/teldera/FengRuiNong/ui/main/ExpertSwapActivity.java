/*
 * Shows two tabs of SwapFragment pages for the expert whose id comes in the "id" extra. initData
 * sets a fixed title and builds one fragment per tab, passing the id and the codes "3" and "4". It
 * adds each tab title right after its fragment, so titles and pages share indexes. The pager then
 * gets the adapter, and the tab strip is attached to that pager.
 */
package com.teldera.FengRuiNong.ui.main;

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
import com.teldera.FengRuiNong.ui.me.SwapFragment;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertSwapActivity extends BaseFragmentActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    /**
     * This field is only appended to, so initData should run once per instance or titles repeat.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        initData();
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    public void initData() {
        tvTitle.setText("交流");
        ArrayList<Fragment> info = new ArrayList<>();
        info.add(SwapFragment.newInstance(id, "3"));
        tabTitles.add(getString(R.string.ta_publish));
        info.add(SwapFragment.newInstance(id, "4"));
        tabTitles.add(getString(R.string.help_ta));
        // Fragments are shown through getSupportFragmentManager, which this class has through
        // BaseFragmentActivity.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(),
                info, tabTitles);

        vp.setAdapter(adapter);
        // The tab strip is attached after the pager already has its adapter.
        tab.setViewPager(vp);
    }
}
