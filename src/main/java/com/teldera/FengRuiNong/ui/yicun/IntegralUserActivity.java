/*
 * Lets the user pick a person for integral evaluation. getCategoryList posts the user id, turns
 * each returned entry into an IntegralPerson built from its realname and id, sorts the list and
 * shows it. The side index bar shows the touched letter in a centred label and scrolls to the
 * first person whose pinyin starts with that letter. Tapping a row posts an INTEGRAL_USER event
 * through EventBus with that person's id and name, then closes the screen. The adapter, the click
 * handler and the index bar all read the same persons list, so they share one sorted order.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralUserAdapter;
import com.teldera.FengRuiNong.beans.IntegralPerson;
import com.teldera.FengRuiNong.beans.IntegralUserBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class IntegralUserActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.bar)
    QuickIndexBar bar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * Raw entries from the last successful reply; the screen reads persons, not this list.
     */
    private List<IntegralUserBean.DataBean> beans;

    /**
     * Sorted display list. The adapter was built with this same instance.
     */
    private ArrayList<IntegralPerson> persons = new ArrayList<>();
    private IntegralUserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_user);
        ButterKnife.bind(this);
        initView();
        getCategoryList();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.Integral_evaluation));
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralUserAdapter(context, R.layout.item_integral_user_list, persons);
        // position indexes persons, the same list the adapter shows, so the tapped row and the
        // person match. Receivers read the map keys "id" and "name".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String,Object> map = new HashMap<>();
            map.put("id",persons.get(position).getId());
            map.put("name",persons.get(position).getName());
            EventBus.getDefault().post(new MyEvent(MyEvent.INTEGRAL_USER,map));
            // Closes the picker right after posting; the choice reaches other screens only through
            // the event.
            finish();
        });
        rvUser.setAdapter(adapter);

        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // The label stays visible while the letter changes and is hidden in onFinished.
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(letter);
                //滚动到指定item
                for (int i = 0; i < persons.size(); i++) {
                    String pinyin = persons.get(i).getPinyin();
                    // When MyUtils.isString rejects pinyin, the entry's initial is an empty
                    // string, so it never matches a one-letter index.
                    String firstPinyin = MyUtils.isString(pinyin) ? String.valueOf(pinyin.charAt(0)) : "";
                    if (TextUtils.equals(letter, firstPinyin)) {
                        // requireNonNull throws if no layout manager is set. initView sets one
                        // before this listener is attached.
                        Objects.requireNonNull(rvUser.getLayoutManager()).scrollToPosition(i);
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

    public void getCategoryList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_LIST, HttpSend.getIntegralUserList(pref.getUserId()), it -> {
            JsonObject object = (JsonObject) JsonParser.parseString(it);

            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    IntegralUserBean userBean = gson.fromJson(object, IntegralUserBean.class);
                    // Stores the raw entries before they are converted.
                    beans = userBean.getData();
                    fillAndSortData(beans);
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    private void fillAndSortData(List<IntegralUserBean.DataBean> list) {
        // Cleared first so a reload replaces the list instead of appending to it.
        persons.clear();
        for (int i = 0; i < list.size(); i++) {
            IntegralPerson person = new IntegralPerson(list.get(i).getRealname(),list.get(i).getId());
            persons.add(person);
        }
        // Uses IntegralPerson's natural ordering. Row positions seen by the click handler and the
        // index bar scroll are positions in this sorted list.
        Collections.sort(persons);
        // Passes the same list back to the adapter so it redraws.
        adapter.setNewData(persons);
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
