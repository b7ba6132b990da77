/*
 * Lets the user pick members from a list loaded from the server, then passes the picked ids on to
 * CreateGroupActivity. initData posts a form request, and the reply comes back on the handler. The
 * handler turns the JSON into GroupMemberEntity objects and hands them to fillAndSortData, which
 * builds sorted Person rows for the adapter. The persons list is shared by the adapter, the row
 * click listener that toggles each check flag, the index bar that scrolls to a letter, and the
 * next button that collects the checked ids. initView must run before initData and addListener,
 * since both use the views, lists and dialog it creates.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SelectMemberAdapter;
import com.teldera.FengRuiNong.bean.GroupMemberEntity;
import com.teldera.FengRuiNong.bean.Person;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.QuickIndexBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择组员
 */
@SuppressLint("HandlerLeak")
public class SelectMemberActivity extends BaseActivity {
    private ListView lView;
    private RelativeLayout rlBack,rlNext;
    private QuickIndexBar bar;
    private TextView tv_center;
    //数据
    private ArrayList<Person> persons;
    /**
     * Raw server entries. They are cleared and refilled on each successful reply with data, then
     * copied into persons.
     */
    private ArrayList<GroupMemberEntity> entities;
    private SelectMemberAdapter adapter;
    //工具类
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);
    private BufferDialog mBufferDialog;

    /**
     * Receives the message for the request made in initData. Both the success code and the error
     * code close the loading dialog that initData opened.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            if (message.what == HttpMsgType.HTTP_MEG_SELECT_MEMBER) {
                mBufferDialog.dismiss();
                String result = (String) message.obj;
                JsonObject response = (JsonObject) parser.parse(result);
                JsonPrimitive jet = response.getAsJsonPrimitive("result");
                // Only a result of "0" updates the list. Any other result, or a missing or empty
                // data array, leaves the rows already shown unchanged.
                if ((gson.fromJson(jet, String.class)).equals("0")) {
                    JsonArray ja = response.getAsJsonArray("data");
                    if (ja != null && ja.size() > 0) {
                        entities.clear();
                        for (int i = 0; i < ja.size(); i++) {
                            GroupMemberEntity entity = gson.fromJson(ja.get(i),GroupMemberEntity.class);
                            entities.add(entity);
                        }
                        fillAndSortData(entities);
                    }
                }
            }else if (message.what == HttpMsgType.HTTP_MEG_ERROR){
                mBufferDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        initView();
        initData();
        addListener();
    }
    @Override
    protected void initView() {
        super.initView();
        persons = new ArrayList<>();
        entities = new ArrayList<>();
        mBufferDialog = new BufferDialog(this);
        lView = findViewById(R.id.lv_member);
        adapter = new SelectMemberAdapter(this,persons);
        lView.setAdapter(adapter);
        rlBack = findViewById(R.id.rl_left);
        rlNext = findViewById(R.id.rl_right);
        bar = findViewById(R.id.bar);
        tv_center = findViewById(R.id.tv_center);
    }

    @Override
    protected void initData() {
        super.initData();
        mBufferDialog.show();
        String para = HttpSend.addMemberList("0", pref.getUserId());
        OkHttpUtils.post_Form(Config.GROUP,"para",para,handler,HttpMsgType.HTTP_MEG_SELECT_MEMBER);
    }

    /**
     * Rebuilds persons from the given entities, sorts them, and gives the sorted list back to the
     * adapter.
     */
    private void fillAndSortData(ArrayList<GroupMemberEntity> entities) {
        // 1.获取数据
        persons.clear();

        for (int i = 0;i<entities.size();i++){
            // Every row starts with its check flag at "0", so a reload drops any earlier
            // selection.
            Person person = new Person(entities.get(i).getNickname(),
                                       entities.get(i).getUid(),
                                       entities.get(i).getHeadimg(),"0");
            persons.add(person);
        }
        // 2.对自定义的ArrayList进行排序
        Collections.sort(persons);
        // The sort uses Person's own compareTo ordering. The index bar's scroll positions refer to
        // this sorted order.
        adapter.upDada(persons);
    }
    /**
     * Shows the touched index letter in the centre overlay; onFinished hides it again.
     */
    protected void showLetter(String letter) {
        // 1.显示在一个TextView上
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText(letter);
    }

    @Override
    protected void addListener() {
        super.addListener();
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of rows flagged "1", in list order, with commas. For example,
                // checked ids 12 and 15 give "12,15". If none are checked, an empty string is
                // sent.
                String ids = "";
                for (int i = 0;i<persons.size();i++){
                    if (persons.get(i).getIsChexk().equals("1")){
                        if (ids.equals("")) {
                            ids = persons.get(i).getId();
                        }else {
                            ids = ids+","+persons.get(i).getId();
                        }
                    }
                }
                Intent intent = new Intent(SelectMemberActivity.this, CreateGroupActivity.class);
                intent.putExtra("ids",ids);
                startActivity(intent);
                // Closing after starting the next screen means going back from that screen does
                // not return here.
                finish();
            }
        });
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getChildAt counts only the rows on screen, so the adapter position is turned
                // into a child index. For example, position 7 with first visible position 5 gives
                // child 2.
                SelectMemberAdapter.ViewHolder viewHolder = (SelectMemberAdapter.ViewHolder) lView.getChildAt(position-
                        lView.getFirstVisiblePosition()).getTag();
                // Flips the model flag between "0" and "1" and sets the matching background on the
                // tapped row directly, without refreshing the adapter.
                if (persons.get(position).getIsChexk().equals("0")) {
                    persons.get(position).setIsChexk("1");
                    viewHolder.view.setBackgroundResource(R.mipmap.select_friend_checked);
                }else {
                    persons.get(position).setIsChexk("0");
                    viewHolder.view.setBackgroundResource(R.mipmap.select_friend_unchecked);
                }
            }
        });
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // 1 根据字母滚动listview至指定条目
                showLetter(letter);
                // 2 遍历persons，把指定的item的首字母与参数letter进行比较，如果相同，就滚动至这个条目
                for (int j = 0; j < persons.size(); j++) {
                    // Compares the letter with the first character of each pinyin, as a
                    // one-character string. It scrolls to the first match only. If no row matches,
                    // the list stays where it is.
                    char firstChar = persons.get(j).getPinyin().charAt(0);
                    if (TextUtils.equals(letter, firstChar + "")) {
                        lView.setSelection(j);
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                // 1 让TextView隐藏
                tv_center.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds a new list of fixed sample names on each call. The list holds "交接" twice.
     */
    public static List<String> getContactsName(){
        List<String> list = new ArrayList<String>();
        list.add("哈哈");
        list.add("黑河");
        list.add("交接");
        list.add("搭讪");
        list.add("发撒旦法");
        list.add("VV");
        list.add("aa");
        list.add("bb");
        list.add("cc");
        list.add("多层次");
        list.add("订单");
        list.add("地方");
        list.add("的");
        list.add("大哥");
        list.add("呃呃");
        list.add("儿");
        list.add("而我");
        list.add("二狗");
        list.add("方法");
        list.add("放飞关");
        list.add("广告");
        list.add("个推");
        list.add("个人");
        list.add("各位");
        list.add("哈哈或");
        list.add("合同");
        list.add("体育");
        list.add("if");
        list.add("io家");
        list.add("交接");
        list.add("今天又");
        list.add("甲乙");
        list.add("健康");
        list.add("看看");
        list.add("看见");
        list.add("科技园");
        list.add("老雷");
        list.add("咯他不");
        list.add("鳞片");
        list.add("密码");
        list.add("没有");
        list.add("没喝过");
        list.add("你那");
        list.add("听你");
        list.add("那天");
        list.add("哦哦");
        list.add("哦朋友");
        list.add("欧派");
        list.add("颇有");
        list.add("婆婆");
        list.add("青青");
        list.add("请问");
        list.add("仍然是");
        list.add("是多少");
        list.add("搜索");
        list.add("萨芬");
        list.add("天堂");
        list.add("偷偷的");
        list.add("uuu");
        list.add("ugg");
        list.add("Vvs");
        list.add("问问");
        list.add("微软官方");
        list.add("我的");
        list.add("信息");
        list.add("讯飞");
        list.add("要不");
        list.add("正在");
        list.add("政府的");
        list.add("1326951235");
        list.add("132165");
        list.add("45662");

        return list;
    }
}
