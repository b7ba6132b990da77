/*
 * Lets the user pick people to add to a group. initData posts the group id and user id, and
 * LoadMembersCallback passes the reply to fillAndSortData. That method builds the sorted persons
 * list, which SelectMemberAdapter shows. Tapping a row toggles its selection, and the
 * QuickIndexBar scrolls to the first row starting with the touched letter. The submit button joins
 * the selected ids and posts them through add, and AddMembersCallback handles the reply. The
 * adapter, the index bar and the submit handler share persons, and each person's state is one of
 * the three string constants.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ChatUserBean;
import com.teldera.FengRuiNong.bean.Person;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 添加成员
 */
public class AddMemberActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.bar)
    QuickIndexBar bar;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    /**
     * Group id from the "id" extra, sent with both the list request and the add request.
     */
    private String groupId;

    /**
     * Not in the group and not selected.
     */
    public static final String NO_MEMBER = "0";
    /**
     * Selected for adding. Only ids in this state are submitted.
     */
    public static final String SELECT_MEMBER = "1";
    /**
     * Already in the group. Taps on these rows are ignored.
     */
    public static final String IS_MEMBER = "2";

    private SelectMemberAdapter adapter;
    /**
     * The same list object is passed to the adapter, so edits here show after setNewData.
     */
    private List<Person> persons = new ArrayList<Person>();

    /**
     * Raw rows from the server, appended by LoadMembersCallback.
     */
    List<ChatUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);

        groupId = getIntent().getStringExtra("id");

        initView();
        // initView must run before initData, because the load callback calls fillAndSortData,
        // which uses adapter.
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("添加成员");
        btnTopRight.setText("提交");
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(letter);

                //遍历集合,获取字母在集合中的位置
                for (int i = 0; i < persons.size(); i++) {
                    // Scans persons in list order and scrolls to the first row whose pinyin starts
                    // with the touched letter. If no row matches, the list does not move.
                    char c_letter = persons.get(i).getPinyin().charAt(0);
                    if (TextUtils.equals(letter, c_letter + "")) {
                        rvUsers.smoothScrollToPosition(i);//让条目平滑滚动到该位置
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                // The large centre letter is visible only while the bar is being touched.
                tvCenter.setVisibility(View.GONE);

            }
        });

        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectMemberAdapter(R.layout.item_select_member, persons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles between NO_MEMBER and SELECT_MEMBER. For example, a "0" row becomes "1"
                // and tapping again makes it "0". IS_MEMBER rows never change.
                if(!persons.get(position).getIsChexk().equals(IS_MEMBER)){
                    if(persons.get(position).getIsChexk().equals(NO_MEMBER)){
                        persons.get(position).setIsChexk(SELECT_MEMBER);
                    }else if(persons.get(position).getIsChexk().equals(SELECT_MEMBER)){
                        persons.get(position).setIsChexk(NO_MEMBER);
                    }
                    AddMemberActivity.this.adapter.setNewData(persons);
                }

            }
        });
        rvUsers.setAdapter(adapter);
    }

    @Override
    public void initData() {
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.addMemberList(groupId, pref.getUserId()), new LoadMembersCallback(this));
    }

    public void add(String members){
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.addGroupMembers(groupId, members), new AddMembersCallback(this));
    }

    /**
     * Rebuilds persons from scratch. is_member "1" gives IS_MEMBER and any other value gives
     * NO_MEMBER, so earlier selections are discarded on each call. The list is then ordered by
     * Person's natural ordering.
     */
    final void fillAndSortData(List<ChatUserBean.DataBean> beans) {

        persons.clear();

        for (int i = 0; i < beans.size(); i++) {
            if(beans.get(i).getIs_member().equals("1")){
                Person person = new Person(beans.get(i).getNickname(), beans.get(i).getUid(), beans.get(i).getHeadimg(),IS_MEMBER,"","");
                persons.add(person);
            }else {
                Person person = new Person(beans.get(i).getNickname(), beans.get(i).getUid(), beans.get(i).getHeadimg(),NO_MEMBER,"","");
                persons.add(person);
            }
        }
        //排序
        Collections.sort(persons);

        adapter.setNewData(persons);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Collects selected ids in list order. For example, selected ids 7 and 9 produce
                // "7,9". An empty result means nothing was selected, so a toast is shown and no
                // request is sent.
                String groupMembers = "";
                for(int i=0;i<persons.size();i++){
                    if(persons.get(i).getIsChexk().equals(SELECT_MEMBER)){
                        if(groupMembers.equals("")){
                            groupMembers = persons.get(i).getId();
                        }else {
                            groupMembers = groupMembers + "," + persons.get(i).getId();
                        }
                    }
                }
                if(!groupMembers.equals("")){
                    add(groupMembers);
                }else {
                    ToastUtils.Toast(this,"请选择成员");
                }
                break;
        }
    }

    /**
     * Row adapter whose data is the activity's persons list.
     */
    class SelectMemberAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

        public SelectMemberAdapter(int layoutResId, @Nullable List<Person> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Person item) {
            String pinyin = item.getPinyin().charAt(0) + "";
            //判断当前对象的position是否是第一次出现，如果是则为首字母，否则为null
            String firstLetter = helper.getLayoutPosition() == 0 || !TextUtils.equals(persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0) + "", pinyin) ? pinyin : null;
            TextView tvIndex = helper.getView(R.id.tv_index);
            TextView tvName = helper.getView(R.id.tv_name);

            View viewCheck = helper.getView(R.id.view_check);

            tvIndex.setVisibility(firstLetter == null ? View.GONE : View.VISIBLE);
            tvIndex.setText(pinyin);

            tvName.setText(item.getName());

            // Picks the check icon from the row's state: empty circle, checked, or unchecked for
            // existing members.
            if(item.getIsChexk().equals(NO_MEMBER)){
                viewCheck.setBackgroundResource(R.mipmap.checkbox_circle);
            }else if(item.getIsChexk().equals(SELECT_MEMBER)){
                viewCheck.setBackgroundResource(R.mipmap.checkbox_checked);
            }else if(item.getIsChexk().equals(IS_MEMBER)){
                viewCheck.setBackgroundResource(R.mipmap.checkbox_unchecked);
            }

            Glide.with(AddMemberActivity.this).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.iv_head));
        }

    }
}
