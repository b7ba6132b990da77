/*
 * Lets a user pick members of a chat group and remove them. onCreate reads the group id from the
 * launching intent, initView wires the alphabet index bar and a tappable member list, and initData
 * asks the server for the group's users. GroupUsersCallback passes the reply to fillAndSortData,
 * which rebuilds and sorts the shared persons list that the adapter shows. Taps flip each row's
 * selection string, and the submit button joins the selected ids and sends them through del, whose
 * reply DelMemberCallback handles.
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

public class DelMemberActivity extends BaseActivity {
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
     * Selection states are kept as strings in each Person's isChexk field: UN_SELECT and
     * SELECT_MEMBER alternate on tap, while CANT_SELECT marks a row that ignores taps.
     */
    public static final String UN_SELECT = "0";
    public static final String SELECT_MEMBER = "1";
    public static final String CANT_SELECT = "2";
    /**
     * This list is shared with the adapter, which receives it both in its constructor and in
     * setNewData. So the index bar, the click handler, convert's header check and the submit loop
     * all read the same order.
     */
    private ArrayList<Person> persons = new ArrayList<>();
    private SelectMemberAdapter adapter;
    private String groupId;
    /**
     * Holds the raw server entries. GroupUsersCallback appends to it with addAll rather than
     * replacing it, and fillAndSortData rebuilds persons from the whole accumulated list.
     */
    List<ChatUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_member);
        // Views must be bound before initView touches them, and groupId must be set before
        // initData sends it.
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("删除成员");
        btnTopRight.setText("提交");
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                // Because persons is sorted, the first person whose pinyin starts with the touched
                // letter begins that letter's block. For letter B and pinyins ANNA, BAI, BO it
                // scrolls to position 1; with no match the list stays where it is.
                for (int i = 0; i < persons.size(); i++) {
                    if (TextUtils.equals(letter, persons.get(i).getPinyin().charAt(0) + "")) {
                        rvUsers.smoothScrollToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Hides the large centre letter that showLetter displayed, once the touch on the
                // bar ends.
                tvCenter.setVisibility(View.GONE);
            }
        });
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectMemberAdapter(R.layout.item_select_member, persons);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows marked CANT_SELECT ignore taps; any other row toggles between UN_SELECT and
                // SELECT_MEMBER. setNewData then redraws the list so the checkbox image follows
                // the new state.
                if (!persons.get(position).getIsChexk().equals(CANT_SELECT)) {
                    if (persons.get(position).getIsChexk().equals(UN_SELECT)) {
                        persons.get(position).setIsChexk(SELECT_MEMBER);
                    } else if (persons.get(position).getIsChexk().equals(SELECT_MEMBER)) {
                        persons.get(position).setIsChexk(UN_SELECT);
                    }

                    DelMemberActivity.this.adapter.setNewData(persons);
                }
            }
        });
        rvUsers.setAdapter(adapter);
    }
    @Override
    public void initData() {
        // The reply arrives in GroupUsersCallback, which fills the list; until then the adapter
        // shows the empty persons list.
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.getGroupUsers(groupId), new GroupUsersCallback(this));
    }

    /**
     * ids is the comma-joined string built in onViewClicked; the reply goes to DelMemberCallback.
     */
    public void del(String ids) {
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.delGroupMembers(groupId, ids), new DelMemberCallback(this));
    }
    /**
     * Rebuilds persons from the server entries. The signed-in user (uid equal to pref.getUserId())
     * gets CANT_SELECT, so they cannot select themselves; everyone else starts as UN_SELECT.
     * Sorting uses Person's natural ordering, which both the index bar and the letter headers rely
     * on.
     */
    final void fillAndSortData(List<ChatUserBean.DataBean> beans) {
        persons.clear();
        for (int i = 0; i < beans.size(); i++) {
            Person person;
            if (beans.get(i).getUid().equals(pref.getUserId())) {
                person = new Person(beans.get(i).getNickname(), beans.get(i).getUid(), beans.get(i).getHeadimg(), CANT_SELECT, "", "");
            } else {
                person = new Person(beans.get(i).getNickname(), beans.get(i).getUid(), beans.get(i).getHeadimg(), UN_SELECT, "", "");
            }
            persons.add(person);
        }
        Collections.sort(persons);
        adapter.setNewData(persons);
    }
    /**
     * Draws one member row: the avatar, the name, a checkbox image chosen from the isChexk state,
     * and a letter header that appears only where a new first letter begins.
     */
    class SelectMemberAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {
        public SelectMemberAdapter(int layoutResId, @Nullable List<Person> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Person item) {
            String currentLetter = item.getPinyin().charAt(0) + "";
            String previousLetter = null;
            // The header shows only when this row's first pinyin letter differs from the previous
            // row's. For example, pinyins ANNA, ANTON, BO show A at 0, nothing at 1 and B at 2.
            // Position 0 always shows its header because previousLetter stays null.
            int pos = helper.getLayoutPosition();
            if (pos == 0) {
                previousLetter = null;
            } else {
                previousLetter = persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0) + "";
            }
            // 如果和上一个item的首字母不同, 则显示字母栏
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                currentLetter = item.getPinyin().charAt(0) + "";
            } else {
                currentLetter = null;// 字母栏不用显示
            }

            TextView tvIndex = (TextView) helper.getView(R.id.tv_index);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            View viewCheck = helper.getView(R.id.view_check);
            tvIndex.setVisibility(currentLetter == null ? View.GONE : View.VISIBLE);
            // The text is always set; the visibility above decides whether it appears.
            tvIndex.setText(item.getPinyin().charAt(0) + "");
            tvName.setText(item.getName());
            // CANT_SELECT uses checkbox_unchecked, an image distinct from the empty circle used
            // for UN_SELECT.
            if (item.getIsChexk().equals(UN_SELECT)) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_circle);
            } else if (item.getIsChexk().equals(SELECT_MEMBER)) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_checked);
            } else if (item.getIsChexk().equals(CANT_SELECT)) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_unchecked);
            }
            Glide.with(DelMemberActivity.this).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.iv_head));
        }
    }

    /**
     * Called for each letter change while the bar is touched; onFinished hides it again.
     */
    protected void showLetter(String letter) {
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(letter);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Joins the ids of SELECT_MEMBER rows with commas in list order, so selected ids 7
                // and 12 give 7,12. An empty result means nothing is selected, and only a prompt
                // to choose members is shown.
                String ids = "";
                for (int i = 0; i < persons.size(); i++) {
                    if (persons.get(i).getIsChexk().equals(SELECT_MEMBER)) {
                        if (ids.equals("")) {
                            ids = persons.get(i).getId();
                        } else {
                            ids = ids + "," + persons.get(i).getId();
                        }
                    }
                }
                if (!ids.equals("")) {
                    del(ids);
                } else {
                    ToastUtils.Toast(DelMemberActivity.this, "请选择成员");
                }
                break;
        }
    }
}
