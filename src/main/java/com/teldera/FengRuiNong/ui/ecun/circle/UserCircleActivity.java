/*
 * Shows a paged feed of posts by one user, whose id comes from the intent extra "id", and lets the
 * viewer like, comment on, delete or report them. initView builds the list adapter, image viewer
 * and pull-to-refresh wiring; initData then fetches one page from Config.APIYICUN and appends it
 * to beans. Pages are chained through the server-returned cursor pid, and the noMore flag stops
 * paging until the next refresh. like, deleteCircle and report each post one action and, on
 * success, patch beans and push the whole list back to the adapter. onActivityResult copies the
 * updated comment count back from the comment screen.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.PlayVideoActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.teldera.FengRuiNong.view.popview.ReportPop;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserCircleActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    /**
     * Always false here, so the image watcher is offset by the measured status bar height.
     */
    boolean isTranslucentStatus = false;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Backing list shared with the adapter; every callback position is an index into this list, so
     * it must stay in step with what the adapter shows.
     */
    List<CircleBean.DataBean> beans = new ArrayList<>();
    CircleAdapter adapter;
    /**
     * Paging cursor taken from each response; it is null for the first load from onCreate and
     * reset to "0" on pull-to-refresh.
     */
    String pid;
    /**
     * Set once a short, empty or unsuccessful page arrives; only a refresh clears it.
     */
    boolean noMore;
    /**
     * Handed unchanged to showEmpty; nothing in this class adds to it.
     */
    public List<Integer> skipIds = new ArrayList<>();
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_circle);
        ButterKnife.bind(this);
        // The user whose posts are listed, sent alongside the logged-in pref.getUserId().
        userId = getIntent().getStringExtra("id");
        initView();
        // Must follow initView, because the response handler uses the adapter, refresh layout and
        // progress view that initView sets up.
        initData();
    }

    public void initView() {
        tvTitle.setText("个人动态");
        // The decoration layout is both the watcher's overlay and its page listener, and it is
        // then given the helper back so the two stay linked.
        layDecoration = new DecorationLayout(this);
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(this) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        layDecoration.attachImageWatcher(iwHelper);
        rvCircle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleAdapter(UserCircleActivity.this, UserCircleActivity.this, false, R.layout.item_circle_list, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int position) {
                like(position);
            }

            @Override
            public void onComment(int position) {
                // Request code 10; the comment screen's answer is read in onActivityResult by
                // result code 11 and the "index" extra.
                Intent intent = new Intent(UserCircleActivity.this, YiCunCommentActivity.class);
                intent.putExtra("topicId", beans.get(position).getId());
                intent.putExtra("index", position);
                intent.putExtra("commentCount", beans.get(position).getComment_num());
                startActivityForResult(intent, 10);
            }

            @Override
            public void onReport(int position, boolean isMine) {
                // The user's own posts are deleted straight away with no confirmation; other posts
                // open a report popup whose entered reason goes to report.
                if (isMine) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(UserCircleActivity.this)
                            .asCustom(new ReportPop(UserCircleActivity.this, new ReportPop.PopCallBack() {
                                @Override
                                public void onYes(String msg) {
                                    report(position, msg);
                                }
                            }))
                            .show();
                }
            }

            // Intentionally does nothing on this screen.
            @Override
            public void onInfo(int position) {

            }

            @Override
            public void onPlayVideo(int position) {
                Intent intent = new Intent(UserCircleActivity.this, PlayVideoActivity.class);
                intent.putExtra("url", beans.get(position).getVideo_url());
                startActivity(intent);
            }

            @Override
            public void setShow(int position, boolean isShow) {
                // This and the next two callbacks only record display flags on the bean and do not
                // refresh the adapter.
                beans.get(position).setShow(isShow);
            }

            @Override
            public void setIsGetLine(int position) {
                beans.get(position).setGetLine(true);
            }

            @Override
            public void setIsMore(int position, boolean isMore) {
                beans.get(position).setMore(isMore);
            }
        });
        rvCircle.setAdapter(adapter);
        // The header is created with the wave on, then read back from the layout and switched off,
        // so the final state has no wave.
        mMaterialHeader = new MaterialHeader(this).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // Refresh clears beans before reloading, so blocking the content keeps taps from reaching
        // callbacks that index into an emptied list.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With noMore set, no request is made; the footer is closed after 500 ms so the
            // spinner is seen briefly next to the toast.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(UserCircleActivity.this, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Reset paging state before fetching; the adapter is not told about the cleared list
            // until the response calls setCircleNewData.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        // Sends the viewer id, the listed user id and the current cursor; the same callback serves
        // first load, refresh and load-more.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.myRelease("myRelease", pref.getUserId(), userId, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Both indicators are stopped because only one of them is active for any given
                // call.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject base = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(base)) {
                        CircleBean circleBean = gson.fromJson(base, CircleBean.class);
                        // The cursor advances even when the page has no items.
                        pid = circleBean.getPid();
                        if (circleBean.getData() != null && circleBean.getData().size() > 0) {
                            beans.addAll(circleBean.getData());
                            adapter.setCircleNewData(beans);
                            // Equal sizes mean the list was empty before this page, i.e. a first
                            // load or refresh; for example 0 + 20 items gives 20 == 20, so the
                            // list scrolls to the top.
                            if (beans.size() == circleBean.getData().size()) rvCircle.smoothScrollToPosition(0);
                            // a page shorter than 20 items is the last one
                            if (circleBean.getData().size() < 20) noMore = true;
                        } else {
                            // An empty page ends paging, but the content view is still shown
                            // below.
                            noMore = true;
                        }
                        progress.showContent();
                    } else {
                        // A non-success reply also ends paging; the empty placeholder appears only
                        // if nothing has been loaded yet.
                        noMore = true;
                        if (beans.size() == 0)
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });
            }

            @Override
            public void fild() {
                // A network failure leaves noMore unchanged, so a later load-more can retry with
                // the same cursor.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (beans.size() == 0)
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                });
            }
        });
    }

    /**
     * Toggles the like locally once the server accepts it: with support_num "5" and is_support "0"
     * the bean becomes "6" and "1"; with is_support "1" it becomes "4" and "0". Integer.parseInt
     * throws if support_num is not numeric.
     */
    public void like(int position) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.circleSupport(pref.getUserId(), beans.get(position).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                runOnUiThread(() -> {
                    JsonObject base = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(base)) {
                        int supportCount = Integer.parseInt(beans.get(position).getSupport_num());
                        if (beans.get(position).getIs_support().equals("0")) {
                            beans.get(position).setSupport_num(++supportCount + "");
                            beans.get(position).setIs_support("1");
                        } else {
                            beans.get(position).setSupport_num(--supportCount + "");
                            beans.get(position).setIs_support("0");
                        }
                        adapter.setCircleNewData(beans);
                    } else {
                        MsgBean msg = gson.fromJson(base, MsgBean.class);
                        ToastUtils.Toast(UserCircleActivity.this, msg.getMsg());
                    }
                });
            }

            // Network failures for likes are not reported to the user.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * The position is captured at tap time and removed from beans only after the server confirms
     * the deletion.
     */
    public void deleteCircle(int position) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.delCircle(pref.getUserId(), beans.get(position).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                runOnUiThread(() -> {
                    JsonObject base = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(base)) {
                        ToastUtils.Toast(UserCircleActivity.this, "删除成功");
                        beans.remove(position);
                        adapter.setCircleNewData(beans);
                    } else {
                        MsgBean msg = gson.fromJson(base, MsgBean.class);
                        ToastUtils.Toast(UserCircleActivity.this, msg.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Sends the chosen reason with the post id and a fixed type of "1"; local data is left
     * unchanged either way.
     */
    public void report(int position, String reason) {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.yicunInsReflect(pref.getUserId(), beans.get(position).getId(), reason, "1"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                runOnUiThread(() -> {
                    JsonObject base = (JsonObject) parser.parse(data);
                    if (MyUtils.isSuccess(base)) {
                        ToastUtils.Toast(UserCircleActivity.this, "举报成功");
                    } else {
                        MsgBean msg = gson.fromJson(base, MsgBean.class);
                        ToastUtils.Toast(UserCircleActivity.this, msg.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Declared here but assigned in initView before any use.
     */
    private MaterialHeader mMaterialHeader;
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; data must be non-null, the index
        // defaults to 0 and must still be valid in beans.
        if (resultCode == 11) {
            int index = data.getIntExtra("index", 0);
            String commentCount = data.getStringExtra("count");
            beans.get(index).setComment_num(commentCount);
            adapter.setCircleNewData(beans);
        }
    }
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
