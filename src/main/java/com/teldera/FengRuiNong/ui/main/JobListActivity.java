/*
 * Shows a paged, pull-to-refresh list of jobs from one of two endpoints: the filtered labor list,
 * or jobs near the device location. onCreate binds the views and initView wires location,
 * EventBus, the adapter and the refresh listeners; then the first labor page loads. Every reload
 * goes through reSetData, which empties the shared beans list and picks getJob or getNear from
 * isNear, while load-more appends to the same list using the cursor the last response returned.
 * Tab, search and filter clicks, and filter events sent from other screens, change the request
 * fields and then call reSetData.
 */
package com.teldera.FengRuiNong.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CompanyJobAdapter;
import com.teldera.FengRuiNong.beans.JobAddressCityBean;
import com.teldera.FengRuiNong.beans.JobFilterDataBean;
import com.teldera.FengRuiNong.beans.JobListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobListActivity extends BaseActivity implements TextWatcher {

  @BindView(R.id.btn_top_left)
  FancyButton btnTopLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rl_topbar)
  RelativeLayout rlTopbar;
  @BindView(R.id.btn_filter)
  TextView btnFilter;
  @BindView(R.id.btn_address)
  TextView btnAddress;
  @BindView(R.id.ll_top)
  LinearLayout llTop;
  @BindView(R.id.btn_all)
  TextView btnAll;
  @BindView(R.id.btn_new)
  TextView btnNew;
  @BindView(R.id.btn_near)
  TextView btnNear;
  @BindView(R.id.ll_type)
  LinearLayout llType;
  @BindView(R.id.rv_job)
  RecyclerView rvJob;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.progress)
  ProgressLinearLayout progress;
  @BindView(R.id.rc_search)
  com.gcssloop.widget.RCRelativeLayout rcSearch;
  @BindView(R.id.ed_search)
  EditText edSearch;
  @BindView(R.id.btn_close)
  Button btnClose;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.tv_cancle)
  TextView tvCancle;
  @BindView(R.id.ll_search_button)
  LinearLayout llSearchButton;

  private CompanyJobAdapter adapter;
  /**
   * These stay empty until the first location callback. Item clicks parse them with
   * Double.parseDouble; before that callback a click passes 0, as JobInfoActivity takes for a
   * missing extra.
   */
  private String lat = "";
  private String lng = "";
  /**
   * Selects the endpoint for both refresh and load-more; the tab buttons set it and search clears
   * it.
   */
  private boolean isNear;
  /**
   * Page cursor for the near list: "0" is sent for the first page, then replaced by the pid of
   * each successful near response.
   */
  private String nearPid = "0";
  /**
   * Sent as the type field of the labor request: empty for the all tab, "1" for the new tab.
   */
  private static final String TYPE_ALL = "";
  private static final String TYPE_NEW = "1";
  /**
   * Request fields for getJob: job holds the search text, cos comes from the JOB_FILTER_ADDRESS
   * event, and education, pay, jy and cpmpanyId come from the JOB_FILTER event.
   */
  private String job = "";
  private String cos = "";
  private String education = "";
  private String pay = "";
  private String jy = "";
  private String cpmpanyId = "";
  private String type = "";
  /**
   * One list backs the adapter in both modes; only reSetData clears it, so each successful page is
   * appended to it.
   */
  private List<JobListBean.DataBean> beans = new ArrayList<>();
  /**
   * Set by the JOB_FILTER_ADDRESS_1 event and passed to the address page; it is not sent with any
   * list request.
   */
  private String cityCode = "";
  private String cityName = "";
  /**
   * Last filter selection, kept so that reopening the filter page brings it back; null until the
   * filter button is first pressed or a filter event arrives.
   */
  private JobFilterDataBean filterDataBean = null;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_job_company);
    ButterKnife.bind(this);
    initView();
    // The first load always uses the labor endpoint because isNear starts false.
    getJob();
  }

  public void initView(){
    tvTitle.setText(R.string.entrepreneurship);
    // These ids are handed to ViewUtils.showEmpty whenever a load ends with an empty list.
    skipIds.add(R.id.rl_topbar);
    skipIds.add(R.id.ll_top);
    // The callback only stores the coordinates and does not reload, so a near list fetched before
    // it fires was requested with empty strings.
    startLocation(new LocationCallBack() {
      @Override
      public void onLocation(BDLocation location, double mLatitude, double mLongitude) {
        lat = String.valueOf(mLatitude);
        lng = String.valueOf(mLongitude);
      }

      @Override
      public void onLocationError() {
        ToastUtils.showToast(context,getString(R.string.address_get_error));
      }
    });
    // Registered here and unregistered in onDestroy; the filter and address screens send their
    // choices back as MyEvent.
    EventBus.getDefault().register(this);
    ViewUtils.setRefreshLayout(context,refreshLayout);
    edSearch.addTextChangedListener(this);
    rvJob.setLayoutManager(new LinearLayoutManager(this));
    adapter = new CompanyJobAdapter(context,R.layout.item_job_company,beans);
    // position indexes beans directly; this matches the adapter because setNewData is always given
    // this same list.
    adapter.setOnItemClickListener((adapter1, view, position) ->
            PageUtils.goJobInfo(context,beans.get(position).getId(), lat.isEmpty() ? 0 : Double.parseDouble(lat), lng.isEmpty() ? 0 : Double.parseDouble(lng),JobInfoActivity.class));
    rvJob.setAdapter(adapter);
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      // Once noMore is set by a non-success response, loading more only shows a toast and no
      // request is made.
      if (!noMore){
        if (isNear){
          getNear();
        }else {
          getJob();
        }

      }else {
        Toasty.normal(context,getString(R.string.no_more)).show();
        refreshLayout.finishLoadMore(200);
      }
    });
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      reSetData();
    });
  }

  /**
   * Every tab, search or filter change ends here. Clearing beans before the request means a failed
   * first page shows the empty state, because the failure branch checks beans.size() == 0. Only
   * nearPid is reset in this method; pid, the labor cursor, is not.
   */
  public void reSetData(){
    beans.clear();
    reSetLoad();
    nearPid = "0";
    if (isNear){
      getNear();
    }else {
      getJob();
    }

  }

  /**
   * Posts the current filter fields with the cursor pid. On success the response's pid becomes the
   * cursor for the next load-more and its items are appended. Any non-success response sets
   * noMore, which stops further load-more requests.
   */
  public void getJob(){
    OkHttpNewUtils.post(loading, NewConfig.GET_LABOR_DETAIL,
            HttpSend.getLaborDetail(job, pid, cos, education, pay, jy, cpmpanyId, type),
            result -> {
              // Both finish calls run for every response, so the refresh or load-more spinner
              // stops whether the request succeeded or not.
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
              JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
              runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)){
                  JobListBean bean = gson.fromJson(jsonObject, JobListBean.class);
                  pid = bean.getPid();
                  beans.addAll(bean.getData());
                  adapter.setNewData(beans);
                  progress.showContent();
                }else {
                  noMore = true;
                  // The empty state appears only when nothing has loaded; a failed later page
                  // leaves the items already shown in place.
                  if (beans.size() == 0){
                    ViewUtils.showEmpty(context,progress,skipIds);
                  }
                }
              });
            });
  }

  /**
   * Same flow as getJob, but sends lng, lat and nearPid to the near-list endpoint and stores the
   * returned pid in nearPid, leaving pid untouched.
   */
  public void getNear(){
    OkHttpNewUtils.post(loading, NewConfig.GET_NEAR_LIST,
            HttpSend.getNearList(lng, lat, nearPid),
            result -> {
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
              JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
              runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)){
                  JobListBean bean = gson.fromJson(jsonObject, JobListBean.class);
                  nearPid = bean.getPid();
                  beans.addAll(bean.getData());
                  adapter.setNewData(beans);
                  progress.showContent();
                }else {
                  noMore = true;
                  if (beans.size() == 0){
                    ViewUtils.showEmpty(context,progress,skipIds);
                  }
                }
              });
            });
  }

  @OnClick({R.id.btn_top_left, R.id.btn_filter, R.id.btn_address, R.id.btn_all, R.id.btn_new, R.id.btn_near,
          R.id.ll_search_button,R.id.btn_close,R.id.tv_cancle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_top_left:
        finish();
        break;
      case R.id.btn_filter:
        // With no earlier selection, a default bean is built in which each of the four lists holds
        // a single 0 and each of the four strings is "1"; it is stored so later opens reuse it.
        if (filterDataBean != null){
          PageUtils.goPage(context,"data",gson.toJson(filterDataBean),JobFilterActivity.class);
        }else {
          List<Integer> xlNames = new ArrayList<>();
          xlNames.add(0);
          List<Integer> hyNames = new ArrayList<>();
          hyNames.add(0);
          List<Integer> jyNames = new ArrayList<>();
          jyNames.add(0);
          List<Integer> xzNames = new ArrayList<>();
          xzNames.add(0);
          filterDataBean = new JobFilterDataBean(xlNames, hyNames, jyNames, xzNames,
                  "1", "1", "1", "1");
          PageUtils.goPage(context,"data",gson.toJson(filterDataBean),JobFilterActivity.class);
        }

        break;
      case R.id.btn_address:
        // Passes the current city so the address page can start from it.
        PageUtils.goJobAddress(context,cityName,cityCode,JobAddressActivity.class);
        break;
      case R.id.btn_all:
        type = TYPE_ALL;
        isNear = false;
        reSetData();
        setButton(true,false,false);
        break;
      case R.id.btn_new:
        type = TYPE_NEW;
        isNear = false;
        reSetData();
        setButton(false,true,false);
        break;
      case R.id.btn_near:
        // type keeps its last value; it matters again only once the all or new tab is chosen.
        isNear = true;
        reSetData();
        setButton(false,false,true);
        break;
      case R.id.ll_search_button:
        rcSearch.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        break;
      case R.id.btn_close:
        btnClose.setVisibility(View.GONE);
        edSearch.setText("");
        break;
      case R.id.tv_cancle:
        // The label doubles as the mode. onTextChanged shows the search text when the box has
        // input and the cancel text when it is empty, so comparing against it decides between
        // searching and closing.
        if (tvCancle.getText().equals(getString(R.string.search))){
          job = edSearch.getText().toString();
          // If MyUtils.isString rejects the text, a toast is shown and no request is made.
          if (MyUtils.isString(job)){
            isNear = false;
            reSetData();
          }else {
            ToastUtils.showToast(context,getString(R.string.please_input_true_select_content));
          }
        }else {
          // Closing the search clears job, so the next labor request carries no search text, and
          // then reloads.
          rcSearch.setVisibility(View.VISIBLE);
          llSearch.setVisibility(View.GONE);
          job = "";
          isNear = false;
          reSetData();
        }

        break;
    }
  }

  /**
   * The selected tab gets bold 16sp text and the others normal 14sp text; every caller passes
   * exactly one true.
   */
  public void setButton(boolean all,boolean ne,boolean near){
    if (all){
      btnAll.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      btnAll.setTextSize(16);
    }else {
      btnAll.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
      btnAll.setTextSize(14);
    }
    if (ne){
      btnNew.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      btnNew.setTextSize(16);
    }else {
      btnNew.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
      btnNew.setTextSize(14);
    }
    if (near){
      btnNear.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      btnNear.setTextSize(16);
    }else {
      btnNear.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
      btnNear.setTextSize(14);
    }
  }

  @Subscribe
  public void onEvent(MyEvent event) {
    // JOB_FILTER carries the whole filter bean as JSON; its xl, xz, jy and hy values map to
    // education, pay, jy and cpmpanyId.
    if (event.getType() == MyEvent.JOB_FILTER) {
      MyLog.d(event.getData());
      JsonObject jsonObject = (JsonObject) JsonParser.parseString(event.getData());
      filterDataBean = gson.fromJson(jsonObject,JobFilterDataBean.class);
      education = filterDataBean.getXl();
      pay = filterDataBean.getXz();
      jy = filterDataBean.getJy();
      cpmpanyId = filterDataBean.getHy();
      reSetData();
    }else if (event.getType() == MyEvent.JOB_FILTER_ADDRESS){
      cos = event.getData();
      reSetData();
    }else if (event.getType() == MyEvent.JOB_FILTER_ADDRESS_1){
      JsonObject jsonObject = (JsonObject) JsonParser.parseString(event.getData());
      JobAddressCityBean bean = gson.fromJson(jsonObject, JobAddressCityBean.class);
      cityCode = bean.getCode();
      cityName = bean.getName();
      btnAddress.setText(cityName);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Toggles the clear button and the label that onViewClicked reads to choose between search and
    // cancel.
    if (s.length() > 0){
      btnClose.setVisibility(View.VISIBLE);
      tvCancle.setText(getString(R.string.search));
    }else {
      btnClose.setVisibility(View.GONE);
      tvCancle.setText(getString(R.string.cancel));
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering stops events from reaching a finished activity.
    EventBus.getDefault().unregister(this);
  }
}
