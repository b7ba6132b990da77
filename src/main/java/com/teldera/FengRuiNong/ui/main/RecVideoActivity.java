/*
 * Shows recommended videos in a ListView with pull-up paging and pull-down refresh turned off.
 * initData shows the buffer dialog and posts the pid cursor to the video endpoint, and the answer
 * arrives as a message on handler. handler appends the parsed entries to entities, refreshes the
 * adapter, and then either advances pid or sets noMore. onLoadMore repeats the request until
 * noMore is set. Tapping a row opens VideoPalyActivity with that entry's id, and the back area
 * finishes the activity.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecVideoAdapter;
import com.teldera.FengRuiNong.bean.RecVideoEntity;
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

public class RecVideoActivity extends BaseActivity {

    /**
     * Paging cursor: "0" asks for the first page; it is replaced only when a full page arrives.
     */
    private String pid = "0";
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private BufferDialog mBufferDialog;
    private XRefreshView outView;
    private RelativeLayout rlBack;
    private RecVideoAdapter adapter;
    /**
     * Accumulated entries across all pages, shared with the adapter and the row click listener.
     */
    private ArrayList<RecVideoEntity> entities;
    private boolean noMore;
    private ListView lView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_video);
        // initView must run first: initData shows mBufferDialog, and handler later touches outView
        // and adapter.
        initView();
        initData();
        addListener();
    }

    @Override
    public void initView() {
        mBufferDialog = new BufferDialog(RecVideoActivity.this);
        rlBack = findViewById(R.id.rl_left);
        lView = findViewById(R.id.lv_video);

        entities = new ArrayList<>();
        adapter = new RecVideoAdapter(RecVideoActivity.this, entities);
        lView.setAdapter(adapter);
        outView = findViewById(R.id.custom_view);
        outView.setPullLoadEnable(true);
        // Pull-down is disabled, and onRefresh only logs.
        outView.setPullRefreshEnable(false);
        outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
    }

    @Override
    public void initData() {
        mBufferDialog.show();
        String param = HttpSend.getRecVideo("", pid);
        // handler receives the answer with what set to HTTP_MEG_REC_VIDEO; it also handles
        // HTTP_MEG_ERROR by only closing the dialog and the footer.
        OkHttpUtils.post_Form(Config.VIDEO, "para", param, handler, HttpMsgType.HTTP_MEG_REC_VIDEO);
    }

    /**
     * Created on the main thread during construction, so handleMessage runs on the UI thread and
     * may update views and the adapter directly.
     */
    private Handler handler = new Handler() {
        @SuppressLint({"HandlerLeak", "ShowToast"})
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_REC_VIDEO) {
                mBufferDialog.dismiss();
                outView.stopLoadMore();
                String json = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(json);
                JsonPrimitive primitiveResult = object.getAsJsonPrimitive("result");
                String result = gson.fromJson(primitiveResult, String.class);
                // Only a result of "0" is read as data; any other value ends paging.
                if (result.equals("0")) {
                    JsonArray array = object.getAsJsonArray("data");
                    if (array != null && array.size() != 0) {
                        for (int i = 0; i < array.size(); i++) {
                            RecVideoEntity entity = gson.fromJson(array.get(i), RecVideoEntity.class);
                            entities.add(entity);
                        }
                        // The whole accumulated list is handed to the adapter, not just the new
                        // page.
                        adapter.upDada(entities);
                        // With 20 entries, pid takes the response's pid and the next load-more
                        // continues; with 12, noMore is set and pid stays as it was.
                        if (array.size() < 20) {
                            noMore = true;
                        } else {
                            JsonPrimitive primitivePid = object.getAsJsonPrimitive("pid");
                            pid = gson.fromJson(primitivePid, String.class);
                        }

                    } else {
                        noMore = true;
                    }
                } else {
                    noMore = true;
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                // An error leaves noMore unchanged, so the next load-more asks again with the same
                // pid.
                mBufferDialog.dismiss();
                outView.stopLoadMore();
            }
        }
    };

    @Override
    public void addListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                DebugLog.d("baba_ref");

            }

            @Override
            public void onLoadMore() {
                // noMore true means the last page has already been received.
                if (noMore) {
                    outView.stopLoadMore();
                    ToastUtils.Toast(RecVideoActivity.this, "没有更多了");
                } else {
                    initData();
                    DebugLog.d("baba_load");
                }
            }
        });
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecVideoActivity.this, VideoPalyActivity.class);
                // The position indexes entities directly, because the adapter shows that same list
                // in order.
                intent.putExtra("id", entities.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
