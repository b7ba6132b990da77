/*
 * Shows the user's orders as five tabs, a horizontal tab strip above a ViewPager that holds one
 * OrderFragment per status code, and keeps the two in step through listeners in both directions.
 * onCreate reads the "type" extra, builds the views, fills the titles and fragments, selects the
 * starting page, then attaches listeners. Every fragment gets the same gone_view, which it uses to
 * anchor its payment popup.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.OrderUnionScrollHorizontalScrollView;

import java.util.ArrayList;

/**
 * 订单
 *
 */
@SuppressLint("NewApi")
public class OrderActivity extends FragmentActivity {

	private ViewPager viewPager;
	private RelativeLayout rlBack;
	private OrderUnionScrollHorizontalScrollView scrollView;
	/**
	 * Titles and fragments are matched by index, so both lists must be built in the same order.
	 */
	private ArrayList<String> tabTitles = new ArrayList<>();
	private ArrayList<Fragment> fragments;
	private OrderAdapter adapter;
	private View mGoneView;
	private String type;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		// initData calls equals on this value, so the launching intent must supply the "type"
		// extra.
		type = getIntent().getStringExtra("type");
		// initView must run first because initData uses the pager and tab strip it looks up;
		// listeners are attached after the starting page is chosen.
		initView();
		initData();
		addListener();
	}

	public void initView() {
		rlBack = findViewById(R.id.rl_left);
		mGoneView = findViewById(R.id.gone_view);
		viewPager = findViewById(R.id.viewpage_order);
		scrollView = findViewById(R.id.horizontalScrollView_order);
	}

	public void initData() {
		tabTitles.add("线下订单");
		tabTitles.add("未付款");
		tabTitles.add("已付款");
		tabTitles.add("已发货");
		tabTitles.add("已收货");

		// 设置数据源
		scrollView.setDataResource(OrderActivity.this, tabTitles);
		
		// 设置TAB的宽度
		scrollView.setWidth(OrderActivity.this);
		
		fragments = new ArrayList<Fragment>();
		// Each fragment gets the status code it requests orders for and answers broadcasts with;
		// the first tab uses "10".
		fragments.add(OrderFragment.newInstance("10",mGoneView));
		fragments.add(OrderFragment.newInstance("0",mGoneView));
		fragments.add(OrderFragment.newInstance("1",mGoneView));
		fragments.add(OrderFragment.newInstance("2",mGoneView));
		fragments.add(OrderFragment.newInstance("3",mGoneView));

		adapter = new OrderAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The type maps to the tab whose fragment has that code: "0" goes to index 1 and "1" goes
		// to index 2. Any other value stays on page 0, and the tab strip and pager are each set
		// explicitly.
		if (type.equals("0")){
			scrollView.getTabRadioButtons().get(1).performClick();
			viewPager.setCurrentItem(1);
		}else if (type.equals("1")){
			scrollView.getTabRadioButtons().get(2).performClick();
			viewPager.setCurrentItem(2);
		}
	}

	public void addListener() {
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// A swipe selects the matching tab, and a tab change sets the matching page, so
				// either control drives the other.
				scrollView.getTabRadioButtons().get(position).performClick();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		
		//设置TAB切换时
		scrollView.setOnTabChangeListener(new OrderUnionScrollHorizontalScrollView.OnTabChangeListener() {
			@Override
			public void onTabChange(int index) {
				viewPager.setCurrentItem(index);
			}
		});
		
	}

	public class OrderAdapter extends FragmentPagerAdapter {

		public OrderAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instances from initData instead of creating new fragments, so
			// each page keeps the type and anchor view it was given.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// No titles are given here because the labels come from the separate tab strip.
			return null;
		}
	}
}
