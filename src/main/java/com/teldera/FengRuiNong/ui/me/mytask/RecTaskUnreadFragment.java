package com.teldera.FengRuiNong.ui.me.mytask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecTaskListAdapter;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.me.RecTaskInfoActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class RecTaskUnreadFragment extends LazyLoadFragment {
  @BindView(R.id.rv_task)
  RecyclerView rvTask;
  Unbinder unbinder;

  private View rootView;
  private Loading loading;
  boolean mHasLoadedOnce;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private MaterialHeader mMaterialHeader;
  private boolean isPrepared; // 标志位，标志已经初始化完成。

  public static RecTaskUnreadFragment newInstance(){
    RecTaskUnreadFragment fragment = new RecTaskUnreadFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView != null) {
      return rootView;
    }
    rootView = inflater.inflate(R.layout.fragment_rectask_unread, null);

    unbinder = ButterKnife.bind(this, rootView);
    isPrepared = true;
    initView();
    lazyLoad();
    return rootView;
  }

  RecTaskListAdapter adapter;
  boolean noMore;
  public void initView() {
    loading = new Loading(getActivity());
    rvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new RecTaskListAdapter(getActivity(), R.layout.item_task_list, beans);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), RecTaskInfoActivity.class);
        intent.putExtra("id", beans.get(position).getId());
        startActivityForResult(intent, 201);
      }
    });
    rvTask.setAdapter(adapter);

    MaterialHeader materialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
    materialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
    refreshLayout.setRefreshHeader(materialHeader);
    refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
    refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
    refreshLayout.setDisableContentWhenRefresh(true);//指示器怕拉时是否响应内容视图的触摸事件
    refreshLayout.setDisableContentWhenLoading(true);//指示器收起时是否响应内容视图的触摸事件
    refreshLayout.setEnableHeaderTranslationContent(false);//设置为false，可避免下拉刷新时内容跟着Header一起移动
    mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
    mMaterialHeader.setShowBezierWave(false);
    refreshLayout.setOnLoadMoreListener(layout -> {
      if(!noMore){
        initData();
      }else{
        Toasty.normal(getActivity(),"没有更多了").show();
        layout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            layout.finishLoadMore();
          }
        }, 500);
      }
    });
    refreshLayout.setOnRefreshListener(layout -> {
      beans.clear();
      noMore = false;
      pid = "0";
      initData();
    });
  }

  @Override
  protected void lazyLoad() {
    if (!isPrepared || !isVisible || mHasLoadedOnce) {
      return;
    }
    initData();
  }

  @BindView(R.id.progress)
  ProgressLinearLayout progress;
  private MyPreference pref = MyPreference.getInstance(getActivity());
  Gson gson = new Gson();
  JsonParser parser = new JsonParser();
  public List<Integer> skipIds = new ArrayList<>();
  List<TaskListBean.DataBean> beans = new ArrayList<>();
  String pid = "0";
  public void initData() {
    OkHttpUtils.post(loading,Config.APIYICUN,"para", HttpSend.getNotReadMission(pref.getUserId(),pid),new OkHttpUtils.HttpCallBack() {
      @Override
      public void success(String result) {
        mHasLoadedOnce = true;
        JsonObject object = (JsonObject) parser.parse(result);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
          if(MyUtils.isSuccess(object)){
            TaskListBean bean = gson.fromJson(object,TaskListBean.class);
            pid = bean.getPid();
            beans.addAll(bean.getData());
            adapter.setNewData(beans);
            progress.showContent();
            if(bean.getData().size()<10){
              noMore = true;
            }
          }else{
            noMore = true;
            if(beans.size()==0){
              progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无任务","",skipIds);
            }
          }
        });
      }

      @Override
      public void fild() {

      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode==202){
      beans.clear();
      noMore = false;
      pid = "0";
      initData();
    }
  }
}
