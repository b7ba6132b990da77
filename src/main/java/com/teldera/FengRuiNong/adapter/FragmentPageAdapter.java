package com.teldera.FengRuiNong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pager over a fixed list of fragments, entry i of titles being the tab label of page i.
 * Built with the user-visible-hint behaviour, so LazyLoadFragment pages learn when they are shown.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    @SuppressWarnings("deprecation")
    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
