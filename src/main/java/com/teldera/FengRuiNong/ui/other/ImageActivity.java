/*
 * Shows a swipeable, full-screen gallery of image addresses and keeps a "current/total" page
 * counter in the title. onCreate reads the "urls" string list and the 0-based "index" start
 * position from the launching intent, then sets up the pager and the counter. SamplePagerAdapter
 * builds one zoomable PhotoView per page and has Picasso fill it from the URL. Each page change is
 * posted as message 101 to a main-thread Handler, which stores the 1-based page number and
 * rewrites the title. The back area closes the screen.
 */
package com.teldera.FengRuiNong.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyLog;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity {

    private ArrayList<String> urls;
    /**
     * Holds the 0-based start position from the intent at first, then the 1-based page number from
     * each message 101: swiping to position 2 stores 3.
     */
    private int index;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint({"HandlerLeak", "ShowToast"})
        public void handleMessage(android.os.Message msg) {
            //101：页面切换，更新标题中的页码
            if (msg.what == 101) {
                // obj carries the boxed Integer built in onPageSelected, already shifted to
                // 1-based.
                index = (int) msg.obj;
                tvTitle.setText(index + "/" + urls.size());
            }
        }
    };
    private TextView tvTitle;
    private RelativeLayout rlBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        urls = getIntent().getStringArrayListExtra("urls");
        index = getIntent().getIntExtra("index", 0);
        ViewPager mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        // The start page is set before the listener is attached, so no message fires for it. The
        // tvTitle.setText below writes the first title instead.
        mViewPager.setCurrentItem(index);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MyLog.d("-------" + position);
                Message message = new Message();
                message.what = 101;
                // Converts the 0-based pager position to a 1-based page number: position 0 of 4
                // images shows "1/4".
                message.obj = position + 1;
                handler.sendMessage(message);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTitle = findViewById(R.id.tv_title);
        // The start index is 0-based, so 1 is added to match the counter: index 2 with 5 urls
        // gives "3/5".
        tvTitle.setText((index + 1) + "/" + urls.size());
        rlBack = findViewById(R.id.rl_left);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageActivity.this.finish();
            }
        });
    }


    /**
     * Supplies one page per entry in urls, in list order.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A fresh PhotoView is made for every page that is created and is removed again in
            // destroyItem, so views are not reused across pages.
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Picasso loads in the background, so the page can appear before its image does.
            Picasso.with(ImageActivity.this).load(urls.get(position)).into(photoView);
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
