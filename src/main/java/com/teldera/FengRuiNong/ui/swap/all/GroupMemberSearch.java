/*
 * Searches the members of one group on the device, with no network call. onCreate decodes the
 * member list from the intent's "data" JSON and keeps it in beans as the full, unfiltered list,
 * and initView shows it in a five-column grid. Typing toggles the clear button and switches the
 * right-hand label between search and cancel. Tapping that label either runs getData against beans
 * or closes the screen. Clearing the field restores beans, so filtering only swaps the adapter's
 * data and never changes the stored list.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.os.Bundle;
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
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSearch extends BaseActivity implements TextWatcher {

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

    private Adapter adapter;
    /**
     * Captured when search is tapped and read by getData.
     */
    private String keyword;
    /**
     * Ids passed to showEmpty as its skip list; initView adds the top bar's id.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Full member list from the intent, assigned only in onCreate, so the clear button can always
     * restore it.
     */
    private List<GroupInfoBean.DataBean.MembersBean> beans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupmember_search);
        ButterKnife.bind(this);
        // The "data" extra must hold a GroupInfoBean JSON object, since a non-object value would
        // fail the JsonObject cast; parser and gson are inherited from BaseActivity.
        String data = getIntent().getStringExtra("data");
        JsonObject jObject = (JsonObject) parser.parse(data);
        GroupInfoBean bean = gson.fromJson(jObject, GroupInfoBean.class);
        beans = bean.getData().getMembers();
        // initView runs only after beans is set, because the adapter is built from it.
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
                // Clearing the field also fires onTextChanged with empty text, which hides this
                // button and resets the label; the content view and full list are restored
                // explicitly here.
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                progress.showContent();
                adapter.setNewData(beans);
                break;
            case R.id.tv_cancle:
                // The label is set by onTextChanged: with text present it reads search and this
                // tap filters, and with an empty field it reads cancel and the tap closes the
                // screen.
                if (tvCancle.getText().equals("搜索")) {
                    keyword = edSelect.getText().toString();
                    // getData runs only if PublicUtils.isString accepts the keyword; otherwise a
                    // toast asks for valid input.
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

    // Filters members by phone, nickname or real name
    public void getData() {
        List<GroupInfoBean.DataBean.MembersBean> l = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // Each field gets a case-sensitive substring test, so keyword "138" matches phone
            // "13800001111"; a member is kept if any of the three fields contains it.
            if (beans.get(i).getPhone().contains(keyword) || beans.get(i).getNickname().contains(keyword)
                    || beans.get(i).getRealname().contains(keyword)) {
                l.add(beans.get(i));
            }
        }

        // Matches replace the adapter data; with none, the empty state is shown with skipIds while
        // the adapter keeps its previous rows.
        if (l.size() > 0) {
            progress.showContent();
            adapter.setNewData(l);
        } else {
            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text shows the clear button and sets the label to search; deleting back to
        // empty reverts both.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText("搜索");
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText("取消");

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Renders one member cell: a shortened nickname and avatar for untagged members, or an add or
     * remove icon for items tagged "add" or "less".
     */
    class Adapter extends BaseQuickAdapter<GroupInfoBean.DataBean.MembersBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<GroupInfoBean.DataBean.MembersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupInfoBean.DataBean.MembersBean item) {
            MyLog.json(gson.toJson(item));
            ImageView img = helper.getView(R.id.iv_head);
            TextView tvName = helper.getView(R.id.tv_name);
            if (item.getTag() == null) {
                // Nicknames longer than three characters are cut to the first three plus an
                // ellipsis, so "abcdef" becomes "abc..."; shorter names show whole.
                if (item.getNickname().length() > 3) {
                    tvName.setText(item.getNickname().subSequence(0, 3) + "...");
                } else {
                    tvName.setText(item.getNickname());
                }
                // Glide is bound to this activity, so the load follows the activity's lifecycle.
                Glide.with(GroupMemberSearch.this).load(item.getHeadimg()).into(img);
            } else if (item.getTag().equals("add")) {
                // Tagged items only get a background icon; no name text is set and no avatar is
                // loaded.
                img.setBackgroundResource(R.mipmap.icon_add_group_member);
            } else if (item.getTag().equals("less")) {
                img.setBackgroundResource(R.mipmap.icon_less_gropu_member);
            }
        }
    }

}
