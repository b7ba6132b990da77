/*
 * Hosts three pages in a ViewPager tied to a SlidingTabLayout: a price page, a trend page and an
 * article list for category "18". onCreate binds the views through ButterKnife and sets up the
 * title bar. It then builds the fragment list and the title list, which MyPagerAdapter reads by
 * position, so the two lists must keep the same length and order. The right-hand top button shows
 * only while page 0 is selected, and tapping it sends a broadcast instead of calling the page
 * directly. The left button closes the activity, and onResume and onPause bracket page statistics
 * with StatService.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.publicc.ArticleFragment;
import com.tencent.stat.StatService;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint({"NewApi", "HandlerLeak"})
public class FarmServiceActivity extends FragmentActivity {
	@BindView(R.id.btn_top_left)
	FancyButton btnTopLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.btn_top_right)
	FancyButton btnTopRight;
	@BindView(R.id.tab)
	SlidingTabLayout tab;
	@BindView(R.id.vp)
	ViewPager vp;
	// Filled once in initData. getCount uses this list's size, so every entry needs a title at the
	// same index in tabTitles.
	private ArrayList<Fragment> fragments;
	private ArrayList<String> tabTitles = new ArrayList<>();

	private MyPagerAdapter mAdapter;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farm_service);
		ButterKnife.bind(this);

		initView();
		initData();
	}

	public void initView(){
		//顶部
		tvTitle.setText("农情服务");
		btnTopRight.setText("筛选");
		// Matches the page 0 rule in the page listener, since the pager opens on page 0.
		btnTopRight.setVisibility(View.VISIBLE);
	}

	public void initData(){
		fragments=new ArrayList<Fragment>();
		// The price page is handed the tab layout itself.
		FarmPriceFragment fragment1=FarmPriceFragment.newInstance(tab);
		fragments.add(fragment1);
		FarmTrendFragment fragment2=FarmTrendFragment.newInstance(111);
		fragments.add(fragment2);
		ArticleFragment fragment3=ArticleFragment.newInstance("18", ArticleFragment.OTHER);
		fragments.add(fragment3);

		tabTitles.add("行情");
		tabTitles.add("走势");
		tabTitles.add("资讯");

		// The adapter is set before tab.setViewPager, because the tab strip builds its tabs from
		// the adapter's count and page titles.
		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		vp.setAdapter(mAdapter);
        tab.setViewPager(vp);
		vp.setCurrentItem(0);
		// Only selection is handled. Page 0 shows the filter button, and pages 1 and 2 hide it
		// with GONE, so it takes no space in the title bar.
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if(position==0){
					btnTopRight.setVisibility(View.VISIBLE);
				}else{
					btnTopRight.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
	}
	// Serves pages straight from fragments and tabTitles by index, so getItem returns the same
	// fragment objects each time it is called.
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

	}

	@OnClick({R.id.btn_top_left, R.id.btn_top_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_top_left:
				finish();
				break;
			case R.id.btn_top_right:
				// Nothing here acts on the filter itself; any receiver registered for this action
				// string handles it.
				sendBroadcast(new Intent("FENGRUINONGFARM_SHOW_FILTER"));
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		// trackEndPage pairs with trackBeginPage in onResume under the same name from
		// getLocalClassName.
		StatService.trackEndPage(this,this.getLocalClassName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		StatService.trackBeginPage(this,this.getLocalClassName());
	}
}
