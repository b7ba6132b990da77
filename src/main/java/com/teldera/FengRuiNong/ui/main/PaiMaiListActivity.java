/*
 * Shows a paged list of auctions with pull-to-refresh and load-more. initData posts a request with
 * the page cursor pid, and the Handler appends each returned item to entities, the list the
 * adapter also holds, and then either stores the next pid or sets noMore. Pull-to-refresh and a
 * broadcast carrying the refresh action both clear the list and request from "0", and tapping an
 * item opens PaiMaiInfoActivity with that item's id. The receiver is registered in onCreate and
 * unregistered in onDestroy, which also stops the adapter's timer.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PaiMaiListAdapter;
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

public class PaiMaiListActivity extends BaseActivity {

    /**
     * Set once a page comes back empty, shorter than 20 items, or with result "1"; load-more then
     * only shows a toast until a refresh or broadcast resets it.
     */
    private boolean noMore;

    private RelativeLayout rlBack;
    private Button btnHistory;
    private BufferDialog mBufferDialog;
    private XRefreshView outView;

    private ListView lView;
    private PaiMaiListAdapter adapter;

    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();

    /**
     * Paging cursor: "0" asks for the first page, and after each full page it is replaced with the
     * server's "pid".
     */
    private String pid = "0";
    /**
     * The same list is handed to the adapter and indexed by item clicks, so list positions match
     * these entries.
     */
    private ArrayList<PaiMaiEntity> entities = new ArrayList<>();

    private MyBroadCastReceiver receiver;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_ACUTIONLIST) {
                mBufferDialog.dismiss();
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                outView.stopRefresh();
                outView.stopLoadMore();
                String temp = (String) msg.obj;
                JsonObject obj = (JsonObject) parser.parse(temp);
                JsonPrimitive result = obj.getAsJsonPrimitive("result");
                String re = gson.fromJson(result, String.class);
                if (re.equals("0")) {
                    JsonArray array = obj.getAsJsonArray("data");
                    // An empty or missing data array ends paging without touching the adapter.
                    if (array == null || array.size() == 0) {
                        noMore = true;
                        return;
                    }
                    PaiMaiEntity zxEntity;
                    for (int i = 0; i < array.size(); i++) {
                        zxEntity = gson.fromJson(array.get(i), PaiMaiEntity.class);
                        entities.add(zxEntity);
                    }
                    adapter.upDada(entities);
                    // Pages are taken to hold 20 items: 20 returned reads the next pid, while 7
                    // returned sets noMore and leaves pid unchanged.
                    if (array.size() < 20) {
                        noMore = true;
                    } else {
                        JsonPrimitive pidPrimitive = obj.getAsJsonPrimitive("pid");
                        pid = gson.fromJson(pidPrimitive, String.class);
                    }
                } else if (re.equals("1")) {
                    noMore = true;
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
                outView.stopRefresh();
                outView.stopLoadMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paimai_list);
        initView();
        initData(pid);
        addListener();
        // Must follow initView, which creates the receiver being registered.
        addFilter();
    }

    protected void initView() {
        super.initView();
        receiver = new MyBroadCastReceiver();
        mBufferDialog = new BufferDialog(this);
        rlBack = findViewById(R.id.rl_left);
        btnHistory = findViewById(R.id.btn_history);
        lView = findViewById(R.id.lv_paimai);
        adapter = new PaiMaiListAdapter(this, entities);
        lView.setAdapter(adapter);
        outView = findViewById(R.id.custom_view);
        outView.setPullLoadEnable(true);
        outView.setPullRefreshEnable(true);
        outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
    }

    public void initData(String pid) {
        mBufferDialog.show();
        // The first argument is always "0"; only the cursor changes between pages.
        String params = HttpSend.getAuctionList("0", pid);
        OkHttpUtils.post_Form(Config.AUCTION, "para", params, handler, HttpMsgType.HTTP_MEG_GET_ACUTIONLIST);
    }

    public void addListener() {
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is sent with "0" directly, so the stored pid is replaced only when
                // the first page is full; a short first page sets noMore, so the old pid is never
                // used.
                entities.clear();
                adapter.upDada(entities);
                noMore = false;
                initData("0");
                adapter.closeTimer();
            }

            @Override
            public void onLoadMore() {
                if (noMore) {
                    outView.stopLoadMore();
                    ToastUtils.Toast(PaiMaiListActivity.this, "没有更多了");
                } else {
                    initData(pid);
                }
            }
        });
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DebugLog.d("id=" + position);
                Intent i = new Intent(PaiMaiListActivity.this, PaiMaiInfoActivity.class);
                // The tapped entry's id becomes the "id" extra that PaiMaiInfoActivity.onCreate
                // reads.
                i.putExtra("id", entities.get(position).getId());
                startActivity(i);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter timer is stopped before finishing; onDestroy calls closeTimer again.
                adapter.closeTimer();
                finish();
            }
        });
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PaiMaiListActivity.this, PaiMaiHistoryActivity.class);
                startActivity(i);
            }
        });
    }

    public void addFilter() {
        // Only broadcasts with exactly this action reach MyBroadCastReceiver.
        IntentFilter intentFilter = new IntentFilter("FENGRUINONGREFRESH_PAIMAI");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in addFilter.
        unregisterReceiver(receiver);
        adapter.closeTimer();
    }

    /**
     * Repeats the pull-to-refresh reset, clearing the list, resetting noMore and reloading from
     * "0", but does not call closeTimer.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("FENGRUINONGREFRESH_PAIMAI")) {
                entities.clear();
                adapter.upDada(entities);
                noMore = false;
                initData("0");
            }
        }

    }


}
