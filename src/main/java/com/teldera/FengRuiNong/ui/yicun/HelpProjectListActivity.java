/*
 * Presents a server-supplied list of project entries and returns the one the user taps to the rest
 * of the app through EventBus. After the layout is set and bound, initView attaches an adapter
 * over beans, and initData asks the server for the current user's entries. A successful reply is
 * parsed into HelpProjectBean and appended to beans on the UI thread. Otherwise the progress
 * layout shows its empty state. A tap posts a HELP_PROJECT event with the entry's id and project
 * name and finishes the activity.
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
import com.teldera.FengRuiNong.adapter.HelpProjectAdapter;
import com.teldera.FengRuiNong.beans.HelpProjectBean;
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

public class HelpProjectListActivity extends BaseActivity {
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

    private HelpProjectAdapter adapter;
    private List<HelpProjectBean.DataBean> beans = new ArrayList<>();
    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_project);
        // The view fields are null until bind runs, and bind needs the content view set first.
        // initView and initData depend on both.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.project_name));

        // Handed to ViewUtils.showEmpty together with the progress layout when the request does
        // not succeed.
        skipIds.add(R.id.rl_topbar);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // beans is passed by reference, so click positions map onto the list this activity fills.
        adapter = new HelpProjectAdapter(R.layout.item_only_text, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", beans.get(position).getId());
                // The keys "id" and "name" are what a HELP_PROJECT subscriber receives. Here name
                // holds getProject_name, not a display label from the view.
                map.put("name", beans.get(position).getProject_name());
                EventBus.getDefault().post(new MyEvent(MyEvent.HELP_PROJECT, map));
                finish();
            }
        });
        rv.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading,
                NewConfig.GET_POOR_PROJECT_LIST,
                HttpSend.getPoorProjectList(pref.getUserId()),
                json -> {
                    // Parsing runs on the callback's thread. The cast assumes the reply is a JSON
                    // object and throws otherwise.
                    final JsonObject object = (JsonObject) JsonParser.parseString(json);
                    // Everything that touches beans, the adapter or progress runs inside this
                    // Runnable on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(MyUtils.isSuccess(object)){
                                HelpProjectBean bean = gson.fromJson(object, HelpProjectBean.class);
                                // Rows are appended to the list the adapter was built with. It is
                                // empty here only because initData is called once.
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
