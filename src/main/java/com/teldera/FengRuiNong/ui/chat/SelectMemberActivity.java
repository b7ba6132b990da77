/*
 * Lets the user pick people from a member list fetched from the server, then hands the picked ids
 * to CreateGroupActivity. initData posts the request, and fillAndSortData turns each entry into a
 * Person with a check state of "2" when is_member is "1", else "0". It then sorts the list and
 * pushes it into the adapter. The persons list is shared by the adapter, the row click toggle, the
 * index bar scroll and the confirm button, so its order and states drive all four.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.content.Intent;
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
import com.teldera.FengRuiNong.beans.GroupMemberBean;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectMemberActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.bar)
    QuickIndexBar bar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    /**
     * Same list object the adapter is built with, so changes to it are what the rows show;
     * positions used by clicks, the index bar and the adapter's header check all index into it.
     */
    private ArrayList<Person> persons = new ArrayList<>();
    /**
     * Server entries are appended here and never cleared, and the whole list is converted again on
     * each load.
     */
    private ArrayList<GroupMemberBean.DataBean> beans = new ArrayList<>();
    private SelectMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        // initView must come first because fillAndSortData calls adapter.setNewData, which needs
        // the adapter built there.
        initView();
        initData();
    }

    public void initView(){
        tvTitle.setText("选择群成员");
        btnTopRight.setText("确定");

        rvMember.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectMemberAdapter(R.layout.item_select_member,persons);
        // Rows in state "2" ignore taps; otherwise "0" and "1" swap, then the same list is set
        // again to redraw the rows.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(!persons.get(position).getIsChexk().equals("2")){
                if(persons.get(position).getIsChexk().equals("0")){
                    persons.get(position).setIsChexk("1");
                }else if(persons.get(position).getIsChexk().equals("1")){
                    persons.get(position).setIsChexk("0");
                }
                adapter.setNewData(persons);
            }
        });
        rvMember.setAdapter(adapter);
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(letter);

                //将角标快速定位到指定位置
                for (int i = 0; i < persons.size(); i++) {
                    // charAt(0) throws on an empty pinyin string, so every Person is expected to
                    // have at least one character.
                    char c = persons.get(i).getPinyin().charAt(0);//有首字母
                    if (TextUtils.equals(letter, c + "")) {
                        rvMember.smoothScrollToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onFinished() {
                tvCenter.setVisibility(View.GONE);
            }
        });

    }

    public void initData(){
        OkHttpNewUtils.post(loading, NewConfig.ADD_MEMBER_LIST, HttpSend.addMemberList("",pref.getUserId()),new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jsonObject = (JsonObject) parser.parse(result);
                // The list and adapter are touched only on the UI thread; a reply that
                // MyUtils.isSuccess rejects leaves the list unchanged.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        GroupMemberBean groupMemberBean = gson.fromJson(jsonObject,GroupMemberBean.class);
                        beans.addAll(groupMemberBean.getData());
                        fillAndSortData(beans);
                    }
                });
            }
        });
    }

    private void fillAndSortData(ArrayList<GroupMemberBean.DataBean> sourceDataList) {
        persons.clear();
        for (int i = 0; i < sourceDataList.size(); i++) {
            // Entries with is_member "1" get state "2", which the click handler never toggles and
            // which draws the checkbox_unchecked icon; all others start at "0".
            if (sourceDataList.get(i).getIs_member().equals("1")) {
                Person person = new Person(sourceDataList.get(i).getNickname(),sourceDataList.get(i).getUid(),
                        sourceDataList.get(i).getHeadimg(),"2","","");
                persons.add(person);
            }else{
                Person person = new Person(sourceDataList.get(i).getNickname(),sourceDataList.get(i).getUid(),
                        sourceDataList.get(i).getHeadimg(),"0","","");
                persons.add(person);
            }
        }

        // Uses Person's own ordering; the adapter only compares each row with the row above, so
        // one header per letter needs equal first letters to end up next to each other.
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
                // Joins the ids of state "1" rows with commas, e.g. states 1,0,1 with ids a,b,c
                // give "a,c"; with nothing picked an empty string is still sent.
                String ids = "";
                for(int i=0;i<persons.size();i++){
                    if(persons.get(i).getIsChexk().equals("1")){
                        if(ids.equals("")){
                            ids = persons.get(i).getId();
                        }else{
                            ids = ids +","+persons.get(i).getId();
                        }
                    }
                }
                Intent intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("ids",ids);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Reads the outer persons list for the previous row, so it relies on its data being that same
     * list.
     */
    class SelectMemberAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {


        public SelectMemberAdapter(int layoutResId, List<Person> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Person item) {
            char pinyin = item.getPinyin().charAt(0);
            String currentLetter = pinyin + "";
            String prevLetter = null;
            //第一个item不需要判断
            if (helper.getLayoutPosition() != 0) {
                char c = persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0);
                prevLetter = c + "";
            }
            //判断上一个item的首字母和当前是否相等，如果相等则为一组 否则不为一组  在高于第一个的情况下如果发现不相等，则可以设置第一个的字母为分组字母
            if (!TextUtils.equals(currentLetter, prevLetter)) {
                //说明当前选项和上一个不是一组
            } else {
                //说明是一组的  需要隐藏indexBar
                currentLetter = null;
            }

            TextView textView = helper.getView(R.id.tv_index);
            TextView tvName =  helper.getView(R.id.tv_name);
            View view = helper.getView(R.id.view_check);
            textView.setVisibility(currentLetter == null?View.GONE: View.VISIBLE);
            // The letter is set even when hidden, so a recycled row never keeps a stale letter.
            textView.setText(pinyin + "");
            tvName.setText(item.getName());
            if(item.getIsChexk().equals("0")){
                view.setBackgroundResource(R.mipmap.checkbox_circle);
            }else if(item.getIsChexk().equals("1")){
                view.setBackgroundResource(R.mipmap.checkbox_checked);
            }else if(item.getIsChexk().equals("2")){
                view.setBackgroundResource(R.mipmap.checkbox_unchecked);
            }

            MyGlide.showImage(SelectMemberActivity.this.context,item.getHeadImg(), helper.getView(R.id.iv_head));
        }
    }
}
