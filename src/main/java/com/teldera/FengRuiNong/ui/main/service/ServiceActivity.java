/*
 * Loads a list of service groups from the server and opens a web page when one of their entries is
 * tapped. onCreate binds the views, then initView builds the adapter over the empty beans list,
 * then initData posts the request. On success, beans and the adapter's data are both replaced on
 * the UI thread. The click callback reads beans at click time, so it indexes the same list the
 * adapter is showing. The top-left button closes the screen.
 */
package com.teldera.FengRuiNong.ui.main.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ServiceAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.ServiceBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class ServiceActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_service)
    RecyclerView rvService;

    /**
     * Created in initView; initData calls setNewData on it, so initView must run first.
     */
    ServiceAdapter adapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; initData points this field
     * at the server's list instead of filling it.
     */
    List<ServiceBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("惠民服务");

        rvService.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceAdapter(this, R.layout.item_service, beans, new ServiceAdapter.CallBack() {

            @Override
            public void onItemClick(int position, int itemPosition) {
                // position picks the group in beans and itemPosition the entry in that group's
                // service_info list. Only flag "0" opens ArticleWebActivity, passing the entry's
                // link as url and its name as title.
                if (beans.get(position).getService_info().get(itemPosition).getFlag().equals("0")) {
                    Intent intent = new Intent(ServiceActivity.this, ArticleWebActivity.class);
                    intent.putExtra("url", beans.get(position).getService_info().get(itemPosition).getLinkurl());
                    intent.putExtra("title", beans.get(position).getService_info().get(itemPosition).getName());
                    intent.putExtra("type", "0");
                    intent.putExtra("flag", "0");
                    startActivity(intent);

                } else if (beans.get(position).getService_info().get(itemPosition).getFlag().equals("1")) {
                    // flag "1": no action
                }
            }
        });
        rvService.setAdapter(adapter);

    }

    @Override
    public void initData() {
        OkHttpUtils.post(loading, Config.INDEX, "para", HttpSend.getServiceList(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Parsing runs on the network callback's thread; only the view updates are moved
                // onto the UI thread.
                JsonObject jsonObject = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        ServiceBean data = gson.fromJson(jsonObject, ServiceBean.class);
                        // Reassigning beans keeps onItemClick indexing the list the adapter now
                        // shows.
                        beans = data.getData();
                        adapter.setNewData(data.getData());
                    } else {
                        // A response that MyUtils.isSuccess rejects is read as a message and shown
                        // as a toast; the list keeps its earlier contents.
                        MsgBean data = gson.fromJson(jsonObject, MsgBean.class);
                        ToastUtils.Toast(ServiceActivity.this, data.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
