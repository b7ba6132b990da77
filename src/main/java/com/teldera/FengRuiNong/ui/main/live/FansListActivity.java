/*
 * Shows a paged, pull-to-refresh list of users in one of three modes chosen by the "type" extra.
 * The modes are an expert's fans, an anchor's fans (both for the "id" extra), or the anchors the
 * current user follows. initData picks the endpoint and parameters from the mode and the paging
 * cursor pid, appends each returned page to beans and moves pid forward. Refresh clears the list
 * and cursor before loading again, while load-more fetches the next page until noMore is set.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FansListAdapter;
import com.teldera.FengRuiNong.bean.FansBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.me.LiverIndexActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class FansListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    private String id;
    /**
     * Must be present in the intent, because it is compared with equals as the screen opens.
     */
    private String type;
    private MaterialHeader mMaterialHeader;
    public static final String TYPE_LIVER = "liver";
    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_EXPERT = "expert";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FansListAdapter adapter;
    /**
     * Set when a page is short, empty or refused by the server; only a refresh clears it.
     */
    boolean noMore;

    /**
     * Paging cursor. "0" asks for the first page, and each successful reply replaces it with the
     * server's pid.
     */
    String pid = "0";
    /**
     * The same list backs the adapter, so clearing or adding here changes what is shown.
     */
    List<FansBean.DataBean> beans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tvTitle.setText(type.equals(TYPE_FOLLOW)?"我关注的主播":"粉丝列表");

        initView();
        initData();
    }

    protected void initView() {
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        adapter  = new FansListAdapter(this,R.layout.item_fans_list,beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the anchor's page only in follow mode; taps on fan entries do
                // nothing.
                if (type.equals(TYPE_FOLLOW)){
                    Intent intent = new Intent(FansListActivity.this,LiverIndexActivity.class);
                    intent.putExtra("id",beans.get(position).getUid());
                    startActivity(intent);
                }

            }
        });

        rvFans.setAdapter(adapter);
        MaterialHeader header =new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // Content is blocked while a refresh or load runs, so rows cannot be tapped while the list
        // changes.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        // Turns off again the wave that was enabled when the header was built.
        mMaterialHeader.setShowBezierWave(false);
        FansListActivity activity = this;
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore){
                initData();
            }else {
                Toasty.normal(activity, "没有更多了").show();
                // The footer closes after 500 ms, so the "no more" state is visible briefly.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list, flag and cursor are reset before the request, so the first page is not
            // appended to old rows.
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid="0";
            initData();
        });

    }

    public void initData() {
        String para;
        String url;
        // Any type other than expert or liver falls into follow mode, which uses the signed-in
        // user instead of id.
        if (type.equals(TYPE_EXPERT)){

            para = HttpSend.getFansList(id,pid);
            url = Config.EXPERT;
        }else if (type.equals(TYPE_LIVER)){

            para = HttpSend.getList(id,pid);
            url = Config.PERSION;
        }else {

            para = HttpSend.getMyAttention(pref.getUserId(),pid);
            url = Config.PERSION;
        }
        OkHttpUtils.post(loading, url, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject jsonObject = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)){
                        FansBean fansBean = gson.fromJson(jsonObject,FansBean.class);
                        // The cursor moves forward even when the page is empty.
                        pid = fansBean.getPid();
                        if (fansBean.getData()!=null && fansBean.getData().size()>0){
                            beans.addAll(fansBean.getData());
                            adapter.setNewData(beans);
                            // A full page is taken as 20 rows. A page of 20 allows another load,
                            // while a page of 7 rows marks the end.
                            if (fansBean.getData().size()<20){
                                noMore = true;
                            }
                        }else {
                            noMore =true;
                        }

                    }else {
                        // On a server error the message is shown, and paging stops until a
                        // refresh.
                        MsgBean bean = gson.fromJson(jsonObject,MsgBean.class);

                        ToastUtils.Toast( FansListActivity.this,bean.getMsg());
                        noMore =true;
                    }

                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    // Both indicators close as failed. noMore is left unchanged, so the user can
                    // try again.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                });
            }
        });

    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
