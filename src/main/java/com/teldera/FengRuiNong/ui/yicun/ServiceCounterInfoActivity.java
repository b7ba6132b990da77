/*
 * Shows one government-service module as tabbed pages. onCreate reads the id and title extras,
 * binds views and sets the title, then initData requests the module and makes one
 * ServiceCounterInfoFragment per child module, each tab labelled with the child's name. Leaving
 * through the top-left button or the back key posts a REFRESH_WORK event before finishing, which
 * ServiceCounterFragment handles by reloading its modules.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.teldera.FengRuiNong.beans.KnowledgeBean;
import com.teldera.FengRuiNong.beans.ModuleBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 政务服务
 */

public class ServiceCounterInfoActivity extends BaseFragmentActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    private ArrayList<Fragment> fragments;
    /**
     * Titles are appended per child in initData, in the same order as fragments, so tab i is
     * labelled for fragment i.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private FragmentPageAdapter mAdapter;
    private ArrayList<KnowledgeBean.DataBean> beans;
    private ModuleBean.DataBean bean;
    private String id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_counter_info);
        ButterKnife.bind(this);
        // id and title are read before initView and initData, which use them for the title text
        // and the request.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        initView();
        initData();
    }


    public void initView() {
        tvTitle.setText(title);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.MODULE, HttpSend.module(id, pref.getUserId()), s -> {
            JsonObject object = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, ModuleBean.class).getData();
                    beans = new ArrayList<>();
                    fragments = new ArrayList<>();
                    for (ModuleBean.DataBean.ModuleChildListBean listBean : bean.getModule_child_list()) {
                        ServiceCounterInfoFragment fragment = ServiceCounterInfoFragment.newInstance(listBean.getId());
                        fragments.add(fragment);
                        tabTitles.add(listBean.getModule_name());
                    }
                    // With exactly one child the tab strip is hidden and only the pager shows;
                    // with no children the pager gets an empty adapter and the strip stays
                    // visible.
                    if (fragments.size() == 1) {
                        tab.setVisibility(View.GONE);
                    }
                    mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
                    vp.setAdapter(mAdapter);
                    tab.setViewPager(vp);
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        // Posting before finish lets the work list refresh as the user returns to it.
        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, by returning true after the same event and finish; all
        // other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
