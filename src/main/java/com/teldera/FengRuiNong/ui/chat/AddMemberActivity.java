/*
 * Lets the user pick people to add to the group whose id arrives in the "id" intent extra.
 * initData fetches candidates from the server, and fillAndSortData turns each one into a Person
 * marked IS_MEMBER or NO_MEMBER, sorts them and gives the same persons list to the adapter, so
 * list index and row position match. Tapping a row switches it between NO_MEMBER and
 * SELECT_MEMBER, and the index bar scrolls to the first person whose pinyin starts with the
 * touched letter. Submit gathers the chosen ids through DataUtils.getGroupMemberIds, posts them,
 * and on success broadcasts REFRESH_GROUP_MEMBER and closes.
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

/**
 * @Description: 添加群成员的Activity
 */
public class AddMemberActivity extends BaseActivity {

    /**
     * The states are compared with equals on the Person check field, so that field must hold
     * exactly one of these three strings; any other value is neither toggled on tap nor given a
     * checkbox image in convert.
     */
    public static final String NO_MEMBER = "0";//不是群成员，初始化数据时判断用，该用户还可被选择
    public static final String SELECT_MEMBER = "1";//选择本组用户时使用
    public static final String IS_MEMBER = "2";//已经是群成员，不可再选择

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;//用户列表
    @BindView(R.id.bar)
    QuickIndexBar bar;//右侧的IndexBar
    @BindView(R.id.tv_center)
    TextView tvCenter;//IndexBar触摸时的提示
    private SelectMemberAdapter adapter;
    private String groupId;
    /**
     * The same list instance is held by the adapter, and row clicks, letter headers and index-bar
     * scrolling all index into it, so it is cleared and refilled in place rather than replaced.
     */
    private List<Person> persons = new ArrayList<>();//可供选择的用户
    //接口返回的用户数据
    private List<ChatUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    /**
     * 初始化View和数据
     */
    public void initView() {
        tvTitle.setText(getString(R.string.add_member));//设置标题
        btnTopRight.setText(getString(R.string.submit));//设置提交
        //设置右侧IndexBar的选择信息
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String word) {
                tvCenter.setVisibility(View.VISIBLE);//中心显示选择文字
                tvCenter.setText(word);
                //寻找到首字母对应位置的用户，并将其摆到最顶部
                for (int i = 0; i < persons.size(); i++) {
                    // charAt(0) needs at least one pinyin character on every Person, or this loop
                    // throws.
                    char py = persons.get(i).getPinyin().charAt(0);
                    if (TextUtils.equals(word, py + "")) {
                        // This list has no header row, so index i is also the adapter position;
                        // because persons is sorted, the first match is the top of that letter's
                        // group.
                        rvUsers.smoothScrollToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                tvCenter.setVisibility(View.GONE);
            }
        });

