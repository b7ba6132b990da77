/*
 * Shows a main page with a grid of entry items and a list of articles, both loaded from one
 * Config.FDA request. onCreate first builds the views and empty adapters, then sends the request,
 * then attaches listeners. The response arrives as a Handler message and fills both adapters from
 * the same SyjMainEntity kept in syj. Grid taps read that same syj to route by each item's flag.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SyjMainAdapter;
import com.teldera.FengRuiNong.adapter.SyjMainItemAdapter;
import com.teldera.FengRuiNong.bean.SyjMainEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public class SyjActivity extends BaseActivity {
    private BufferDialog mBufferDialog;
    private MyGridView gView;
    private RelativeLayout btnBack, btnSelect;
    private SyjMainItemAdapter itemAdapter;
    private ListView lView;
    private SyjMainAdapter adapter;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    /**
     * Null until a successful response; grid clicks read it, and the grid only has items once it
     * is set.
     */
    private SyjMainEntity syj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug);
        initView();
        initData();
        addlistener();
    }

    public void initView() {
        mBufferDialog = new BufferDialog(this);
        gView = findViewById(R.id.gv_item);
        // Both adapters start with null data and are filled through upDada when the response
        // arrives.
        itemAdapter = new SyjMainItemAdapter(this, null);
        gView.setAdapter(itemAdapter);
        btnBack = findViewById(R.id.rl_left);
        btnSelect = findViewById(R.id.rl_right);

        lView = findViewById(R.id.lv_article);
        adapter = new SyjMainAdapter(this, null);
        lView.setAdapter(adapter);
    }

    public void initData() {
        // The dialog shown here is dismissed by the handler on either the result message or the
        // error message.
        mBufferDialog.show();
        String str = HttpSend.getFdaMainPage();
        // The response is delivered to handler as a message whose what is HTTP_MEG_GET_SYJ_MAIN.
        OkHttpUtils.post_Form(Config.FDA, "para", str, handler, HttpMsgType.HTTP_MEG_GET_SYJ_MAIN);
    }

    public void addlistener() {

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Flags "1" to "4" open the ask, advise, apply and report screens in that order;
                // any other flag does nothing.
                if (syj.getItem_list().get(position).getFlag().equals("1")) {
                    Intent intent = new Intent(SyjActivity.this, SyjAskActivity.class);
                    startActivity(intent);
                } else if (syj.getItem_list().get(position).getFlag().equals("2")) {
                    Intent intent = new Intent(SyjActivity.this, SyjAdviseActivity.class);
                    startActivity(intent);
                } else if (syj.getItem_list().get(position).getFlag().equals("3")) {
                    Intent intent = new Intent(SyjActivity.this, SyjApplyActivity.class);
                    startActivity(intent);
                } else if (syj.getItem_list().get(position).getFlag().equals("4")) {
                    Intent intent = new Intent(SyjActivity.this, SyjReport1Activity.class);
                    startActivity(intent);
                }

            }
        });

        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The Handler is created as an activity field, so these messages are handled on the
            // main thread, where touching the adapters is allowed.
            if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_MAIN) {
                mBufferDialog.dismiss();
                String data = (String) msg.obj;
                JsonObject json = (JsonObject) parser.parse(data);
                JsonPrimitive result = json.getAsJsonPrimitive("result");
                String resultCode = gson.fromJson(result, String.class);
                // Result "0" parses the data object into syj and pushes its item and article lists
                // to the two adapters; "1" shows a no-data toast; any other code leaves the page
                // unchanged.
                if (resultCode.equals("0")) {
                    JsonObject dataJson = json.getAsJsonObject("data");
                    syj = gson.fromJson(dataJson, SyjMainEntity.class);
                    itemAdapter.upDada(syj.getItem_list());
                    adapter.upDada(syj.getArticle_list());
                } else if (resultCode.equals("1")) {
                    ToastUtils.Toast(SyjActivity.this, "无数据");
                }

            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }
    };

}
