/*
 * Searches for users by keyword and lists the matches; tapping a row opens FriendInfoActivity for
 * that user. While text is typed, onTextChanged turns the right-hand button's label into search,
 * and back into cancel when the input is empty. Pressing the button with the search label clears
 * the list and posts the keyword. The result callback appends matches to beans, the one list
 * shared by the adapter, the row click listener and the callback. A row position therefore indexes
 * directly into beans.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ChatUserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */
public class FriendSelectActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    /**
     * Backing list for the adapter. It is cleared before each search and appended to by the result
     * callback.
     */
    private List<ChatUserBean.DataBean> beans = new ArrayList<>();
    private SelectFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_select);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectFriendAdapter(R.layout.item_friend, beans);
        // The tapped row's user id is passed as the "id" extra, which FriendInfoActivity reads in
        // onCreate.
        adapter.setOnItemClickListener((adapter1, view, position) -> PageUtils.goPage(context, "id", beans.get(position).getId(), FriendInfoActivity.class));
        rvFriends.setAdapter(adapter);
        edSelect.addTextChangedListener(this);
    }

    /**
     * 搜索
     */
    public void select(String keywords) {
        // Posts the signed-in user id and the keyword. On success the results are added to beans,
        // and that same list is handed back to the adapter.
        OkHttpNewUtils.post(loading, NewConfig.GET_SEARCH_INFO, HttpSend.getSearchInfo(pref.getUserId(), keywords), json -> {
            JsonObject object = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {

                if (MyUtils.isSuccess(object)) {
                    ChatUserBean bean = gson.fromJson(object, ChatUserBean.class);
                    // addAll appends. The clear in onViewClicked before each search is what keeps
                    // one search's results from mixing with the previous ones.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                }
            });
        });
    }


    class SelectFriendAdapter extends BaseQuickAdapter<ChatUserBean.DataBean, BaseViewHolder> {
        public SelectFriendAdapter(int layoutResId, List<ChatUserBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatUserBean.DataBean item) {
            helper.setText(R.id.tv_title, item.getNickname());
            MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
        }
    }


    @OnClick({R.id.btn_close, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Setting empty text also fires onTextChanged with length 0, which hides btnClose
                // and sets the label back to cancel.
                edSelect.setText("");
                break;
            case R.id.btn_cancle:
                // The mode is read back from the button's label. When it equals the search string,
                // a keyword has been typed; otherwise the button acts as cancel and closes the
                // page.
                if (btnCancle.getText().equals(getString(R.string.search))) {
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    String keyword = edSelect.getText().toString();
                    // If isString rejects the keyword, a toast asks for valid input and no request
                    // is sent; the list stays empty because it was cleared above.
                    if (MyUtils.isString(keyword)) {
                        select(keyword);
                    } else {
                        ToastUtils.Toast(context, getString(R.string.please_input_true_content));
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: typing "a" gives length 1, so the close button appears and the label becomes
        // search. Deleting back to "" hides the close button and restores cancel.
        if (charSequence.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            btnCancle.setText(getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            btnCancle.setText(getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