        //初始化用户列表的List
        rvUsers.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectMemberAdapter(R.layout.item_select_member, persons);
        // The lambda's adapter parameter shadows the field, which is why the refresh below goes
        // through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: a NO_MEMBER row becomes SELECT_MEMBER on the first tap and NO_MEMBER again
            // on the second, while an IS_MEMBER row ignores taps and triggers no refresh.
            if (!persons.get(position).getIsChexk().equals(IS_MEMBER)) {//如果不是群成员
                if (persons.get(position).getIsChexk().equals(NO_MEMBER)) {//如果未被选择
                    persons.get(position).setIsChexk(SELECT_MEMBER);//选择了这个用户
                } else if (persons.get(position).getIsChexk().equals(SELECT_MEMBER)) {//如果已被选择
                    persons.get(position).setIsChexk(NO_MEMBER);//不选这个用户
                }
                // Passing the same list back refreshes every row so the changed checkbox image is
                // redrawn.
                this.adapter.setNewData(persons);
            }

        });
        rvUsers.setAdapter(adapter);
    }

    /**
     * 初始化用户列表的数据
     */
    public void initData() {
        //1 拿到数据res
        OkHttpNewUtils.post(loading,NewConfig.ADD_MEMBER_LIST, HttpSend.addMemberList(groupId, pref.getUserId()), s -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    ChatUserBean userBean = gson.fromJson(jsonObject, ChatUserBean.class);
                    beans.addAll(userBean.getData());
                    //2 设置数据
                    fillAndSortData(beans);
                }
            });

        });
    }

    /**
     * 将用户加入群聊
     * @param ids 用户id
     */
    public void add(String ids) {
        OkHttpNewUtils.post(loading,NewConfig.ADD_GROUP_MEMBERS, HttpSend.addGroupMembers(groupId, ids), s -> {
            JsonObject jsonObject = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    ToastUtils.Toast(context,getString(R.string.add_ok));
                    // The event is posted before finish so that subscribers watching for
                    // REFRESH_GROUP_MEMBER can reload the group's members.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_GROUP_MEMBER));
                    finish();
                } else {
                    MyUtils.showMsg(context, jsonObject);
                }
            });
        });

    }

    /**
     * 将数据转化为Person
     * @param data 数据
     */
    private void fillAndSortData(List<ChatUserBean.DataBean> data) {
        persons.clear();
        for (int i = 0; i < data.size(); i++) {
            // Only the exact string "1" marks an existing member; "0", an empty string or any
            // other value gives NO_MEMBER, leaving that user selectable, while a null value would
            // throw here.
            if (data.get(i).getIs_member().equals("1")) {//如果是群成员
                Person person = new Person(data.get(i).getNickname(), data.get(i).getUid(),
                        data.get(i).getHeadimg(), IS_MEMBER,"","");
                persons.add(person);
            } else {//如果不是群成员
                Person person = new Person(data.get(i).getNickname(), data.get(i).getUid(),
                        data.get(i).getHeadimg(), NO_MEMBER,"","");
                persons.add(person);
            }
        }

        // Uses Person's own ordering; both the letter headers in convert and the index-bar search
        // expect people with the same first pinyin letter to sit next to each other.
        Collections.sort(persons);//排序
        adapter.setNewData(persons);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                //1 拿到选择的数据
                String data = DataUtils.getGroupMemberIds(persons);
                // An empty string from getGroupMemberIds is treated as nothing selected, so only
                // the reminder toast is shown and no request is sent.
                if (!data.equals("")) {
                    //选择了数据
                    add(data);
                } else {
                    ToastUtils.Toast(context, getString(R.string.please_select_member));
                }
                break;
            default:
        }
    }

    /**
     * 群成员的适配器
     */
    class SelectMemberAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

        public SelectMemberAdapter(int layoutResId, List<Person> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Person item) {
            // Shows a letter header only where the first pinyin letter changes: for rows starting
            // A, A, B, the header is visible on the first and third rows and hidden on the second.
            String cur = item.getPinyin().charAt(0) + "";
            String pre;
            // Row 0 has no predecessor, so pre stays null, TextUtils.equals is false and the
            // letter is always shown.
            if (helper.getLayoutPosition() == 0) {
                pre = null;
            } else {
                // Reads the previous person straight from persons by layout position, which is
                // valid only because this adapter has no header and wraps that same list.
                pre = persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0) + "";
            }

            String index = cur;
            if (TextUtils.equals(cur, pre)) {//当前需要展示字母和前一个相同
                index = null;
            }

            TextView tvIndex = helper.getView(R.id.tv_index);
            TextView name = helper.getView(R.id.tv_name);
            View check = helper.getView(R.id.view_check);

            //字母
            tvIndex.setVisibility(index == null ? View.GONE : View.VISIBLE);
            //首字母
            tvIndex.setText(cur);
            //用户名称
            name.setText(item.getName());

            //是否选中
            if (item.getIsChexk().equals(NO_MEMBER))
                check.setBackgroundResource(R.mipmap.checkbox_circle);
            else if (item.getIsChexk().equals(SELECT_MEMBER)) {
                check.setBackgroundResource(R.mipmap.checkbox_checked);
            } else if (item.getIsChexk().equals(IS_MEMBER)) {
                check.setBackgroundResource(R.mipmap.checkbox_unchecked);
            }

            // The avatar is loaded on every bind from the person's head image address.
            MyGlide.showImage(context, item.getHeadImg(), helper.getView(R.id.iv_head));

        }

    }


}
