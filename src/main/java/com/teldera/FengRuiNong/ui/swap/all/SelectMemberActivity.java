/*
 * Lets the user pick contacts for a new group chat. initData fetches a member list for the user
 * and appends it to beans. fillAndSortData rebuilds persons from beans with every check state at
 * "0", sorts it and shows it. Tapping a row toggles it between "0" and "1", and the side letter
 * bar scrolls to the first person whose pinyin starts with the touched letter. The top-right
 * button joins the checked ids with commas and passes them to CreateGroupActivity.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;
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
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.QuickIndexBar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectMemberActivity extends BaseActivity {
    public static final String NO_MEMBER = "0";//不是会员
    public static final String SELECT_MEMBER = "1";//选择的成员
    public static final String IS_MEMBER = "2";//群组成员

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.bar)
    QuickIndexBar bar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;

    //显示的集合
    private List<Person> persons = new ArrayList<>();
    private SelectMemberAdapter adapter;

    /**
     * Raw server entries; persons is rebuilt from the whole of this list.
     */
    List<ChatUserBean.DataBean> beans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        initView();
        initData();
        addListener();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择成员");
        btnTopRight.setText("下一步");
        //绑定监听
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            //参数为当前触摸的字母
            @Override
            public void onLetterUpdate(String letter) {
                //触摸、移动的时候显示的有字母提示框
                tvCenter.setVisibility(View.VISIBLE);
                //更新提示框
                tvCenter.setText(letter);

                // A linear scan that stops at the first match, which in sorted order is the first
                // row of that letter. For example, touching "C" with first letters A, B, C, C
                // scrolls to position 2. When nothing matches, the list stays where it is.
                for (int i = 0; i < persons.size(); i++) {
                    String nameLetter = "" + persons.get(i).getPinyin().charAt(0);
                    if(TextUtils.equals(letter, nameLetter)){
                        rvUsers.smoothScrollToPosition(i);
                        break;
                    }

                }
            }

            @Override
            public void onFinished() {
                //提示框消失
                tvCenter.setVisibility(View.GONE);
            }
        });
        //展示列表数据
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectMemberAdapter(R.layout.item_select_member, persons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only "0" and "1" toggle; a row in any other state is left unchanged.
                if(persons.get(position).getIsChexk().equals("0")){
                    persons.get(position).setIsChexk("1");
                }else if(persons.get(position).getIsChexk().equals("1")){
                    persons.get(position).setIsChexk("0");
                }

                // Passing the same list back redraws every row so the new check mark shows.
                SelectMemberActivity.this.adapter.setNewData(persons);
            }
        });
        rvUsers.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.addMemberList("0", pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if(MyUtils.isSuccess(object)){
                        ChatUserBean bean = gson.fromJson(object, ChatUserBean.class);
                        // Entries are appended to beans, which this path never clears, before
                        // persons is rebuilt from it.
                        beans.addAll(bean.getData());
                        fillAndSortData();
                    }
                });
            }

            // An empty failure handler, so a failed request simply leaves the list empty.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * Rebuilds persons from beans. Each Person gets the nickname, uid, avatar, check state "0" and
     * two empty strings, which resets any earlier selection. The list is then sorted by Person's
     * own ordering, which the letter headers and the letter bar rely on to keep rows with the same
     * first letter together.
     */
    final void fillAndSortData(){
        persons.clear();
        for (int i = 0; i < beans.size(); i++) {
            Person person = new Person(beans.get(i).getNickname(), beans.get(i).getUid(), beans.get(i).getHeadimg(), "0", "", "");
            persons.add(person);

        }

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
                //创建群聊
                String ids = "";
                for (int i = 0; i < persons.size(); i++) {
                    if(persons.get(i).getIsChexk().equals("1")){
                        if(ids.equals("")){
                            ids =  persons.get(i).getId();
                        }else{
                            ids = ids + "," + persons.get(i).getId();
                        }
                    }
                }
                Intent intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("ids", ids);
                startActivity(intent);
                // This picker closes once the group screen has been started.
                finish();
                break;
        }
    }

    class SelectMemberAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

        public SelectMemberAdapter(int layoutResId, @Nullable List<Person> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Person item) {
            String currentLetter = "" +item.getPinyin().charAt(0);
            String lastletter = null;
            // A header letter shows when the row is the first one or its first pinyin letter
            // differs from the previous row's. lastletter only decides visibility, while
            // currentLetter is always the text. For example, first letters A, A, B show headers on
            // rows 0 and 2.
            if (helper.getLayoutPosition() == 0) {
                //第一项总是显示字母索引
                lastletter = currentLetter;
            } else {
                //获取上一个联系人字母索引
                String pinyin = "" +persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0);
                //判断上一个和当前的字母是否一样
                if (TextUtils.equals(currentLetter, pinyin)) {
                    //相同
                    lastletter = null;
                } else {
                    //不同
                    lastletter = currentLetter;
                }
            }
            TextView tvIndex = (TextView) helper.getView(R.id.tv_index);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            View viewCheck = helper.getView(R.id.view_check);
            //展示各项数据
            tvIndex.setVisibility(lastletter == null ? View.GONE : View.VISIBLE);
            tvIndex.setText(currentLetter);
            tvName.setText(item.getName());
            //判断选择类型：1选择成员，0不是会员，2群里成员
            if (item.getIsChexk().equals("1")) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_checked);
            } else if (item.getIsChexk().equals("0")) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_circle);
            } else if (item.getIsChexk().equals("2")) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_unchecked);
            }
            //设置头像
            Glide.with(SelectMemberActivity.this).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
