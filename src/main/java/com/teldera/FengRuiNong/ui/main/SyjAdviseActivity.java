/*
 * Shows a searchable, paged list of advice entries, and leads either to the detail screen for a
 * tapped entry or to the submission form. onCreate builds the views, asks for the first page with
 * an empty keyword and cursor "0", then attaches the listeners. initData sends each request, and
 * its reply arrives on handler. The handler appends the page to entities, refreshes the adapter
 * and either moves pid forward or sets noMore. Pulling the footer asks for the next page with the
 * stored keyword and pid, while the search and clear controls empty the list and reset part of
 * that state.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SyjAdviseListAdapter;
import com.teldera.FengRuiNong.bean.AdviseEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.refresh.XRefreshView;
import com.teldera.FengRuiNong.view.refresh.XRefreshViewType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * Search list of advice entries that pages through the server 20 at a time. pid holds the server's
 * cursor for the next page, and noMore becomes true once a page comes back short or empty.
 */
public class SyjAdviseActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Progress dialog shown for each request; the handler dismisses it on both a reply and an
     * error message.
     */
    private BufferDialog mBufferDialog;
    private ListView lView;
    private RelativeLayout rlBack, rlRight;
    private XRefreshView outView;
    /**
     * Blocks further page requests; the handler sets it on a short or empty page, and only a new
     * search clears it.
     */
    private boolean noMore;
    private EditText edSelect;
    private Button btnClose;
    private TextView tvCancle;
    /**
     * Search text reused by every load-more request; a search sets it from the edit box and the
     * clear button empties it.
     */
    private String keyword;
    private SyjAdviseListAdapter adapter;
    private Gson gson = new Gson();
    private com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
    /**
     * Accumulates every loaded page in server order; the adapter is given this same list, so a row
     * position indexes it directly in the item click handler.
     */
    private ArrayList<AdviseEntity> entities = new ArrayList<AdviseEntity>();
    /**
     * Cursor sent with load-more requests; it starts at "0" and is replaced from the reply's "pid"
     * field only after a full 20-item page.
     */
    private String pid = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syj_advise);
        // initView must run before initData, because initData shows mBufferDialog and the handler
        // calls outView, and both are created there.
        initView();
//加载第一页
        initData("", "0");
        addlistener();
    }

    public void initView() {
        mBufferDialog = new BufferDialog(SyjAdviseActivity.this);
        btnClose = findViewById(R.id.btn_close);
        edSelect = findViewById(R.id.ed_select);
        tvCancle = findViewById(R.id.tv_cancle);
        rlRight = findViewById(R.id.rl_right);
        rlBack = findViewById(R.id.rl_back);
        lView = findViewById(R.id.lv_item);
        // The adapter starts with no data; rows appear once the handler passes it the entities
        // list.
        adapter = new SyjAdviseListAdapter(SyjAdviseActivity.this, null);
        lView.setAdapter(adapter);
        outView = findViewById(R.id.custom_view);
        // Only pull-up loading is on; onRefresh is empty, so pull-down refresh stays disabled.
        outView.setPullLoadEnable(true);
        outView.setPullRefreshEnable(false);
        outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
    }

    /**
     * Builds the page request from keyword and cursor and posts it as the "para" form field; the
     * handler expects the answer tagged HTTP_MEG_GET_SYJ_ADVISE, or HTTP_MEG_ERROR on failure.
     */
    public void initData(String keyword, String pid) {
        mBufferDialog.show();
        String msg = HttpSend.getAdviseList(keyword, pid);
        OkHttpUtils.post_Form(Config.FDA, "para", msg, handler, HttpMsgType.HTTP_MEG_GET_SYJ_ADVISE);
    }

    /**
     * Built on the main thread together with the activity, so handleMessage runs there and may
     * update views directly.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_ADVISE) {
                mBufferDialog.dismiss();
                // Closes the load-more footer on every reply, including replies to the first page
                // or to a search.
                outView.stopLoadMore();
                String json = (String) msg.obj;
                com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) parser
                        .parse(json);
                JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                if (jsonArray == null || jsonArray.size() == 0) {
                    noMore = true;
                } else {
//不为空则填诸此items
                    for (int i = 0; i < jsonArray.size(); i++) {
                        AdviseEntity entity = gson.fromJson(jsonArray.get(i), AdviseEntity.class);
                        entities.add(entity);
                    }
                    adapter.upDada(entities);
                    // Example: a page of 20 rows takes the new cursor from "pid" and paging
                    // continues; a page of 13 sets noMore and keeps the old pid.
                    if (jsonArray.size() < 20) {
//不满20条,已经没有更多了
                        noMore = true;
                    } else {
                        JsonPrimitive pidObj = jsonObject.getAsJsonPrimitive("pid");
                        pid = gson.fromJson(pidObj, String.class);
                    }
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
                outView.stopLoadMore();
            }
        }

        ;
    };

    public void addlistener() {
        btnClose.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        edSelect.addTextChangedListener(this);
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SyjAdviseActivity.this,
                        SyjAdviseCommitActivity.class);
                startActivity(intent);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(SyjAdviseActivity.this,
                        SyjListInfoActivity.class);
                intent.putExtra("type", "2");
                // Type "2" and the entry's seq go to SyjListInfoActivity.
                intent.putExtra("seq", entities.get(position).getSeq());
                startActivity(intent);
            }
        });
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Once noMore is true, pulling only closes the footer and shows a toast, and no
                // request is sent.
                if (noMore) {
                    outView.stopLoadMore();
                    ToastUtils.Toast(SyjAdviseActivity.this, "没有更多了");
                } else {

                    initData(keyword, pid);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // The search runs only while the label shows this text; otherwise the click does
                // nothing.
                if (tvCancle.getText().equals("搜索")) {
                    // Emptying the list first makes the reply's rows start a new result instead of
                    // being appended to the old one, and resetting noMore lets paging resume.
                    entities.clear();
                    adapter.upDada(entities);
                    noMore = false;
                    keyword = edSelect.getText().toString();
                    initData(keyword, "0");
                }
                break;

            case R.id.btn_close:
                // Empties the box and the list and resets keyword and pid, but sends no request,
                // so the list stays empty until a search or a pull.
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                entities.clear();
                keyword = "";
                pid = "0";
                adapter.upDada(entities);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the box holds text.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
