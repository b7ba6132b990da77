/*
 * Shows a searchable, paged list of labour companies fetched from Config.LABOR and filtered by
 * keyword, region and a year-month labour time. initView wires up the list, pull-to-refresh and
 * load-more. Every load goes through getCompany, which sends the filter fields plus the paging
 * cursor pid and appends the returned rows to beans. Filters are only stored when chosen (keyword
 * on search, region in onActivityResult, month in the time picker) and take effect at the next
 * getCompany call. A fresh search must clear beans and reset pid before calling getCompany,
 * because each answer is appended after the rows already held.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CompanyJobAdapter;
import com.teldera.FengRuiNong.beans.JobListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @描述 劳务公司
 */
public class JobCompanyActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Built on the beans list, so clearing beans and calling notifyDataSetChanged empties the
     * screen.
     */
    CompanyJobAdapter adapter;
    /**
     * Set once the server answers with a non-success result; while it is true, load-more only
     * shows a toast instead of sending a request.
     */
    boolean noMore;
    /**
     * Paging cursor sent with each request and replaced by the pid in each successful response; an
     * empty value starts from the first page.
     */
    String pid = "";
    /**
     * Every row loaded so far, across all pages; getCompany appends to it.
     */
    List<JobListBean.DataBean> beans = new ArrayList<>();
    @BindView(R.id.btn_select)
    View btnSelect;
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    private TimePickerView pvTime;
    /**
     * View ids handed to showEmpty together with the empty state; initView adds only the top bar.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Current filter values sent by getCompany; they are empty strings until the user sets them.
     */
    private String job = "", provinceId = "", cityId = "", countyId = "", townId = "", laborTime = "";

    /**
     * Region names from the place picker, used for the address label and the log; the ids above
     * are what the request sends.
     */
    public String province = "";
    private String city = "", county = "", town = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_company);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
        // The first load runs with pid empty, so it fetches the first page.
        getCompany();
    }

    public void initView() {
        skipIds.add(R.id.ll_topbar);
        edSelect.addTextChangedListener(this);
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyJobAdapter(this, R.layout.item_job_company, beans);
        // Opens the company detail screen, which reads the name extra and uses it to request that
        // company's jobs.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(JobCompanyActivity.this, JobCompanyInfoActivity.class);
                intent.putExtra("name", beans.get(position).getName());
                startActivity(intent);
            }
        });
        rvCompany.setAdapter(adapter);
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        mMaterialHeader.setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        ((MaterialHeader) refreshLayout.getRefreshHeader()).setShowBezierWave(false);
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    // When noMore is set no request is made, so the footer is closed by hand after
                    // 500 ms; without that call the loading footer would stay open.
                    if (!noMore) {
                        getCompany();
                    } else {
                        Toasty.normal(JobCompanyActivity.this, "没有更多了").show();
                        refreshLayout.getLayout().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishLoadMore();
                            }
                        }, 500);
                    }
                }
        );
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts paging with the same filters: rows, noMore and pid are all
            // reset before the request.
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "";
            getCompany();
        });
    }

    public void getCompany() {
        // The same call serves refresh and load-more, which is why every answer finishes both the
        // header and the footer.
        OkHttpUtils.post(loading, Config.LABOR, "para",
                HttpSend.getJob(pid, provinceId, cityId, countyId, townId, job, laborTime),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        // The raw response is stored via pref.setMainJson before it is parsed.
                        pref.setMainJson(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        JsonObject object = (JsonObject) parser.parse(response);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                JobListBean bean = gson.fromJson(object, JobListBean.class);
                                // The next load-more sends this pid, so pages follow one another.
                                // After a reset pid is empty, and the first answer supplies the
                                // cursor for the second page.
                                pid = bean.getPid();
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                                progress.showContent();
                            } else {
                                // A non-success answer marks the end of the list. The empty state
                                // is shown only when nothing was loaded at all, so reaching the
                                // end after earlier pages keeps those rows on screen.
                                noMore = true;
                                if (beans.size() == 0) {
                                    progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                            "暂无数据", "", skipIds);
                                }
                            }

                        });
                    }

                    @Override
                    public void fild() {
                        runOnUiThread(() -> {
                            // Passing false ends both indicators as failed. beans and pid are
                            // untouched, so a retry continues from the same page.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            Toasty.normal(JobCompanyActivity.this, "网络请求失败").show();
                        });
                    }
                });

    }


    @OnClick({R.id.btn_select, R.id.btn_close, R.id.tv_cancle, R.id.ll_address, R.id.ll_time})
    public void onViewClicked(View view) {
        // All five bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.btn_select:
                // Starts over from the first page with the current filters, so the old rows and
                // pid are cleared first.
                beans.clear();
                adapter.notifyDataSetChanged();
                pid = "";
                getCompany();
                break;
            // Clearing the text fires onTextChanged with an empty string, which also turns
            // tvCancle back to 取消.
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                break;
            case R.id.tv_cancle:
                // The label set in onTextChanged decides the action. With text typed it reads 搜索
                // and searches; with an empty box it reads 取消 and closes the screen.
                if (tvCancle.getText().equals("搜索")) {
                    // Rows are cleared before the input check, so if PublicUtils.isString rejects
                    // the text the list stays empty and no request is sent.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    // job keeps this value for every later load, including refresh and btn_select,
                    // until the next search.
                    job = edSelect.getText().toString();
                    if (PublicUtils.isString(job)) {
                        pid = "";
                        getCompany();
                    } else {
                        ToastUtils.Toast(this, "请输入正确的搜索内容");
                    }
                } else {
                    finish();
                }
                break;
            case R.id.ll_address:
                // The result comes back in onActivityResult, which reacts only to result code 12.
                startActivityForResult(new Intent(this, JobSelectPlaceActivity.class), 10);
                break;
            case R.id.ll_time:
                // The picker is rebuilt on every tap, so each opening starts from the builder's
                // settings.
                initLunarPicker();
                pvTime.show();
                break;
        }
    }

    /**
     * Builds the year-month picker. The chosen month is written to tvTime and laborTime, but no
     * reload happens until the next getCompany.
     */
    private void initLunarPicker() {
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
                laborTime = getTime(date);

            }
        }).setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Finish calls returnData, which
                // delivers the wheels' date to onTimeSelect; cancel only dismisses and leaves
                // laborTime unchanged.
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#fc594e"))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
    }


    /**
     * Formats the date as a four-digit year, a dash and a two-digit month; the same string goes to
     * the label and to the request, matching the year and month wheels the picker shows.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any non-empty text shows the clear button and switches tvCancle to 搜索; typing alone does
        // not search.
        if (charSequence.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText("搜索");
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText("取消");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result with code 12 updates the region.
        if (resultCode == 12) {
            province = data.getStringExtra("province");
            provinceId = data.getStringExtra("province_id");
            city = data.getStringExtra("city");
            cityId = data.getStringExtra("city_id");
            county = data.getStringExtra("county");
            countyId = data.getStringExtra("county_id");
            town = data.getStringExtra("town");
            townId = data.getStringExtra("town_id");
            //当字段不为空的时候走该条件
            if (MyUtils.isString(town)) {
                tvAddress.setText(town);
            } else if (MyUtils.isString(county)) {
                tvAddress.setText(county);
            } else if (MyUtils.isString(city)) {
                tvAddress.setText(city);
            } else {
                tvAddress.setText("");
            }
            MyLog.d("===province_id" + province + "   city_id=" + city+ "   county_id=" + county+"  town_id="+town);
        }
    }
}
