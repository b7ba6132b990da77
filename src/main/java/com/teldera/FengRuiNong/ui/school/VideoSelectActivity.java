/*
 * Searches the video list. Typing in the top bar switches the right-hand label between search and
 * cancel. Tapping it in search mode clears the list and posts the query to the video-list
 * endpoint. getData appends each returned page to beans, the list the adapter is built on, and
 * keeps the reply's pid for the next request. Pull-to-refresh clears beans and calls reSetLoad
 * before fetching again, while load-more keeps fetching until a failed reply sets noMore. Tapping
 * a row opens the player for that item's id.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoSelectAdapter;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends BaseActivity implements TextWatcher {
    private VideoSelectAdapter adapter;
    /**
     * The adapter, the row click handler and getData all work on this one list. Clearing it and
     * calling notifyDataSetChanged empties the screen before a new search or refresh.
     */
    private List<VideoListBean.DataBean> beans = new ArrayList<>();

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
    /**
     * Holds the query last submitted with the search label, not the live box text, so refresh and
     * load-more keep using it even after the box is edited. It stays null until the first search.
     */
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ViewUtils.setRefreshLayout(this, refreshLayout);

        // skipIds is later handed to progress.showEmpty along with the empty image and text.
        skipIds.add(R.id.ll_topbar);

        edSelect.addTextChangedListener(this);

        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoSelectAdapter(this, R.layout.item_video_select, beans);
        // The click handler indexes beans by adapter position, so beans must stay the list the
        // adapter shows. The 1 and pref are passed to PageUtils.goVideoPlay as they are.
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goVideoPlay(context, beans.get(position).getId(), 1, pref));
        rvVideo.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore becomes true after a failed or empty page. From then on, load-more only shows
            // "no more" until a refresh calls reSetLoad.
            if (!noMore) {
                getData(searchText);
            } else {
                Toasty.normal(this, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });

        // Clearing beans first makes the next reply fill an empty list instead of extending the
        // old one. reSetLoad runs before the fetch so the reset load state applies to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            getData(searchText);
        });
    }

    /**
     * Posts the query with the current pid and stops both the refresh and load-more spinners
     * whatever the reply says. On success it stores the reply's pid for the next page and appends
     * the items, so each call grows beans. On failure it sets noMore, and it shows the empty view
     * only when nothing is loaded yet. View changes are posted with runOnUiThread.
     */
    public void getData(String searchText) {
        OkHttpNewUtils.post(loading, NewConfig.GET_VIDEO_LIST, HttpSend.getVideo(searchText, "", pid), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    VideoListBean videoListBean = gson.fromJson(object, VideoListBean.class);
                    pid = videoListBean.getPid();
                    beans.addAll(videoListBean.getData());
                    // The adapter is handed beans, the same list it was built with, after the new
                    // items are appended.
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    noMore = true;
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);
                    }
                }
            });

        });
    }

    @OnClick({R.id.btn_close, R.id.btn_sound, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // tv_cancle means search or close depending on its current label, which onTextChanged sets
        // from whether the box is empty. Clearing the box with btn_close therefore also turns the
        // label back to cancel.
        switch (view.getId()) {
            case R.id.btn_close:
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                break;
            case R.id.tv_cancle:
                if (tvCancle.getText().equals(getString(R.string.search))) {
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    searchText = edSelect.getText().toString();
                    // Entering exactly this string sets the proprietary flag in pref and shows a
                    // toast instead of running a search.
                    if (searchText.equals("55555666666")) {
                        pref.setIsShowProprietary(true);
                        ToastUtils.showToast(this, getString(R.string.change_id_opend));
                    } else {
                        // A query that passes MyUtils.isString restarts paging from pid "0" with a
                        // reset load state. Otherwise a toast asks for valid input, and the list
                        // stays empty because beans was already cleared.
                        if (MyUtils.isString(searchText)) {
                            pid = "0";
                            reSetLoad();
                            getData(searchText);
                        } else {
                            ToastUtils.Toast(this, getString(R.string.please_input_true_select_content));
                        }
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text shows the clear button and labels tv_cancle as search. Empty text hides the
        // clear button and relabels it cancel, which onViewClicked treats as closing the screen.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText(getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText(getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
