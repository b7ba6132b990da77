/*
 * Shows a paged feed of story posts in a RecyclerView and lets the user like, comment on, delete
 * or report each post, or open the poster's profile. initData is the one feed loader. It posts the
 * user id, uid, id and the pid cursor to Config.STORY, then on the UI thread appends the returned
 * page to beans, the list shared with CircleAdapter. Pull-to-refresh clears beans and resets pid
 * and noMore before loading, while load-more reuses the cursor until noMore is set. The like,
 * delete and report calls each send one request and, on success, edit beans in place at the index
 * the adapter reported.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.StoryBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.circle.CommentActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.swap.MyFriendInfoActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.teldera.FengRuiNong.view.popview.ReportPop;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SwapFragment extends LazyLoadFragment {
    /**
     * Compared against a post's flag in onInfo: "1" opens ExpertInfoActivity, and any other value
     * opens MyFriendInfoActivity.
     */
    public static final String FLAG_EXPERT = "1";
    public static final String FLAG_USER = "0";


    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private BufferDialog mBufferDialog;
    /**
     * Supplies the current user's id, which is the first parameter of every request this class
     * sends.
     */
    private MyPreference pref = MyPreference.getInstance(getActivity());
    CircleAdapter adapter;
    private String id, uid;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private DecorationLayout layDecoration;
    private MaterialHeader mMaterialHeader;
    boolean isTranslucentStatus = false;
    private ImageWatcherHelper iwHelper;
    /**
     * Backing list shared with CircleAdapter; every adapter callback indexes into it by position,
     * and every change is pushed with setNewData or notifyDataSetChanged.
     */
    List<StoryBean.DataBean> beans = new ArrayList<>();
    /**
     * Paging cursor: null until the first refresh or response, reset to "0" on refresh, and
     * replaced by the server's pid after each successful load.
     */
    String pid;
    /**
     * noMore being true means the end has been reached: further load-more gestures only show a
     * toast. mHasLoadedOnce stops lazyLoad from requesting again.
     */
    boolean noMore, mHasLoadedOnce;
    public List<Integer> skipIds = new ArrayList<>();

    /**
     * Stores uid and id both in fields and in the arguments bundle; onCreateView reads the bundle
     * copy back, so the values survive the framework recreating the fragment, when fields set here
     * would be lost.
     */
    public static SwapFragment newInstance(String uid, String id) {
        SwapFragment fra = new SwapFragment();
        fra.id = id;
        fra.uid = uid;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("uid", uid);
        fra.setArguments(args);
        return fra;
    }

    private View rootView;
    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the framework asks for the view again the same tree
        // is returned, and binding, initView and the first load are not repeated.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_swap, null);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id");
            uid = args.getString("uid");
        }
        // isPrepared must be set before lazyLoad runs, because lazyLoad returns early until the
        // views exist.
        isPrepared = true;
        initView();
        lazyLoad();

        return rootView;
    }

    public void initView() {
        mBufferDialog = new BufferDialog(getActivity());

        layDecoration = new DecorationLayout(getActivity());
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0) // 如果是透明状态栏，不需要设置状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标，如果不介意使用lib自带的图标，并不一定要调用这个API
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2()); // 自定义loading，

        layDecoration.attachImageWatcher(iwHelper); // 绑定ImageWatcher

        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each adapter callback receives the item position and reads the post from beans at that
        // index.
        adapter = new CircleAdapter(getActivity(), R.layout.item_circle, beans, new CircleAdapter.CallBack() {

            @Override
            public void onLike(int position) {
                like(position);
            }

            @Override
            public void onComment(int position) {
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                // CommentActivity receives the post id, its index in beans and its current like
                // and comment counts.
                intent.putExtra("topicId", beans.get(position).getId());
                intent.putExtra("index", position);
                intent.putExtra("zanCount", beans.get(position).getSupport_num());
                intent.putExtra("commentCount", beans.get(position).getComment_num());
                intent.putExtra("id", id);
                getActivity().startActivity(intent);
            }

            @Override
            public void onReport(int position, boolean isDelete) {
                // isDelete comes from the adapter: true deletes the post directly, and false opens
                // ReportPop and sends whatever text the user confirms as the report.
                if (isDelete) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(getActivity()).asCustom(new ReportPop(getActivity(), new ReportPop.PopCallBack() {
                        @Override
                        public void onYes(String con) {
                            report(position, con);
                        }
                    })).show();
                }
            }

            @Override
            public void onInfo(int position) {
                if (beans.get(position).getFlag().equals(FLAG_EXPERT)) {
                    Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                    intent.putExtra("id", beans.get(position).getUser_id());
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyFriendInfoActivity.class);
                    intent.putExtra("id", beans.get(position).getUser_id());
                    getActivity().startActivity(intent);
                }
            }
        }, new MessagePicturesLayout.Callback() {  // 需要让展示的点击事件生效
            @Override
            public void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageList, List<Uri> urlList) {
                iwHelper.show(i, imageList, urlList); // 调用ImageWatcher 的show方法，设置图片提供器，即可
            }
        });
        rvCircle.setAdapter(adapter);

        // The header is created with the Bezier wave on, then read back from the layout below and
        // switched off, so the final state has no wave.
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // Once noMore is set, load-more sends no request: a toast is shown, and the footer is
        // finished after 500 ms instead of at once.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (noMore) {
                Toasty.normal(getActivity(), "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            } else {
                initData();
            }
        });
        // Refresh empties beans and notifies the adapter before the request, so old posts
        // disappear while loading; resetting noMore and setting pid to "0" makes initData fetch
        // the first page again.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only after onCreateView has prepared the views, while the isVisible flag is set,
        // and only until one load has succeeded; mHasLoadedOnce is set in the success callback, so
        // a failed first load can be retried here.
        if (!isPrepared || !isVisible || mHasLoadedOnce) return;
        initData();
    }

    public void initData() {
        // Each call fetches the page that follows pid, with the last three parameters fixed at
        // "0"; the outcome goes to success or fild.
        OkHttpUtils.post(mBufferDialog, Config.STORY, "para", HttpSend.getStory(pref.getUserId(), uid, pid, id, "0", "0", "0"),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String data) {
                        // The loaded flag and the spinners are handled before parsing, so even a
                        // response carrying a failure result counts as a completed load.
                        mHasLoadedOnce = true;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        JsonObject json = (JsonObject) parser.parse(data);
                        // The response is parsed before this check, and all UI work is skipped if
                        // the fragment is no longer attached to an activity.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            if (MyUtils.isSuccess(json)) {
                                StoryBean bean = gson.fromJson(json, StoryBean.class);
                                pid = bean.getPid();
                                // Example: a page of 20 posts is appended and noMore stays false;
                                // a page of 7 is appended and noMore becomes true; an empty or
                                // missing list only sets noMore.
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    beans.addAll(bean.getData());
                                    adapter.setNewData(beans);
                                    // 不足一页，没有更多数据
                                    if (bean.getData().size() < 20)
                                        noMore = true;
                                } else {
                                    noMore = true;
                                }
                                progress.showContent();
                            } else {
                                // A failure result stops further load-more, and the empty view is
                                // shown only when nothing has been loaded yet, so earlier pages
                                // stay visible.
                                noMore = true;
                                if (beans.size() == 0) {
                                    progress.showEmpty(null, "暂无数据", "", skipIds);
                                }
                            }

                        });
                    }

                    @Override
                    public void fild() {
                        // A network failure only ends the spinners and shows a toast; noMore is
                        // left unchanged, so pulling up again retries with the same pid.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            ToastUtils.Toast(getActivity(), "网络请求失败");
                        });
                    }
                });
    }

    /**
     * Toggles the like on the server, then mirrors the change locally. With support_num "5" and
     * issupport "0" the post becomes "6"/"1"; with issupport "1" it becomes "4"/"0".
     * Integer.parseInt requires support_num to be an integer string.
     */
    public void like(int position) {
        OkHttpUtils.post(mBufferDialog, Config.STORY, "para", HttpSend.zan(pref.getUserId(), beans.get(position).getId()),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String data) {

                        getActivity().runOnUiThread(() -> {
                            JsonObject json = (JsonObject) parser.parse(data);
                            if (MyUtils.isSuccess(json)) {
                                int count = Integer.parseInt(beans.get(position).getSupport_num());
                                if (beans.get(position).getIssupport().equals("0")) {
                                    beans.get(position).setSupport_num((count + 1) + "");
                                    beans.get(position).setIssupport("1");
                                } else {
                                    beans.get(position).setSupport_num((count - 1) + "");
                                    beans.get(position).setIssupport("0");
                                }
                                adapter.setNewData(beans);
                            } else {
                                // On a failure result the server's msg field is shown as a toast
                                // and the list is left as it was.
                                MsgBean bean = gson.fromJson(json, MsgBean.class);
                                ToastUtils.Toast(getActivity(), bean.getMsg());
                            }

                        });
                    }

                    @Override
                    public void fild() {
                    }
                });
    }

    /**
     * On success the post at position is removed from beans and the adapter is refreshed; position
     * is the index captured when delete was tapped.
     */
    public void deleteCircle(int position) {
        OkHttpUtils.post(mBufferDialog, Config.STORY, "para", HttpSend.delStory(pref.getUserId(), beans.get(position).getId()),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String data) {

                        getActivity().runOnUiThread(() -> {
                            JsonObject json = (JsonObject) parser.parse(data);
                            if (MyUtils.isSuccess(json)) {
                                ToastUtils.Toast(getActivity(), "删除成功");
                                beans.remove(position);
                                adapter.setNewData(beans);
                            } else {
                                MsgBean bean = gson.fromJson(json, MsgBean.class);
                                ToastUtils.Toast(getActivity(), bean.getMsg());
                            }

                        });
                    }

                    @Override
                    public void fild() {
                    }
                });
    }

    /**
     * Sends the report text con, together with the post id, to Config.USER rather than
     * Config.STORY; success only shows a toast and leaves beans unchanged.
     */
    public void report(int position, String con) {
        OkHttpUtils.post(mBufferDialog, Config.USER, "para", HttpSend.insReflect(pref.getUserId(), beans.get(position).getId(), con),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String data) {

                        getActivity().runOnUiThread(() -> {
                            JsonObject json = (JsonObject) parser.parse(data);
                            if (MyUtils.isSuccess(json)) {
                                ToastUtils.Toast(getActivity(), "举报成功");
                            } else {
                                MsgBean bean = gson.fromJson(json, MsgBean.class);
                                ToastUtils.Toast(getActivity(), bean.getMsg());
                            }

                        });
                    }

                    @Override
                    public void fild() {
                    }
                });
    }
}
