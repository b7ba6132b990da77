/*
 * Shows a list of public topics in a RecyclerView inside a SmartRefreshLayout that supports
 * pull-to-refresh and load-more. onCreate sets the layout, binds the views through ButterKnife and
 * calls initView. initView fills beans from MyUtils.getTestBeans(10), builds the adapter, styles
 * the header and footer, and registers both listeners. Refresh and load-more both call initData,
 * and they share the paging state held in pid and noMore. The top-left button closes the screen.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PublicTopicAdapter;
import com.teldera.FengRuiNong.beans.NullBean;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PublicTopicActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PublicTopicAdapter adapter;
    /**
     * Paging cursor that starts at "0"; a refresh sets it back to "0".
     */
    private String pid = "0";
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * While true, load-more only shows a toast and closes the footer. Only a refresh clears it.
     */
    private boolean noMore;
    private MaterialHeader mMaterialHeader;
    public List<Integer> skipIds = new ArrayList<>();

    private List<NullBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_topic);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // beans is replaced before the adapter is built, so the adapter and the refresh listener's
        // clear() both work on this same list.
        beans = MyUtils.getTestBeans(10);
        adapter = new PublicTopicAdapter(R.layout.item_public_topic, beans);
        rv.setAdapter(adapter);

        final MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // The content ignores touches while a refresh or load is running, so rows cannot be tapped
        // during a request.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // The header is drawn over the list instead of pushing it down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The installed header is fetched back so the Bezier wave, enabled at creation, can be
        // switched off. The final header therefore shows no wave.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // noMore true means no further pages. The footer is closed after 500 ms so the "没有更多了"
            // toast and the footer animation stay visible briefly.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, "没有更多了").show();
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 500);
            }

        });
        // A pull-to-refresh resets the paging state: the list is emptied, noMore is cleared and
        // pid returns to its initial "0".
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            // The adapter is notified right after the clear, so it never draws rows that are no
            // longer in beans.
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {

    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Only btn_top_left has a case. A click on btn_top_right matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
        }
    }
}
