/*
 * Shows a paged list of users for one of three cases chosen by the "type" extra: the people the
 * current user follows, an anchor's fans, or an expert's fans. initData picks the endpoint and
 * payload by type and sends the current pid cursor. Each reply appends to beans, stores the next
 * pid and sets noMore when the page comes back short or empty. Pull-to-refresh resets the list and
 * cursor, while load-more repeats the request until noMore is set.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FansListAdapter;
import com.teldera.FengRuiNong.bean.FansBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    FansListAdapter adapter;
    /**
     * Set once a page is short, empty or an error; load-more then only shows a toast until a
     * refresh clears it.
     */
    boolean noMore;
    private MaterialHeader mMaterialHeader;
    private String id;
    private String type;
    /**
     * Paging cursor sent with each request; "0" asks for the first page, and each successful reply
     * replaces it with the server's next value.
     */
    String pid = "0";
    List<FansBean.DataBean> beans = new ArrayList<>();

    public static final String TYPE_FOLLOW = "follow";//我的关注
    public static final String TYPE_LIVER = "liver";//主播的粉丝
    public static final String TYPE_EXPERT = "expert";//专家的粉丝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        // The "type" extra must be present, since equals is called on it here, on item taps and in
        // every request.
        id = getIntent().getStringExtra("id");//用户的id
        type = getIntent().getStringExtra("type");
        tvTitle.setText(type.equals(FansListActivity.TYPE_FOLLOW) ? "我关注的主播" : "粉丝列表");
        initView();
        initData();
        addListener();
    }

    @Override
    protected void initView() {
        super.initView();
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansListAdapter(this, R.layout.item_fans_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow list opens a detail page; fan lists ignore taps. The uid of the
                // tapped row goes as "id" to LiverIndexActivity.
                if (type.equals(FansListActivity.TYPE_FOLLOW)) {
                    Intent intent = new Intent(FansListActivity.this, LiverIndexActivity.class);
                    intent.putExtra("id", beans.get(position).getUid());
                    startActivity(intent);
                }
            }
        });
        rvFans.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);//全局设置主题颜色
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);

        // This later call turns the wave off, so the header ends up without the bezier wave set
        // when it was created.
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        mMaterialHeader.setShowBezierWave(false);

        FansListActivity activity = this;
        // When all pages are in, a toast says nothing is left and the footer is closed after 500
        // ms rather than at once.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }

        });
        // Clears the list, the flag and the cursor before requesting, so the refresh reloads from
        // the first page.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    public void initData() {
        String para = "";
        String http = "";
        // Expert fans go to the expert endpoint with the given id; anchor fans and the follow list
        // go to the person endpoint, the follow list using the logged-in user's id instead of the
        // extra.
        if (type.equals(FansListActivity.TYPE_EXPERT)) {
            para = HttpSend.getFansList(id, pid);
            http = Config.EXPERT;
        } else if (type.equals(FansListActivity.TYPE_LIVER)) {
            para = HttpSend.getList(id, pid);
            http = Config.PERSION;
        } else {
            para = HttpSend.getMyAttention(pref.getUserId(), pid);
            http = Config.PERSION;
        }

        OkHttpUtils.post(loading, http, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                JsonObject result = (JsonObject) parser.parse(msg);
                FansListActivity.this.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(result)) {
                        FansBean entity = gson.fromJson(result, FansBean.class);
                        // pid is updated before the empty check, so even an empty page moves the
                        // cursor.
                        pid = entity.getPid();
                        if (entity.getData() == null || entity.getData().size() <= 0) {
                            noMore = true;
                            return;
                        }
                        beans.addAll(entity.getData());
                        adapter.setNewData(beans);
                        // Pages are taken to hold 20 rows; e.g. a reply of 13 rows is treated as
                        // the last page, so noMore is set.
                        if (entity.getData().size() < 20) {
                            noMore = true;
                        }
                    } else {
                        // A failed result shows the server's message and stops further paging.
                        MsgBean msgBean = gson.fromJson(result, MsgBean.class);
                        ToastUtils.Toast(FansListActivity.this, msgBean.getMsg());
                        noMore = true;
                    }
                });
            }

            @Override
            public void fild() {
                // A network failure stops both spinners but leaves noMore as it was, so the user
                // can pull again to retry.
                FansListActivity.this.runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtils.Toast(FansListActivity.this, "网络请求失败");
                });
            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
