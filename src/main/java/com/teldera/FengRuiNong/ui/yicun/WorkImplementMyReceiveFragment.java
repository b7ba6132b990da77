/*
 * Shows the work items assigned to the current user for one month, one category and one status,
 * fetched from the server into a RecyclerView. onCreateView inflates and binds the layout once.
 * initView then registers with EventBus, sets the month to the current one and attaches the
 * adapter, and lazyLoad makes the first request. Every later change of month, status or category
 * tab, and every refresh event, writes the matching field and calls getWorkList. That method sends
 * all four filters and replaces the shared beans list on the UI thread, and a sequence counter
 * lets only the newest request's reply update the screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.WorkImlementAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.WorkImplementListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.PopWorkImplementType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkImplementMyReceiveFragment extends LazyLoadFragment {

    /**
     * Category codes sent as catId; ALL is reused as the default status and as the status popup's
     * "all" choice.
     */
    public static final String IMPORTANCE = "1";
    public static final String NORMAL = "2";
    public static final String TEMPORARILY = "3";
    public static final String ALL = "4";


    /**
     * Status codes the type popup hands back; they share values with the category codes but travel
     * in a different request field.
     */
    public static final String UNDER_WAY = "0";
    public static final String FINISH = "1";
    public static final String OVERTIME = "2";
    public static final String OVERTIME_FINISH = "3";


    @BindView(R.id.tv_filter_time)
    TextView tvFilterTime;
    @BindView(R.id.ll_filter_time)
    LinearLayout llFilterTime;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_importance)
    TextView tvImportance;
    @BindView(R.id.btn_importance)
    LinearLayout btnImportance;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.btn_normal)
    LinearLayout btnNormal;
    @BindView(R.id.tv_temporarily)
    TextView tvTemporarily;
    @BindView(R.id.btn_temporarily)
    LinearLayout btnTemporarily;
    Unbinder unbinder;
    private View rootView;
    private boolean isPrepared; // 标志位，标志已经初始化完成。
    /**
     * When true, lazyLoad returns without fetching.
     */
    private boolean mHasLoadedOnce;


    /**
     * Current filters sent with every request: the category tab (starts at IMPORTANCE, matching
     * the first tab), the status (starts at ALL) and a year-month string filled in by initView.
     */
    private String catId = IMPORTANCE;
    private String status = ALL;
    private String time = "";
    /**
     * Counts requests made; each reply compares its own number with this to tell whether a newer
     * request has started since.
     */
    private int requestSeq;

    private WorkImlementAdapter adapter;
    /**
     * Backing list handed to the adapter; getWorkList refills it in place, and the click callbacks
     * index into it by adapter position.
     */
    private List<WorkImplementListBean.DataBean> beans= new ArrayList<>();


    public static WorkImplementMyReceiveFragment newInstance() {
        return new WorkImplementMyReceiveFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused fragment keeps its inflated tree, so returning early avoids inflating, binding
        // and registering with EventBus a second time.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_work_implement_my_receive, null);
        unbinder = ButterKnife.bind(this,rootView);
        isPrepared = true;
        initView();
        // Calling lazyLoad here means a page whose visibility checks already pass at creation
        // fetches at once instead of waiting for another trigger.
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Returns without fetching until the views are bound and the page is visible, or once
        // mHasLoadedOnce is true.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        getWorkList();

    }



    public void initView() {
        // Registration pairs with the unregister in onDestroy; onCreateView calls initView only
        // when it builds rootView, so this happens once per fragment.
        EventBus.getDefault().register(this);


        // The default month is the current one, in the year-month format MyUtils produces; the
        // same string is shown and sent to the server.
        time = MyUtils.getDateFormateYM(new Date());

        tvFilterTime.setText(time);

        rvItem.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Both callbacks look up the item by position in beans and open the same detail page with
        // its id; only the last argument differs, "1" for info and "2" for evaluate.
        adapter = new WorkImlementAdapter(R.layout.item_work_implement, "2", beans, new WorkImlementAdapter.CallBack() {
            @Override
            public void onInfo(int position) {
                WorkImplementListBean.DataBean bean  = beans.get(position);
                PageUtils.goWorkImplementInfo(requireContext(), bean.getId(), "2", "1");
            }

            @Override
            public void onEvaluate(int position) {
                WorkImplementListBean.DataBean bean  = beans.get(position);
                PageUtils.goWorkImplementInfo(requireContext(), bean.getId(), "2", "2");
            }
        });
        rvItem.setAdapter(adapter);
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setFocusable(false);


    }


    public void getWorkList() {
        // Example: tapping NORMAL then TEMPORARILY quickly gives seq 1 and 2; if reply 1 arrives
        // last, 1 != requestSeq (2) and it is dropped, so the list never shows the older category.
        final int seq = ++requestSeq;
        OkHttpNewUtils.post(loading, NewConfig.GET_RECEIVE_WORK_IMPLEMENT, HttpSend.getReceiveWorkImplement(pref.getUserId(), catId, status, time), s -> {
            JsonObject jsonObject =  (JsonObject) JsonParser.parseString(s);
            // The reply can arrive after the fragment has left its activity; with no activity
            // there is nothing to post to, so the result is discarded.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // View and list updates are posted to the UI thread, and the sequence check runs there
            // too, so it compares against the latest value set by taps on that thread.
            activity.runOnUiThread(() -> {
                if (seq != requestSeq) {
                    return;
                }
                if (MyUtils.isSuccess(jsonObject)) {
                    WorkImplementListBean bean = gson.fromJson(s, WorkImplementListBean.class);

                    // The list is cleared and refilled in place, so the adapter and the
                    // position-based callbacks keep seeing the same object; a successful but empty
                    // result still shows the RecyclerView.
                    beans.clear();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);

                    rvItem.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                } else {
                    // On a failed reply the old items stay in beans but are hidden behind the
                    // no-data panel.
                    rvItem.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
            });
        });
    }




    @OnClick({R.id.ll_filter_time, R.id.ll_filter_type, R.id.btn_importance, R.id.btn_normal, R.id.btn_temporarily})
    public void onViewClicked(View view) {
        // All five bound click sources end up here and are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_filter_time:
                ViewUtils.showTimePickerYM(requireContext(), "选择年月", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String date, Date date1) {
                        // The picked year-month replaces the filter and is shown, and the list
                        // reloads with the other filters unchanged.
                        time = date;
                        tvFilterTime.setText(date);
                        getWorkList();
                    }
                });
                break;
            case R.id.ll_filter_type:
                new XPopup.Builder(requireContext())
                        .asCustom(new PopWorkImplementType(requireContext(),"1", new PopWorkImplementType.PopCallBack() {
                            @Override
                            public void onSelect(String status) {
                                // Qualified to write the field, because the callback parameter
                                // shadows it.
                                WorkImplementMyReceiveFragment.this.status = status;
                                getWorkList();
                                // The label follows the chosen code; a code outside these five
                                // leaves the previous label in place.
                                switch (status) {
                                    case ALL:
                                        tvFilterType.setText("全部");
                                        break;
                                    case UNDER_WAY:
                                        tvFilterType.setText("进行中");
                                        break;
                                    case FINISH:
                                        tvFilterType.setText("已完成");
                                        break;
                                    case OVERTIME:
                                        tvFilterType.setText("已超时");
                                        break;
                                    case OVERTIME_FINISH:
                                        tvFilterType.setText("超时完成");
                                        break;
                                }

                            }
                        }))
                        .show();
                break;
            case R.id.btn_importance:
                // Each tab first restyles the three buttons, then switches catId and reloads, so
                // the status and month filters carry over.
                setButton(true, false, false);
                catId = IMPORTANCE;
                getWorkList();
                break;
            case R.id.btn_normal:
                setButton(false, true, false);
                catId = NORMAL;
                getWorkList();
                break;
            case R.id.btn_temporarily:
                setButton(false, false, true);
                catId = TEMPORARILY;
                getWorkList();
                break;
        }
    }

    /**
     * Callers pass exactly one true: that tab gets project_color text and its position-shaped
     * background, while the others get white text over a plain project_color fill. Example:
     * setButton(false, true, false) highlights only the middle tab.
     */
    public void setButton(boolean importance, boolean normal, boolean temporarily) {
        tvImportance.setTextColor(importance ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvNormal.setTextColor(normal ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvTemporarily.setTextColor(temporarily ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));

        btnImportance.setBackground(importance ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        btnNormal.setBackground(normal ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        btnTemporarily.setBackground(temporarily ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));
    }


    @Subscribe
    public void onEvent(MyEvent event) {
        // Any REFRESH_WORK_IMPLEMENT event reloads with the current filters; other event types are
        // ignored.
        if (event.getType() == MyEvent.REFRESH_WORK_IMPLEMENT) {
            getWorkList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering at destroy matches the single registration made when rootView was built.
        EventBus.getDefault().unregister(this);
    }
}
