/*
 * Shows four full-screen guide images in a ViewPager and, when the user keeps dragging past the
 * last page, marks the first launch as done and opens StartActivity. onPageScrollStateChanged
 * records whether a drag is in progress, and onPageScrolled detects a drag on the last page that
 * no longer changes the pixel offset. count limits that hand-off to once until onPageSelected
 * resets it.
 */
package com.teldera.FengRuiNong.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ViewPageAdapter;
import com.teldera.FengRuiNong.config.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private ViewPageAdapter adapter; // 自定义的适配器
    private List<View> list;
    private MyPreference pref = MyPreference.getInstance(this);
    // 播放的图片
    private int[] images = {R.mipmap.yindaoye_1, R.mipmap.yindaoye_2,
            R.mipmap.yindaoye_3, R.mipmap.yindaoye_4};


    /**
     * Previous positionOffsetPixels. On the last page a further drag does not move the pager, so
     * two callbacks in a row report the same offset; that repeat is the signal to leave.
     */
    private int lastValut = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        setContentView(R.layout.acvity_guide);
        initView();
        initData();
    }

    private void initView() {
        // 初始化控件
        viewPager = findViewById(R.id.vp_view);
        list = new ArrayList<View>();

        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 对viewpager进行初始化
     */
    private void initData() {
        ImageView iv = null;

        for (int i = 0; i < images.length; i++) {// 根据图片的多少来初始化控件
            iv = new ImageView(this);
            iv.setImageResource(images[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);// 设置图片拉伸模式
            list.add(iv); // 往集合中添加对象
        }
        adapter = new ViewPageAdapter(list);
        viewPager.setAdapter(adapter); // 设置适配器
    }

    /**
     * A view using this listener must carry an Integer page index as its tag; a missing tag throws
     * NullPointerException when unboxed.
     */
    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();// 取得标记对象
        viewPager.setCurrentItem(position);// 切换到对应的引导页
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {//用户拖拽
            isScrolling = true;
        } else {//非拖拽状态
            isScrolling = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 在最后一页继续拖拽时进入启动页
        if (isScrolling && (lastValut == positionOffsetPixels)) {
            if(position == list.size()-1){
                // Repeated scroll callbacks can arrive before finish takes effect; count keeps
                // StartActivity from being started twice.
                if(count==0){
                    count =1;
                    pref.setIsFirst(false);
                    startActivity(new Intent(this, StartActivity.class));
                    finish();
                }
            }
        }
        lastValut = positionOffsetPixels;
    }

    private int count = 0;
    private boolean isScrolling = false;

    @Override
    public void onPageSelected(int position) {
        count = 0;
    }
}
