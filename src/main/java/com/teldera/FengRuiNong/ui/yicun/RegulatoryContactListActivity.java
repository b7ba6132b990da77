/*
 * Lists contact people and calls a person's phone when their row is tapped. The list is fetched
 * with the user id and a flag that the tv_job button switches between "1" and "2". The full server
 * list is kept in beans; a search filters it by name into a separate list, and cancelling the
 * search shows beans again. The tv_cancle label also acts as a mode switch. onTextChanged sets it
 * to search while the box has text and to cancel when the box is empty, and onViewClicked reads
 * the label to decide whether to filter or to close the search bar.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RegulatoryContactListAdapter;
import com.teldera.FengRuiNong.beans.RegulatoryContactBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class RegulatoryContactListActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search_button)
    LinearLayout llSearchButton;
    @BindView(R.id.rc_search)
    RCRelativeLayout rcSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Selects which list the request asks for; it starts at "1" and only the tv_job click changes
     * it.
     */
    private String flag = "1";
    private RegulatoryContactListAdapter adapter;
    /**
     * The complete last-loaded list, also passed to the adapter when it is built. A search always
     * filters from here, not from the adapter's current rows.
     */
    private List<RegulatoryContactBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulatory_contact_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {

        tvTitle.setText(getString(R.string.Contact_lis_personnel));
        // The activity itself is the watcher, so every edit to the box runs onTextChanged.
        edSearch.addTextChangedListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RegulatoryContactListAdapter(R.layout.item_regulatory_contact_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the shown list may be a search result, so take the item from the adapter
                MyUtils.callPhone(context, ((RegulatoryContactBean.DataBean) adapter.getItem(position)).getPhone());
            }
        });
        rvList.setAdapter(adapter);
    }


    public void initData() {

        // Each request sends flag as it is when initData is called.
        OkHttpNewUtils.post(loading, NewConfig.GET_GRID_LIST, HttpSend.getGridList(pref.getUserId(), flag), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {

                    RegulatoryContactBean bean = gson.fromJson(object, RegulatoryContactBean.class);
                    // The new rows replace the old ones only once they are here, so a failed
                    // reload keeps the list shown.
                    beans.clear();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                } else {
                    // On failure the server's message is shown and the rows already on screen
                    // stay.
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    @OnClick({R.id.ll_search_button, R.id.btn_top_left, R.id.tv_cancle, R.id.btn_close, R.id.tv_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_search_button:
                // Swaps the search button area for the search bar; the text in the box is not
                // cleared.
                rcSearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with length 0, which also resets the
                // tv_cancle label to cancel. The list on screen stays as it was, filtered or not.
                edSearch.setText("");
                break;
            case R.id.tv_cancle:
                // The label tells which mode is active: it reads search only while the box has
                // text, as set by onTextChanged.
                if (tvCancle.getText().equals(getString(R.string.search))) {
                    List<RegulatoryContactBean.DataBean> datas = new ArrayList<>();
                    String content = edSearch.getText().toString();
                    // Input that fails MyUtils.isString shows a toast and leaves the list as it
                    // is. Otherwise the filter is a case-sensitive substring match on name: typing
                    // "Li" keeps "Li Ming" but not "li ming".
                    if (MyUtils.isString(content)) {
                        for (RegulatoryContactBean.DataBean bean : beans) {
                            if (bean.getName().contains(content)) {
                                datas.add(bean);
                            }
                        }

                        // Matches go into a new list, so beans keeps every row for the next search
                        // or cancel.
                        adapter.setNewData(datas);
                    } else {
                        ToastUtils.showToast(context, getString(R.string.please_input_true_select_content));
                    }
                } else {
                    // Cancel path: hides the search bar and shows the full list again.
                    rcSearch.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    adapter.setNewData(beans);
                }

                break;
            case R.id.tv_job:
                // initData replaces the rows when the new list arrives. The search bar state is
                // left as it is.
                if (flag.equals("1")) {
                    flag = "2";
                    initData();
                } else {
                    flag = "1";
                    initData();
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. Typing one character turns the label into search; deleting the last
        // character turns it back to cancel and hides the clear button.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);//编辑框中有内容时显示
            tvCancle.setText(getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText(getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
