/*
 * Shows the users linked to one task, fetched from the server and optionally filtered by read
 * status through a popup menu. onCreate reads the "type" and "id" extras, initView builds the list
 * and decides whether the filter button appears, and initData posts the request and refills the
 * shared beans list on the UI thread. The adapter holds that same beans list, so every reload
 * clears and refills it in place. A failed request, an unsuccessful status or an empty result all
 * show the empty state, with the top bar kept visible.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TaskReceiveAdapter;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReceiveUserActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_cun)
  RecyclerView rvCun;
  @BindView(R.id.btn_top_left)
  FancyButton btnTopLeft;
  @BindView(R.id.btn_top_right)
  FancyButton btnTopRight;
  private String type,id;
  private MaterialHeader mMaterialHeader;
  TaskReceiveAdapter adapter;

  /**
   * Type value under which the filter button is shown and the adapter receives true as its first
   * argument.
   */
  public static final String PUB = "0";

  public static final String REC = "1";

  /**
   * View ids that stay visible when the progress layout switches to its empty state; initView adds
   * the top bar.
   */
  public List<Integer> skipIds = new ArrayList<>();
  @BindView(R.id.view_topbar)
  RelativeLayout viewTopbar;
  @BindView(R.id.progress)
  ProgressLinearLayout progress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receive_user);
    ButterKnife.bind(this);
    // initView compares type with PUB, so this extra must be present or that call throws.
    type = getIntent().getStringExtra("type");
    id = getIntent().getStringExtra("id");
    initView();
    // The first load sends an empty read status, the same as the menu's first entry.
    initData("");
  }

  /**
   * Shared with the adapter, which is handed this list in initView.
   */
  List<TaskRecUserBean.DataBean> beans = new ArrayList<>();
  public void initView() {
    tvTitle.setText("接收人");
    skipIds.add(R.id.view_topbar);
    btnTopRight.setVisibility(type.equals(PUB)?View.VISIBLE:View.GONE);
    rvCun.setLayoutManager(new LinearLayoutManager(this));
    adapter = new TaskReceiveAdapter(type.equals(PUB),this, R.layout.item_task_receive, beans);
    rvCun.setAdapter(adapter);
  }

  public void initData(String readStatus) {
    // The callback runs off the UI thread, so each view change below is posted back with
    // runOnUiThread.
    OkHttpUtils.post(loading, Config.APIYICUN,"para",HttpSend.getReceiveJobUserList(id,readStatus),new OkHttpUtils.HttpCallBack() {
      @Override
      public void success(String result) {
        JsonObject object = (JsonObject) parser.parse(result);
        runOnUiThread(() -> {
          if(MyUtils.isSuccess(object)){
            // Clears the old rows first so a filtered reload replaces the list instead of
            // appending to it.
            beans.clear();
            TaskRecUserBean bean = gson.fromJson(object,TaskRecUserBean.class);
            beans.addAll(bean.getData());
            adapter.setNewData(beans);
            // A successful reply with no rows still ends in the empty state rather than a blank
            // list.
            if(beans.size()>0){
              progress.showContent();
            }else{
              progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
            }
          }else{
            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
          }
        });
      }

      @Override
      public void fild() {
        runOnUiThread(() -> progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds));
      }
    });
  }

  @OnClick({R.id.btn_top_left, R.id.btn_top_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_top_left:
        finish();
        break;
      case R.id.btn_top_right:
        new XPopup.Builder(this)
                .hasShadowBg(false) // 去掉半透明背景
                .atView(btnTopRight)
                .asAttachList(new String[]{"  全部  ", "  回复  ", "  已读  ", "  未读  "},
                        new int[]{},
                        new OnSelectListener() {
                          @Override
                          public void onSelect(int position, String text) {
                            // The menu position picks the read status sent: 0 sends an empty
                            // string, 1 sends "3", 2 sends "2" and 3 sends "1"; tapping the fourth
                            // entry, for example, calls initData("1").
                            if (position == 0) {
                              initData("");
                            } else if (position == 1) {
                              initData("3");
                            } else if (position == 2) {
                              initData("2");
                            } else if (position == 3) {
                              initData("1");
                            }
                          }
                        }).show();
        break;
    }
  }
}
