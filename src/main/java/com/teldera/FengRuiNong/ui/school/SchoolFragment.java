/*
 * Loads the list of video categories and turns each one into a tab backed by its own VideoFragment
 * inside a ViewPager. When the network is available, initData posts a form request whose reply
 * reaches the Handler as a string. When offline, it replays the last cached reply to the same
 * Handler, so both paths share one parsing branch. That branch stores the reply as the new cache,
 * builds the category, fragment and title lists side by side, and only then calls setData to
 * attach the pager adapter and the tab strip. The select button opens VideoSelectActivity whether
 * or not any data has loaded.
 */
package com.teldera.FengRuiNong.ui.school;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.VideoCategoryEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.NetworkUtil;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class SchoolFragment extends Fragment implements OnTabSelectListener{

    private View rootView;
    /**
     * Titles stay index-aligned with fragments, because the adapter reads both lists at the same
     * position.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private SlidingTabLayout tab;
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private Button btnSelect;

    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private BufferDialog mBufferDialog;
    private ArrayList<VideoCategoryEntity> videoCategoryEntities;

    private MyPreference pref = MyPreference.getInstance(getActivity());

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint({"HandlerLeak", "ShowToast"})
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            if (msg.what == HttpMsgType.HTTP_MEG_GET_SCHOOL_TYPE) {
                mBufferDialog.dismiss();
                String data = (String) msg.obj;
                // Every reply handled here, including a replayed cache, overwrites the stored
                // cache, so the next offline start shows the latest categories.
                pref.setSchoolTypeCache(data);
                JsonObject jsonObject = (JsonObject) parser.parse(data);
                JsonArray dataList = jsonObject.getAsJsonArray("data");
                videoCategoryEntities = new ArrayList<>();
                fragments = new ArrayList<>();
                // With a missing or empty "data" array setData is never called and the pager stays
                // without an adapter; the lists are still created, so the log line below does not
                // fail.
                if (dataList != null && dataList.size() != 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        VideoCategoryEntity videoCategoryEntity = gson.fromJson(dataList.get(i), VideoCategoryEntity.class);
                        videoCategoryEntities.add(videoCategoryEntity);
                        VideoFragment fragment = VideoFragment.newInstance(videoCategoryEntity);
                        fragments.add(fragment);
                        tabTitles.add(videoCategoryEntity.getCategory_name());
                    }
                    // setData must come after the loop, because the adapter's getCount reads the
                    // size of fragments when the pager queries it.
                    setData();
                }
                DebugLog.d("videoCategoryEntities" + videoCategoryEntities.toString());
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_school, container, false);
        initView();
        initData();
        addListener();
        return rootView;
    }

    public void initView() {
        mBufferDialog = new BufferDialog(getActivity());
        btnSelect = rootView.findViewById(R.id.btn_select);
        mViewPager = rootView.findViewById(R.id.vp);
        tab = rootView.findViewById(R.id.tab);
    }

    public void initData() {
        // Online, the buffer dialog stays up until either the category reply or HTTP_MEG_ERROR
        // arrives; offline, the request is replaced by the cached reply.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            mBufferDialog.show();
            String paraRequest = HttpSend.getVideoCategory();
            OkHttpUtils.post_Form(Config.VIDEO, "para", paraRequest, handler, HttpMsgType.HTTP_MEG_GET_SCHOOL_TYPE);
        } else {
            String cache = pref.getSchoolTypeCache();
            // When nothing has been cached, no message is sent and the page shows no tabs.
            if (!cache.equals("")) {
                // sendMessage only queues the message, so the cached reply is parsed after
                // onCreateView returns, not inside it.
                Message msg = new Message();
                msg.what = HttpMsgType.HTTP_MEG_GET_SCHOOL_TYPE;
                msg.obj = cache;
                handler.sendMessage(msg);
            }
        }
    }

    public void setData() {
        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        tab.setOnTabSelectListener(this);
        // setViewPager builds its tabs from the adapter's page titles, so the adapter must be set
        // on the pager first.
        tab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    public void addListener() {
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Serves pages straight from the fragments and tabTitles lists, which must hold one entry per
     * category at the same index.
     */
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

    /**
     * Left empty; page switching is driven by the pager binding made in setData.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

}
