/*
 * Shows the received task list in two pager tabs, "all" and "unread", under a sliding tab strip.
 * The top-right filter button calls doFilter on the all-tasks fragment and is hidden once another
 * page is selected. Both exit paths send the "FENGRUINONGREFRESH_TASK" broadcast before finishing.
 * The adapter's instantiateItem keeps the all field pointing at the fragment instance the pager
 * actually holds.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.me.RecTaskAllFragment;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecTaskListActivity extends FragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Parallel to tabTitles: index 0 is all tasks, index 1 is unread.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Target of the filter button; first set in initView and replaced in instantiateItem by the
     * instance the fragment manager returns for page 0.
     */
    private RecTaskAllFragment all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectasklist);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        btnTopRight.setText("筛选");

        fragments = new ArrayList<>();
        all = RecTaskAllFragment.newInstance();
        fragments.add(all);
        tabTitles.add("全部");
        RecTaskUnreadFragment unread = RecTaskUnreadFragment.newInstance();
        fragments.add(unread);
        tabTitles.add("未读");

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        // onPageSelected shows the filter button on page 0 and hides it on page 1, since filtering
        // only applies to the all-tasks fragment.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                btnTopRight.setVisibility(position==0?View.VISIBLE:View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The broadcast is sent before finish on the back key, and the top-left button does
            // the same.
            sendBroadcast(new Intent("FENGRUINONGREFRESH_TASK"));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                sendBroadcast(new Intent("FENGRUINONGREFRESH_TASK"));
                finish();
                break;
            case R.id.btn_top_right:
                // Uses whatever instance instantiateItem last stored, so the filter reaches the
                // fragment on screen.
                all.doFilter();
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For a page it already holds, FragmentPagerAdapter returns the existing fragment
            // instead of calling getItem, so item can differ from the one in fragments.
            Object item = super.instantiateItem(container, position);
            // Example: position 0 returning a RecTaskAllFragment replaces all; position 1 or any
            // other type leaves it unchanged.
            if (position == 0 && item instanceof RecTaskAllFragment) {
                all = (RecTaskAllFragment) item;
            }
            return item;
        }
    }
}
