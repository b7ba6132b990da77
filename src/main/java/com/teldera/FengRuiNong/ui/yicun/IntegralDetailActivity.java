/*
 * Shows the current user's integral records as a list and opens a detail screen for any record the
 * user asks about. onCreate sets the layout, binds the views, and builds the RecyclerView with an
 * adapter over beans before requesting the records. The reply is parsed into IntegralDetailBean on
 * the UI thread and appended to beans, or the progress layout shows its empty state.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralDetailAdapter;
import com.teldera.FengRuiNong.beans.IntegralDetailBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    private IntegralDetailAdapter adapter;
    private List<IntegralDetailBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("积分明细");

        // skipIds is inherited from BaseActivity here. It carries the top bar id to
        // ViewUtils.showEmpty when the request fails.
        skipIds.add(R.id.rl_topbar);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's CallBack reports a row position instead of using an item-click listener.
        // That position indexes beans, the same list the adapter displays.
        adapter = new IntegralDetailAdapter(R.layout.item_integral_detail, beans,
                new IntegralDetailAdapter.CallBack() {
                    @Override
                    public void onInfo(int position) {
                        // Opens IntegralInfoActivity with the row's id under the key "id". This
                        // activity does not finish, so it stays underneath.
                        PageUtils.goPage(context, "id", beans.get(position).getId(), IntegralInfoActivity.class);
                    }
                });
        rvList.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading,
                NewConfig.INTEGRAL_RECORD,
                HttpSend.getIntegralRecord(pref.getUserId()),
                json -> {
                    // The reply is cast to JsonObject before switching threads, so a non-object
                    // body throws on the callback's thread.
                    final JsonObject object = (JsonObject) JsonParser.parseString(json);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MyUtils.isSuccess(object)) {
                                // Content is revealed before the rows are added. Both steps run in
                                // the same UI-thread task, so the order is not visible to the
                                // user.
                                progress.showContent();
                                IntegralDetailBean bean = gson.fromJson(object, IntegralDetailBean.class);
                                // addAll appends. beans starts empty only because initData runs
                                // once, from onCreate.
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                            } else {
                                ViewUtils.showEmpty(context, progress, skipIds);
                            }
                        }
                    });
                });
    }

    /**
     * The back button has no field in this class. Only its click is bound.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
