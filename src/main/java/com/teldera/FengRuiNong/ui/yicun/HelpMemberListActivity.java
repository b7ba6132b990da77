/*
 * Lets the user pick one entry from a list fetched from the server and hands the choice back
 * through EventBus. onCreate sets the layout and binds the views. initView then builds the
 * RecyclerView with an adapter over beans, and initData requests the list for the current user.
 * The reply fills that same list on the UI thread, or puts the progress layout into its empty
 * state. Tapping a row posts a HELP_MEMBER event with the row's id and name and closes the screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.HelpMemberAdapter;
import com.teldera.FengRuiNong.beans.HelpMemberNameBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class HelpMemberListActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    private HelpMemberAdapter adapter;
    private List<HelpMemberNameBean.DataBean> beans = new ArrayList<>();
    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_member);
        // Binding must follow setContentView, and initView needs the bound fields, so these calls
        // must stay in this order.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.poverty_user_name));

        // The top bar id goes into the list that is later handed to ViewUtils.showEmpty along with
        // the progress layout.
        skipIds.add(R.id.rl_topbar);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the beans list instance, so a position from the click listener
        // indexes the same rows it displays.
        adapter = new HelpMemberAdapter(R.layout.item_only_text, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", beans.get(position).getId());
                map.put("name", beans.get(position).getRealname());
                // The choice travels in a map under the keys "id" and "name" for whichever
                // subscriber handles HELP_MEMBER. finish then closes this picker.
                EventBus.getDefault().post(new MyEvent(MyEvent.HELP_MEMBER, map));
                finish();
            }
        });
        rv.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading,
                NewConfig.GET_POOR_USER_LIST,
                HttpSend.getPoorUserList(pref.getUserId()),
                json -> {
                    // The reply text is cast straight to JsonObject, so a body whose top level is
                    // not an object throws here.
                    final JsonObject object = (JsonObject) JsonParser.parseString(json);
                    // List and view updates go through runOnUiThread, so they happen on the UI
                    // thread whichever thread delivers the reply.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(MyUtils.isSuccess(object)){
                                HelpMemberNameBean bean = gson.fromJson(object, HelpMemberNameBean.class);
                                // addAll appends. The list starts empty only because initData runs
                                // once, from onCreate.
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                                progress.showContent();
                            } else {
                                ViewUtils.showEmpty(context, progress, skipIds);
                            }
                        }
                    });
                });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
