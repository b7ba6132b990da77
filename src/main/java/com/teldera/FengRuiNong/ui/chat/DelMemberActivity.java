/*
 * Lets the user pick members of the group given by the "id" extra and remove them. Members are
 * fetched once and turned into the shared persons list, each row with a state string. The list is
 * sorted and shown through an inner adapter that draws a letter heading, the name, a check image
 * for the state and the avatar. Tapping a row toggles its state, the letter bar scrolls to the
 * first member under a letter, and submit collects ids with DataUtils.getGroupMemberIds and posts
 * the removal. On success a member-list refresh is broadcast on EventBus and the screen closes.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ChatUserBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class DelMemberActivity extends BaseActivity {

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
    /**
     * Shared by the adapter, the tap toggle, the letter bar and submit; the adapter has no header,
     * so adapter positions equal indices here.
     */
    private ArrayList<Person> persons = new ArrayList<>();

    private SelectMemberAdapter adapter;
    /**
     * Raw server rows, filled in initData and converted by fillAndSortData.
     */
    private List<ChatUserBean.DataBean> beans = new ArrayList<>();
    private String groupId;

    /**
     * Row states are stored in each Person and compared with equals; only "0" and "1" flip on a
     * tap, and "2" marks the current user.
     */
    public static final String SELECT_MEMBER = "1";//被选中
    public static final String UN_SELECT = "0";//未选中
    public static final String CANT_SELECT = "2";//不可选中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_member);
        ButterKnife.bind(this);
        // Group id from the launching screen, used by both the member fetch and the delete
        // request.
        groupId = getIntent().getStringExtra("id");
        // initView creates the adapter that the response in initData needs.
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.delete_member));
        btnTopRight.setText(getString(R.string.submit));
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // 1.显示当前触摸到的字母
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(letter);
                // 2.把第一次出现该字母的联系人所在的位置,移动到列表的最顶端
                for (int i = 0; i < persons.size(); i++) {
                    // The charAt(0) below needs a non-empty pinyin on every person.
                    Person person = persons.get(i);
                    // 获取列表中该联系人拼音的首字母
                    String charStr = person.getPinyin().charAt(0) + "";
                    // With no header, the matching index is also the adapter position; for
                    // example, the first "c" member at index 5 scrolls smoothly to position 5.
                    if (TextUtils.equals(letter, charStr)) {
                        // 滚动列表到指定位置
                        rvUsers.smoothScrollToPosition(i);
                        break;// 下标是从小到大, 只要找到第一个匹配的字母,就可以停止循环
                    }
                }

            }

            @Override
            public void onFinished() {
                // 隐藏
                tvCenter.setVisibility(View.GONE);
            }
        });
        rvUsers.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectMemberAdapter(R.layout.item_select_member, persons);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows in state "2" ignore taps; otherwise "0" becomes "1" and "1" becomes "0".
            if (!persons.get(position).getIsChexk().equals(CANT_SELECT)) {//不可被选中
                if (persons.get(position).getIsChexk().equals(UN_SELECT)) {
                    persons.get(position).setIsChexk(SELECT_MEMBER);
                } else if (persons.get(position).getIsChexk().equals(SELECT_MEMBER)) {
                    persons.get(position).setIsChexk(UN_SELECT);
                }
                // The same list is passed back in so the adapter redraws with the new state.
                this.adapter.setNewData(persons);
            }

        });
        rvUsers.setAdapter(adapter);

    }

    public void initData() {

        // Response rows are appended to beans, and fillAndSortData then rebuilds persons from all
        // of them.
        OkHttpNewUtils.post(loading, NewConfig.GET_GROUP_USERS, HttpSend.getGroupUsers(groupId), new OkHttpNewUtils.NetRequestCallback() {
            @Override
            public void response(String s) {
                // A body that is not a JSON object makes this cast throw.
                JsonObject jb = (JsonObject) JsonParser.parseString(s);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jb)) {
                        ChatUserBean cb = gson.fromJson(jb, ChatUserBean.class);
                        beans.addAll(cb.getData());
                        fillAndSortData(beans);
                    }
                });

            }
        });
    }


    public void del(String ids) {
        // ids is the string built by DataUtils.getGroupMemberIds and is sent together with
        // groupId.
        OkHttpNewUtils.post(loading, NewConfig.DEL_GROUP_MEMBERS, HttpSend.delGroupMembers(groupId, ids), new OkHttpNewUtils.NetRequestCallback() {
            @Override
            public void response(String s) {
                JsonObject jb = (JsonObject) JsonParser.parseString(s);
                runOnUiThread(() -> {
                    // On success the member list elsewhere is told to refresh before this screen
                    // closes; on failure the server's message is shown and the selection stays.
                    if (MyUtils.isSuccess(jb)) {
                        ToastUtils.Toast(context,getString(R.string.delete_ok));
                        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_GROUP_MEMBER));
                        finish();
                    } else {
                        MyUtils.showMsg(context,jb);
                    }
                });

            }
        });

    }

    private void fillAndSortData(List<ChatUserBean.DataBean> dtaList) {
        persons.clear();//清空
        // 1.填充数据
        for (int i = 0; i < dtaList.size(); i++) {
            Person person;
            // Compared with the stored user id, so the current user is listed but can never be
            // selected.
            if (dtaList.get(i).getUid().equals(pref.getUserId())) {//如果是自己
                person = new Person(dtaList.get(i).getNickname(), dtaList.get(i).getUid(), dtaList.get(i).getHeadimg(), CANT_SELECT, "", "");
            } else {
                person = new Person(dtaList.get(i).getNickname(), dtaList.get(i).getUid(), dtaList.get(i).getHeadimg(), UN_SELECT, "", "");
            }
            persons.add(person);
        }
        // 2.排序(Collections.sort(持有Comparable<? super T>接口的集合))
        Collections.sort(persons);
        // Sorted with Person's compareTo before display; the heading logic in convert relies on
        // equal first letters being next to each other.
        adapter.setNewData(persons);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String ids = DataUtils.getGroupMemberIds(persons);
                // An empty result shows a prompt instead of sending a request.
                if (!ids.equals("")) {
                    del(ids);
                } else {
                    ToastUtils.Toast(context, getString(R.string.please_select_member));
                }
                break;
        }
    }

    /**
     * Row adapter that reads the outer persons list to compare each row's first letter with the
     * row above it.
     */
    class SelectMemberAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {
        public SelectMemberAdapter(int layoutResId, List<Person> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Person item) {

            // 获取当前item的首字母
            String currentChar = item.getPinyin().charAt(0) + "";

            // 获取上一个条目的首字母
            String indexChar = null;
            // Position 0 always gets a heading; later rows get one only when their first letter
            // differs from the row above, so "an", "bo", "bi" show headings on the first two rows
            // only.
            if (helper.getLayoutPosition() != 0) {
                // 通过前面一个联系人,获取前一个的首字母
                String preChar = persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0) + "";
                if (!TextUtils.equals(preChar, currentChar)) {
                    indexChar = currentChar;
                }
            } else {
                indexChar = currentChar;
            }

            // 判断是否显示索引(只需要判断当前item的首字母和上一个是否一致)
            TextView tvIndex = helper.getView(R.id.tv_index);
            TextView tv_name = helper.getView(R.id.tv_name);
            View viewCheck = helper.getView(R.id.view_check);

            // Visibility is set both ways because a recycled row may still carry the previous
            // row's setting.
            if (indexChar == null) {
                tvIndex.setVisibility(View.GONE);
            } else {
                tvIndex.setVisibility(View.VISIBLE);
            }
            // 设置数据
            tvIndex.setText(currentChar);

            tv_name.setText(item.getName());
            // Each of the three states has its own check image; any other state leaves whatever
            // background the recycled view already had.
            if (item.getIsChexk().equals(UN_SELECT)) {//判断是否被选中
                viewCheck.setBackgroundResource(R.mipmap.checkbox_circle);
            } else if (item.getIsChexk().equals(SELECT_MEMBER)) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_checked);
            } else if (item.getIsChexk().equals(CANT_SELECT)) {
                viewCheck.setBackgroundResource(R.mipmap.checkbox_unchecked);
            }


            // The image is loaded with the activity's context.
            MyGlide.showImage(DelMemberActivity.this.context, item.getHeadImg(), helper.getView(R.id.iv_head));
        }
    }


}
