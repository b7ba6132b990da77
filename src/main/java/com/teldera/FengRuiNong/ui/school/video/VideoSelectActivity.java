/*
 * Searches a video list by typed keyword and shows the results in a pull-to-refresh list that
 * loads page by page. Typing toggles the clear button and turns the right-hand label into a search
 * action. Tapping that action resets the paging state and calls getData, which posts the keyword
 * and the cursor pid and appends the returned page to beans, the list the adapter shows.
 * Pull-to-refresh restarts from pid "0", and load-more repeats the last searchText until a short
 * or failed page sets noMore.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoSelectAdapter;
import com.teldera.FengRuiNong.bean.VideoListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoSelectActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_sound)
    Button btnSound;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    VideoSelectAdapter adapter;
    /**
     * Backing list shared by reference with the adapter: getData appends to it, and item clicks
     * index into it by adapter position.
     */
    List<VideoListBean.DataBean> beans = new ArrayList<>();
    private MaterialHeader mMaterialHeader;
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and after a full page it
     * holds the pid returned by the server for the next one.
     */
    String pid;
    private String searchText;
    /**
     * Set once a page returns fewer than 20 items or the server reports failure; load-more then
     * only shows a toast until a refresh or a new search clears it.
     */
    boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(VideoSelectActivity.this);
        initView();
    }

    @Override
    public void initView() {
        // This id is passed later to progress.showEmpty as a view to skip, so the search bar stays
        // visible over the empty state.
        skipIds.add(R.id.ll_topbar);
        edSelect.addTextChangedListener(this);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoSelectAdapter(this, R.layout.item_video_select, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Playback needs a logged-in user; otherwise the login/registration screen opens
                // and the chosen item is not kept.
                if (pref.getIsLog()) {
                    Intent i = new Intent(VideoSelectActivity.this, VideoPalyActivity.class);
                    i.putExtra("id", beans.get(position).getId());
                    i.putExtra("playType", 1);
                    startActivity(i);
                } else {
                    Intent i = new Intent(VideoSelectActivity.this, RegOrLogActivity.class);
                    startActivity(i);
                }
            }
        });
        rvVideo.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Content is disabled during refresh and loading, so the list can't be touched while beans
        // is being cleared or appended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                getData(searchText);
            } else {
                Toasty.normal(this, "没有更多了").show();
                // The footer is finished after a 500 ms delay rather than at once, so the loading
                // animation stays up while the toast appears.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Refresh restarts paging: it empties the list, clears noMore and resets the cursor to
            // "0", then fetches with the last submitted keyword.
            beans.clear();
            noMore = false;
            pid = "0";
            getData(searchText);
        });
    }

    /**
     * Fetches one page for searchText at the current pid; the callback decides whether that page
     * replaces beans or extends it.
     */
    public void getData(String searchText) {
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getVideo(searchText, "", pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                JsonObject js = (JsonObject) parser.parse(body);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(js)) {
                        // A first-page response replaces everything, so results of an earlier
                        // query can't stay in front of the new ones.
                        if ("0".equals(pid)) {
                            beans.clear();
                        }
                        VideoListBean bean = gson.fromJson(js, VideoListBean.class);
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        // The page size is taken as 20: a response of 20 items moves pid to the
                        // server's value, while 7 items marks the end and leaves pid unchanged.
                        if (bean.getData().size() < 20) {
                            noMore = true;
                        } else {
                            pid = bean.getPid();
                        }
                        progress.showContent();
                    } else {
                        // A non-success reply also stops paging; the empty view appears only if
                        // nothing has been loaded, so earlier pages stay on screen.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "",
                                    skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                // On a request failure both indicators are stopped so the layout doesn't keep
                // spinning, and pid and noMore stay as they were.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toasty.normal(VideoSelectActivity.this, "请求失败").show();
                });
            }
        });
    }

    @OnClick({R.id.btn_close, R.id.btn_sound, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                break;
            case R.id.btn_sound:
                break;
            case R.id.tv_cancle:
                // The label reads "搜索" only while the box has text (see onTextChanged), so this
                // control either submits the search or closes the screen.
                if (tvCancle.getText().equals("搜索")) {
                    // Old results are cleared before the input is checked, so invalid input leaves
                    // an empty list.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    searchText = edSelect.getText().toString();
                    // An exact match with this fixed string sets a preference flag and shows a
                    // toast instead of searching.
                    if (searchText.equals("ShOw_PrOpRiEtArY_159753_...")) {
                        pref.setIsShowProprietary(true);
                        ToastUtils.showToast(this, "专属功能已打开，前往我的界面查看");
                    } else {
                        // Only input that PublicUtils.isString accepts starts a search; pid and
                        // noMore are reset because a new keyword starts a new result set.
                        if (PublicUtils.isString(searchText)) {
                            pid = "0";
                            noMore = false;
                            getData(searchText);
                        } else {
                            ToastUtils.Toast(VideoSelectActivity.this, "请输入正确的搜索内容");
                        }
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sets the state that onViewClicked reads: any text shows the clear button and labels the
        // action "搜索", and an empty box hides it and restores "取消".
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText("搜索");
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText("取消");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Ids of views that stay shown when progress switches to its empty state; the list is filled
     * in initView.
     */
    public List<Integer> skipIds = new ArrayList<>();
}
