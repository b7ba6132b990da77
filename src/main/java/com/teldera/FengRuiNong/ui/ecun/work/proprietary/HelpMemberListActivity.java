/*
 * Shows a list of people fetched from the server so the user can pick one, then hands the chosen
 * person back to the calling screen. onCreate binds the views and calls initView before initData,
 * so the adapter and click handler exist before the response is applied. The response is parsed
 * into beans, which is the same list the adapter was built on. A tap returns that row's id and
 * real name under result code 108 and closes the screen.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 贫困人口姓名列表
 */
public class HelpMemberListActivity extends BaseActivity {
    /**
     * This is the backing list shared with the adapter. It stays empty until the response arrives,
     * and click positions index into it.
     */
    List<HelpMemberNameBean.DataBean> beans = new ArrayList<>();
    MemberNameAdapter adapter;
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

    /**
     * These are the view ids that the progress layout leaves visible when it switches to its empty
     * state.
     */
    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_member);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("贫困人姓名");
        // This keeps the top bar, which holds the back button, out of what the empty state hides,
        // so the user can still leave the screen.
        skipIds.add(R.id.rl_topbar);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberNameAdapter(R.layout.item_only_text, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes beans, which is the list the adapter shows, so the extras
                // always match the tapped row.
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("name", beans.get(position).getRealname());
                // The caller receives the id and name extras under result code 108. finish then
                // closes the picker at once.
                setResult(108, intent);
                finish();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // loading, parser, gson and pref are inherited from BaseActivity. The request body is
        // built from the stored user id.
        OkHttpUtils.post(loading
                , Config.EVILLAGE, "para"
                , HttpSend.getPoorUserList(pref.getUserId())
                , new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String s) {
                        JsonObject object = (JsonObject) parser.parse(s);
                        // The result is applied on the UI thread because it updates the adapter
                        // and the progress layout.
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                HelpMemberNameBean bean = gson.fromJson(object, HelpMemberNameBean.class);
                                // This appends to the list the adapter already holds, and
                                // setNewData then refreshes the rows before progress switches to
                                // the content.
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                                progress.showContent();
                            } else {
                                // Any response that MyUtils.isSuccess rejects shows the no-data
                                // icon and text instead of the list.
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });
    }

    /**
     * The top-bar back button closes the screen without setting a result.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
