/*
 * Hosts two tabbed lists of petitions or demands, chosen by the "type" extra, and opens the editor
 * for a new entry. initView builds a public-list fragment and a personal-list fragment with the
 * same type. It adds a matching title for each to tabTitles and hands both lists to a pager
 * adapter that is linked to the tab strip. The top-right button starts
 * PetitionOrDemandsEditActivity with the same type.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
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
import com.teldera.FengRuiNong.utils.PageUtils;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 信访诉求
 */
public class PetitionAndDemandsActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    public static final String PETITION = "0";//信访
    public static final String DEMANDS = "1";//诉求
    /**
     * Read in onCreate from the "type" extra; any value other than PETITION gets the demands
     * titles.
     */
    private String type;//0信访 1诉求

    private FragmentPageAdapter mAdapter;

    /**
     * fragments and tabTitles are filled in step, so the entry at each index of one matches the
     * same index of the other in the pager adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * List kinds passed to each fragment: the first tab uses the public list and the second the
     * user's own.
     */
    public static final int LIST_TYPE_PUBLIC = 0;
    public static final int LIST_TYPE_MY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petition);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
    }

    public void initView() {
        tvTitle.setText("信访诉求");
        btnTopRight.setText(getString(R.string.publish));
        //第一个tab
        PetitionAndDemandsListFragment publicListFragment = PetitionAndDemandsListFragment.newInstance(type, LIST_TYPE_PUBLIC);
        fragments.add(publicListFragment);
        if (type.equals(PETITION)) {
            tabTitles.add(getString(R.string.petition_list));
        } else {
            tabTitles.add(getString(R.string.demands_list));
        }
        //第二个tab
        PetitionAndDemandsListFragment myListFragment = PetitionAndDemandsListFragment.newInstance(type, LIST_TYPE_MY);
        fragments.add(myListFragment);
        if (type.equals(PETITION)) {
            tabTitles.add(getString(R.string.my_petition));
        } else {
            tabTitles.add(getString(R.string.my_demands));
        }
        mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(mAdapter);
        tab.setViewPager(vp);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Forwards the current type so the editor creates the same kind of entry.
                PageUtils.goPage(this, "type", type, PetitionOrDemandsEditActivity.class);
                break;
        }
    }
}
