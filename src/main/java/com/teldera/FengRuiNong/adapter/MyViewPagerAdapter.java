package com.teldera.FengRuiNong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the home screen's tabs: size pages, page i being fragment i of the list. The bottom tab
 * bar passes its item count as size, so pages and tabs stay in step.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private final int size;
    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public MyViewPagerAdapter(FragmentManager fm, int size, List<Fragment> fragments) {
        super(fm);
        this.size = size;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return Math.min(size, fragments.size());
    }
}
