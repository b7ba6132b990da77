/*
 * Lists public services fetched from the server in a RecyclerView. onCreate binds the views, then
 * initView sets the title, the layout manager and a ServiceAdapter whose click callback passes a
 * group index and an item index. initData then posts the request and, on the UI thread, either
 * hands the parsed list to the adapter or shows the server's message as a toast. A tapped item
 * opens a web article only when its flag is "0".
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ServiceAdapter;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.ServiceBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/*
惠民服务
 */
public class ServiceActivity extends BaseActivity {


    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ServiceAdapter adapter;
    /**
     * Empty until the response arrives. The click callback reads this field at tap time, so
     * replacing it in initData keeps lookups in line with the adapter's data.
     */
    private List<ServiceBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Views must be bound before initView uses them.
        ButterKnife.bind(this);
        initView();
        initData();

    }


    public void initView() {

        tvTitle.setText(getResources().getString(R.string.huimin_service));

        rvService.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ServiceAdapter(context, R.layout.item_service, beans, (pId, cId) -> {

            // pId picks the group in beans and cId picks the service in that group's service_info
            // list.
            ServiceBean.DataBean.ServiceInfoBean bean = beans.get(pId).getService_info().get(cId);

            // A tap on an item whose flag is not "0" does nothing.
            if (bean.getFlag().equals("0")) {

                PageUtils.goWebArticle(context, bean.getLinkurl(), bean.getName(), "0");
            }

        });

        rvService.setAdapter(adapter);

    }


    public void initData() {

        OkHttpNewUtils.post(loading, NewConfig.GET_SERVICE_LIST, HttpSend.getServiceList(), data -> {

            final JsonObject json = (JsonObject) JsonParser.parseString(data);

            // Parsing happens in the network callback, while adapter updates and toasts are moved
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (MyUtils.isSuccess(json)) {

                        ServiceBean mainBean = gson.fromJson(json, ServiceBean.class);
                        beans = mainBean.getData();
                        adapter.setNewData(mainBean.getData());

                    } else {
                        MsgBean msgBean = gson.fromJson(json, MsgBean.class);
                        ToastUtils.Toast(context, msgBean.getMsg());
                    }
                }
            });
        });


    }

    /**
     * fancyButton点击事件
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {


        finish();
    }
}
