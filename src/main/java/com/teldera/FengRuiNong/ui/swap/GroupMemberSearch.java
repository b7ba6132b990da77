/*
 * Lets the user filter a group's members by a typed keyword and shows the matches in a five-column
 * grid. The members arrive as JSON in the launching intent, and onCreate parses them once; that
 * list stays the unfiltered source for every search and reset. Typing drives onTextChanged, which
 * switches the right-hand label between search and cancel. onViewClicked reads that label to
 * decide whether to run getData or close the screen, and the close button empties the field and
 * restores the full list.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GroupInfoBean;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSearch extends BaseActivity implements
        TextWatcher{
    @BindView(R.id.btn_select)
    View btnSelect;
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Ids handed to the progress layout's empty state as views to keep visible. initView puts the
     * top bar here so it survives an empty result.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Full member list from the intent. Filtering builds new lists and never changes this one.
     */
    private List<GroupInfoBean.DataBean.MembersBean> beans;
    private Adapter adapter;
    /**
     * Set from the edit text only when the search label is tapped, then read by getData.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupmember_search);
        ButterKnife.bind(this);
        // The "data" extra must hold a group-info JSON object; the cast fails if the parsed
        // element is not an object.
        String data = getIntent().getStringExtra("data");
        JsonObject jsonObject = (JsonObject) parser.parse(data);
        GroupInfoBean infoBean = gson.fromJson(jsonObject, GroupInfoBean.class);
        beans = infoBean.getData().getMembers();
        initView();
    }


    @Override
    public void initView() {
        skipIds.add(R.id.ll_topbar);
        edSelect.addTextChangedListener(this);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new Adapter(R.layout.item_group_info, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvVideo.setAdapter(adapter);
    }


    @OnClick({R.id.btn_select, R.id.btn_close, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                break;
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Clearing the text also fires onTextChanged, which hides this button again and
                // sets the label back to cancel.
                edSelect.setText("");
                progress.showContent();
                adapter.setNewData(beans);
                break;
            case R.id.tv_cancle:
                // The label text, kept current by onTextChanged, is what separates the search case
                // from the cancel case.
                if (tvCancle.getText().equals("搜索")) {
                    keyword = edSelect.getText().toString();
                    if (PublicUtils.isString(keyword)) {
                        getData();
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
     * 按手机号、昵称或真实姓名筛选成员
     */
    public void getData() {
        // A member matches when the keyword is a case-sensitive substring of its phone, nickname
        // or real name. For example, keyword "138" keeps a member whose phone is "13812345678".
        List<GroupInfoBean.DataBean.MembersBean> data = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getPhone().contains(keyword) || beans.get(i).getNickname().contains(keyword) ||
                    beans.get(i).getRealname().contains(keyword)) {
                data.add(beans.get(i));
            }
        }
        // With no matches, the adapter keeps whatever list it showed before, and only the empty
        // view is shown over it.
        if (data.size() > 0) {
            progress.showContent();
            adapter.setNewData(data);
        } else {
            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text shows the clear button and turns the label into the search action.
        // Empty text turns the label back into cancel.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText("搜索");
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText("取消");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Binds each member to an avatar and a shortened name. Items tagged "add" or "less" show a
     * fixed icon instead.
     */
    class Adapter extends BaseQuickAdapter<GroupInfoBean.DataBean.MembersBean, BaseViewHolder> {

        public Adapter(@LayoutRes int layoutResId, @Nullable List<GroupInfoBean.DataBean.MembersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupInfoBean.DataBean.MembersBean item) {
            Logger.json(gson.toJson(item));
            ImageView ivHead = helper.getView(R.id.iv_head);
            TextView tvName = helper.getView(R.id.tv_name);
            if (item.getTag() == null) {
                // Nicknames longer than three characters are cut to three plus an ellipsis:
                // "abcdef" shows as "abc...", while "abc" shows unchanged.
                if (item.getNickname().length() > 3) {
                    tvName.setText(item.getNickname().subSequence(0, 3) + "...");
                } else {
                    tvName.setText(item.getNickname());
                }
                Glide.with(GroupMemberSearch.this).load(item.getHeadimg()).into(ivHead);
            } else if (item.getTag().equals("add")) {
                ivHead.setBackgroundResource(R.mipmap.icon_add_group_member);

            } else if (item.getTag().equals("less")) {
                ivHead.setBackgroundResource(R.mipmap.icon_less_gropu_member);
            }
        }
    }
}
