/*
 * Backs a ViewPager with one centred, black, size-24 TextView per string in the list, and each
 * string is also that page's title. instantiateItem adds the view and returns it as the page key,
 * and isViewFromObject matches by identity. getItemPosition finds a page again by looking up its
 * text in the list.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<String> mDataList;
    public ExamplePagerAdapter(List<String> list) {
        mDataList = list;
    }
    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never calls instantiateItem.
        return mDataList == null ? 0 : mDataList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public int getItemPosition(Object object) {
        // If the list changes from [A, B, C] to [C, A], page A reports 1 and page C reports 0. B
        // is not found, so POSITION_NONE makes the pager destroy that page. With duplicate
        // strings, the first match is used.
        String title = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
