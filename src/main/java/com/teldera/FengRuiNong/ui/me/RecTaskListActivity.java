/*
 * Builds a pager with one tab, a RecTaskAllFragment, and routes the title bar's buttons. The left
 * button and the hardware back key both broadcast "FENGRUINONGREFRESH_TASK" and then finish. The
 * right button calls doFilter on the fragment kept in all, so all must point at the fragment the
 * pager really shows; the adapter's instantiateItem keeps it that way.
 */
package com.teldera.FengRuiNong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * The tasks the user received, in a tab pager ("全部"); the filter button opens the task search of
 * that tab's fragment.
 */
public class RecTaskListActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Parallel lists: page i of fragments is titled by entry i of tabTitles. initView fills both
     * once.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private RecTaskAllFragment all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectasklist);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        btnTopRight.setText(getString(R.string.filter));

        all = RecTaskAllFragment.newInstance();
        fragments.add(all);
        tabTitles.add(getString(R.string.all));

        vp.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles) {
            // After a recreation the pager shows the restored fragment, not the new one; keep that.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Only page 0 holds this fragment type. The instanceof check guards the cast if
                // another page is added later.
                if (position == 0 && item instanceof RecTaskAllFragment) {
                    all = (RecTaskAllFragment) item;
                }
                return item;
            }
        });
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The broadcast goes out before finish, so task lists elsewhere can reload once this
            // screen closes.
            sendBroadcast(new Intent("FENGRUINONGREFRESH_TASK"));
            finish();
            // Returning true consumes the back key, so the default back handling does not run as
            // well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                sendBroadcast(new Intent("FENGRUINONGREFRESH_TASK"));
                finish();
                break;
            case R.id.btn_top_right:
                // With a single tab, filtering always targets the fragment on page 0.
                all.doFilter();
                break;
        }
    }
}
