/*
 * Provides a user search screen. Typing toggles a clear button and switches the right-hand button
 * between search ("搜索") and cancel ("取消"). Pressing it in search mode empties the list and posts
 * the keyword. Matches are appended to beans, the list shared with the adapter, and tapping a row
 * opens FriendInfoActivity for that user's id. Pressing it in cancel mode closes the screen.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ChatUserBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FriendSelectActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_sound)
    Button btnSound;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;

    /**
     * The last text submitted for searching.
     */
    private String keyword;

    /**
     * The same list instance is passed to the adapter, so clearing or filling it changes what is
     * shown, and item clicks index into it.
     */
    List<ChatUserBean.DataBean> beans = new ArrayList<>();

    SelectFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_select);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    @Override
    public void initView() {
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a reference to beans, not a copy of it.
        adapter = new SelectFriendAdapter(R.layout.item_public, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FriendSelectActivity.this, FriendInfoActivity.class);
                // The position indexes beans, the list the adapter draws from.
                intent.putExtra("id",beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvFriends.setAdapter(adapter);
        // This activity is the watcher; only onTextChanged does work.
        edSelect.addTextChangedListener(this);
    }


    /**
     * Adds the results to beans and then hands that same list to setNewData. Results replace the
     * old ones only because the click handler clears beans first. The failure callback is empty.
     */
    public void select(String search) {
        OkHttpUtils.post(loading, Config.EAB, "para", HttpSend.getSearchInfo(pref.getUserId(), search), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ChatUserBean bean = gson.fromJson(object, ChatUserBean.class);
                        // addAll appends rather than replaces.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: typing "a" gives length 1, so the clear button shows and the label becomes "搜索";
     * deleting back to empty gives length 0, so the clear button hides and the label returns to
     * "取消".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With input the right button searches, otherwise it cancels
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            btnCancle.setText("搜索");
        } else {
            btnClose.setVisibility(View.GONE);
            btnCancle.setText("取消");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.btn_close, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Emptying the text fires onTextChanged with length 0, which also resets the right
                // button to cancel.
                edSelect.setText("");
                break;
            case R.id.btn_cancle:
                // The mode comes from the button's label as set in onTextChanged, so both strings
                // must change together.
                if (btnCancle.getText().equals("搜索")) {
                    // The list is cleared before the keyword is checked, so a rejected keyword
                    // still removes the old results.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    keyword = edSelect.getText().toString();
                    // A keyword that PublicUtils.isString rejects only shows a toast, and no
                    // request is sent.
                    if (PublicUtils.isString(keyword)) {
                        select(keyword);
                    } else {
                        ToastUtils.Toast(this, "请输入正确的搜索内容");
                    }

                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Binds each user's nickname into tv_title and loads the avatar URL into iv_head with Glide.
     */
    class SelectFriendAdapter extends BaseQuickAdapter<ChatUserBean.DataBean, BaseViewHolder> {

        @SuppressWarnings("unchecked")
        public SelectFriendAdapter(int layoutResId, @Nullable List<ChatUserBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChatUserBean.DataBean item) {
            helper.setText(R.id.tv_title, item.getNickname());
            Glide.with(FriendSelectActivity.this).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
