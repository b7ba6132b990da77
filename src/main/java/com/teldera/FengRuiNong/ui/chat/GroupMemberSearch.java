/*
 * Lets the user search a group's members. It receives the group detail as JSON in the "data"
 * extra, shows all members in a five-column grid and filters them locally. The right-hand button
 * acts as either search or cancel, depending on whether the input has text: onTextChanged sets its
 * label and onViewClicked branches on that label. The close button clears the input and restores
 * the full list. beans keeps the full member list throughout, and filtered results go to the
 * adapter as new lists.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GroupInfoBean;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSearch extends BaseActivity implements TextWatcher {
    private Adapter adapter;
    /**
     * 普通群成员
     */
    private static final int TAG_USER = 0;
    private static final int TAG_ADD = 1;
    private static final int TAG_LESS = 2;
    /**
     * Full member list from the passed-in detail; it is never replaced, so it can be restored
     * after a search.
     */
    private List<GroupInfoBean.DataBean.MembersBean> beans;
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    private String keyword;
    /**
     * View ids passed to showEmpty; initView adds the top bar id to it.
     */
    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_search);
        ButterKnife.bind(this);
        // Expects the JSON that GroupInfoActivity serializes from its detail bean.
        JsonObject jsonObject = (JsonObject) JsonParser.parseString(getIntent().getStringExtra("data"));
        GroupInfoBean infoBean = gson.fromJson(jsonObject, GroupInfoBean.class);
        beans = infoBean.getData().getMembers();
        initView();
    }

    public void initView() {
        skipIds.add(R.id.ll_topbar);
        edSelect.addTextChangedListener(this);
        rvMembers.setLayoutManager(new GridLayoutManager(GroupMemberSearch.this, 5));
        adapter = new Adapter(R.layout.item_group_info, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's current data, not beans, because after a search the grid shows a
            // filtered list whose positions differ.
            GroupInfoBean.DataBean.MembersBean member = GroupMemberSearch.this.adapter.getData().get(position);
            if (member.getFlag().equals("0")) {
                PageUtils.goPage(GroupMemberSearch.this.context, "id", member.getUid(), FriendInfoActivity.class);
            } else if (member.getFlag().equals("1")) {
                PageUtils.goPage(GroupMemberSearch.this.context, "id", member.getUid(), ExpertInfoActivity.class);
            }
        });
        rvMembers.setAdapter(adapter);
    }


    @OnClick({R.id.btn_close, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // The label, set by onTextChanged, separates the two modes: with text the button
                // searches, and with an empty field it closes the screen.
                if (btnCancle.getText().equals(getString(R.string.search))) {
                    keyword = edSelect.getText().toString();
                    // Input that MyUtils.isString rejects gets a toast and no search.
                    if (MyUtils.isString(keyword)) {
                        getData();
                    } else {
                        ToastUtils.Toast(this, getString(R.string.please_input_true_select_content));
                    }
                } else {
                    finish();
                }
                break;
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                // Clearing the text also fires onTextChanged, which turns the right-hand button
                // back to cancel.
                edSelect.setText("");
                progress.showContent();
                // Restores the unfiltered list and switches back from any empty-state view left by
                // a search with no matches.
                adapter.setNewData(beans);
                break;
        }
    }

    /**
     * A member matches when keyword is a case-sensitive substring of the phone, nickname or real name.
     * For example, "138" matches phone "13800000000".
     */
    public void getData() {
        // Matches are collected into a new list, so beans stays whole for the close button.
        List<GroupInfoBean.DataBean.MembersBean> matches = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getPhone().contains(keyword) || beans.get(i).getNickname().contains(keyword) || beans.get(i).getRealname().contains(keyword)) {
                matches.add(beans.get(i));
            }
        }
        // With no match, the adapter is not updated; the empty state with the no_data text is
        // shown instead.
        if (matches.size() > 0) {
            progress.showContent();
            adapter.setNewData(matches);
        } else {
            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even spaces, switches the button to search; the keyword is checked
        // only on click.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            btnCancle.setText(getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            btnCancle.setText(getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Renders member cells like the group info grid: the nickname is cut to three characters
     * inside name_more, and the avatar is loaded into the head view.
     */
    class Adapter extends BaseQuickAdapter<GroupInfoBean.DataBean.MembersBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<GroupInfoBean.DataBean.MembersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupInfoBean.DataBean.MembersBean bean) {
            MyLog.json(gson.toJson(bean));
            ImageView head = helper.getView(R.id.iv_head);
            TextView name = helper.getView(R.id.tv_name);
            switch (bean.getTag()) {
                case TAG_USER:
                    if (bean.getNickname().length() > 3) {
                        name.setText(String.format(getString(R.string.name_more), bean.getNickname().subSequence(0, 3)));
                    } else {
                        name.setText(bean.getNickname());
                    }
                    MyGlide.showImage(GroupMemberSearch.this.context, bean.getHeadimg(), head);
                    break;
                case TAG_ADD:
                    head.setBackgroundResource(R.mipmap.icon_add_group_member);
                    break;
                case TAG_LESS:
                    head.setBackgroundResource(R.mipmap.icon_less_gropu_member);
                    break;
            }
        }
    }

}
