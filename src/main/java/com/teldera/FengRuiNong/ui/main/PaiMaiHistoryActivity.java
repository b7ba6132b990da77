/*
 * Shows a pull-to-refresh list of auctions, loaded page by page from Config.AUCTION. initData
 * posts the request, and the reply arrives as a Message on handler. The handler appends the rows
 * to entities, passes them to the adapter and updates pid and noMore. Pull-to-refresh and the
 * "FENGRUINONGREFRESH_PAIMAI" broadcast both clear the list, reset noMore and reload from cursor
 * "0". Load-more asks for the saved pid unless noMore is set. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PaiMaiHistoryAdapter;
import com.teldera.FengRuiNong.bean.PaiMaiEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.refresh.XRefreshView;
import com.teldera.FengRuiNong.view.refresh.XRefreshViewType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * Paged list of auctions. pid is the paging cursor returned by the server, and noMore == true
 * means no pages remain.
 */
public class PaiMaiHistoryActivity extends BaseActivity {
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private RelativeLayout rlBack;
    private ListView lView;
    private PaiMaiHistoryAdapter adapter;
    private BufferDialog mBufferDialog;
    private MyBroadCastReceiver receiver;
    private String pid = "0";// 第一次从0开始请求
    private ArrayList<PaiMaiEntity> entities = new ArrayList<PaiMaiEntity>();
    private XRefreshView outView;
    private boolean noMore;// 是否已没有更多数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paimai_history);
        // initView must run first, because initData shows the mBufferDialog it creates and
        // addListener uses the views it finds.
        initView();
        initData(pid);
        addListener();
        addFilter();
    }

    /**
     * The Handler takes the looper of the thread that constructs the activity, so handleMessage
     * runs there and can update views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_ACUTIONLIST) {
                // The dialog and both refresh indicators are stopped before the result is checked,
                // so they end whatever the outcome.
                mBufferDialog.dismiss();
                outView.stopRefresh();
                outView.stopLoadMore();
                String response = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(response);

                JsonPrimitive resultPrimitive = object
                        .getAsJsonPrimitive("result");
                String result = gson.fromJson(resultPrimitive,
                        String.class);
                // A result of "0" carries rows and "1" means the list is exhausted. Any other
                // value changes none of entities, pid or noMore.
                if (result.equals("0")) {
                    JsonArray arr = object.getAsJsonArray("data");
                    // A missing or empty data array also ends paging.
                    if (arr != null && arr.size() != 0) {
                        for (int i = 0; i < arr.size(); i++) {
                            PaiMaiEntity entity = gson
                                    .fromJson(arr.get(i),
                                            PaiMaiEntity.class);
                            entities.add(entity);
                        }
                        // 更新Adapter数据
                        adapter.upDada(entities);
                        // The page size is 20. A shorter page is the last, so 13 rows set noMore
                        // and keep pid, while 20 rows take the next cursor from "pid".
                        if (arr.size() < 20) {
                            noMore = true;
                        } else {
                            // 小于20条不用赋值 这个pid从第几页开始
                            JsonPrimitive pidPrimitive = object
                                    .getAsJsonPrimitive("pid");
                            // The cursor advances only after a full page, so the next load-more
                            // call asks for the page after this one.
                            pid = gson.fromJson(pidPrimitive, String.class);
                        }
                    } else {
                        noMore = true;
                    }
                } else if (result.equals("1")) {
                    // 已经没有活动啦
                    noMore = true;
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                // On error, entities, pid and noMore are left unchanged, so the next load-more
                // call retries the same cursor.
                mBufferDialog.dismiss();
                outView.stopRefresh();
                outView.stopLoadMore();
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        receiver = new MyBroadCastReceiver();
        mBufferDialog = new BufferDialog(this);
        rlBack = findViewById(R.id.rl_left);
        lView = findViewById(R.id.lv_paimai);
        adapter = new PaiMaiHistoryAdapter(this, entities);
        lView.setAdapter(adapter);

        outView = findViewById(R.id.custom_view);
        outView.setPullLoadEnable(true);
        outView.setPullRefreshEnable(true);
        outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
    }

    public void initData(String pid) {
        mBufferDialog.show();
        String paraMap = HttpSend.getAuctionList("1", pid);
        OkHttpUtils.post_Form(Config.AUCTION, "para",
                paraMap, handler,
                HttpMsgType.HTTP_MEG_GET_ACUTIONLIST);
    }

    @Override
    public void addListener() {
        outView.setXRefreshViewListener(new XRefreshViewListener());
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                DebugLog.d("id=" + position);
                Intent intent = new Intent(PaiMaiHistoryActivity.this,
                        PaiMaiInfoActivity.class);
                // position indexes entities directly, because the adapter was built over this same
                // list.
                intent.putExtra("id", entities.get(position).getId());


                startActivity(intent);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    class XRefreshViewListener extends XRefreshView.SimpleXRefreshListener {

        @Override
        public void onRefresh() {
            // The list is emptied on screen at once. The pid field keeps its old value until the
            // first new page replaces it, which is why "0" is passed explicitly.
            entities.clear();
            adapter.upDada(entities);
            noMore = false;
            initData("0");
        }

        @Override
        public void onLoadMore() {
            // When no pages remain, the load-more indicator started by the pull is stopped here,
            // since no request will stop it.
            if (noMore) {
                outView.stopLoadMore();
                ToastUtils.Toast(PaiMaiHistoryActivity.this, "没有更多了");
            } else {
                initData(pid);
            }
        }
    }

    /**
     * 收到广播后重新加载拍卖列表
     */
    public void addFilter() {
        // This action string must match the one checked in onReceive, or broadcasts are ignored.
        IntentFilter filter = new IntentFilter("FENGRUINONGREFRESH_PAIMAI");
        PaiMaiHistoryActivity.this.registerReceiver(receiver, filter);
    }

    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This performs the same reset and reload as a pull-to-refresh.
            if (intent.getAction().equals("FENGRUINONGREFRESH_PAIMAI")) {
                entities.clear();
                adapter.upDada(entities);
                noMore = false;
                initData("0");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in addFilter, made in onCreate.
        PaiMaiHistoryActivity.this.unregisterReceiver(receiver);
    }

}
