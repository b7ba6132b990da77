/*
 * Shows a paged list of stories that is fetched only after a one-shot location lookup. initView
 * starts LocationService, and the listener stores the coordinates, or "0"/"0" on failure, then
 * triggers a request. initData posts the cursor pid, the id and the coordinates, and appends each
 * page to beans, the list the adapter displays. The adapter callbacks drive like, delete, report,
 * profile and comment actions by list position, and each reads beans at that index.
 * Pull-to-refresh resets beans, pid and noMore. A result from the comment screen patches one
 * item's comment count.
 */
package com.teldera.FengRuiNong.ui.circle;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.StoryBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.service.LocationService;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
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
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CircleListFragment extends LazyLoadFragment {
    /**
     * Compared with each item's getFlag() in onInfo; only FLAG_EXPERT selects the expert profile
     * screen.
     */
    public static final String FLAG_USER = "0";//0代表用户
    public static final String FLAG_EXPERT = "1";//1代表专业
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    CircleAdapter adapter;
    Unbinder unbinder;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(getActivity());

    /**
     * Set only through newInstance. It is sent with every story request and forwarded to
     * CommentActivity.
     */
    private String id;
    private View rootView;
    /**
     * Becomes true once the view is bound, which lets lazyLoad proceed.
     */
    private boolean isPrepared;
    private MaterialHeader mMaterialHeader;

    /**
     * Paging cursor. "0" requests the first page, each successful response replaces it with the
     * server's pid, and refresh resets it.
     */
    String pid = "0";
    /**
     * Set on the first successful response. After that, lazyLoad would return at once, so the
     * location listener calls initData directly.
     */
    boolean mHasLoadedOnce;
    /**
     * Set when a page has fewer than 20 items, is empty, or the server reports failure. Load-more
     * then skips the request.
     */
    boolean noMore;
    /**
     * True on API 21 and above. In that case the image watcher gets a status bar offset of 0.
     */
    boolean isTranslucentStatus = false;//是否为透明状态

    /**
     * 发现界面，用户传flag_user,专家传flag_expert
     *
     * @param id
     * @return
     */
    public static CircleListFragment newInstance(String id) {
        CircleListFragment fragment = new CircleListFragment();
        // Stored straight into the field rather than in fragment arguments.
        fragment.id = id;
        return fragment;
    }

    private DecorationLayout layDecoration;
    private ImageWatcherHelper iwHelper;

    /**
     * 百度相关
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only a GPS, network, offline or cached fix gives coordinates. Any other result is a
            // failure, and the list loads with "0" for both.
            if (!LocationService.isFix(bdLocation)) {
                longitude = "0";
                latitude = "0";
                mBufferDialog.dismiss();
                // Both branches follow the same order: dismiss the dialog, load, then stop, so
                // each start() yields at most one request from this listener.
                if (mHasLoadedOnce) {
                    initData();
                } else
                    lazyLoad();
                locationService.stop();
            } else {
                // Converted to strings by concatenation, because the story request takes the
                // coordinates as strings.
                longitude = bdLocation.getLongitude() + "";
                latitude = bdLocation.getLatitude() + "";
                mBufferDialog.dismiss();
                if (mHasLoadedOnce) {
                    initData();
                } else
                    lazyLoad();
                locationService.stop();
            }
        }
    };
    private BufferDialog mBufferDialog;
    public LocationService locationService;
    public Vibrator mVibrator;
    /**
     * Null until the listener first runs.
     */
    public String longitude, latitude;//经度;纬度

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Evaluated before the reuse check, so it is set on every view creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        // 视图已创建过则直接复用
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_circle_type, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Set after binding so that lazyLoad cannot reach initData before refreshLayout and the
        // adapter exist.
        isPrepared = true;
        initView();
        return rootView;
    }

    public void initView() {
        mBufferDialog = new BufferDialog(getActivity());
        locationService = new LocationService(getActivity().getApplicationContext());
        mVibrator = (Vibrator) getActivity().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        // The map SDK is initialized before the location service is started.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        locationService.registerListener(mListener);
        // The hosting activity's "from" extra picks the location option. 0 uses the default client
        // option and 1 uses getOption(); any other value sets no option here.
        int type = getActivity().getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        // The dialog stays up until the location listener dismisses it in either branch.
        mBufferDialog.show();
        locationService.start();


        layDecoration = new DecorationLayout(getActivity());
        // The status bar height is passed only when isTranslucentStatus is false, meaning below
        // API 21; otherwise the offset is 0.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(getActivity()) : 0) // 状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());

        layDecoration.attachImageWatcher(iwHelper);
        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and this fragment share beans. Every change is followed by setNewData(beans)
        // so the adapter redraws.
        adapter = new CircleAdapter(getActivity(), R.layout.item_circle, beans, new CircleAdapter.CallBack() {
            @Override
            public void onLike(int position) {
                like(position);
            }

            @Override
            public void onComment(int position) {
                // Sends the item's index and counts, then starts the comment screen with request
                // code 10. onActivityResult reads "index" and "count" back.
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("topicId", beans.get(position).getId());
                intent.putExtra("index", position);
                intent.putExtra("zanCount", beans.get(position).getSupport_num());
                intent.putExtra("commentCount", beans.get(position).getComment_num());
                intent.putExtra("id", id);
                startActivityForResult(intent, 10);
            }

            @Override
            public void onReport(int position, boolean isMy) {
                // isMy chooses the action. Deletion runs immediately for the user's own items,
                // while a report first opens a popup that supplies the description.
                if (isMy) {
                    deleteCircle(position);
                } else {
                    new XPopup.Builder(getActivity())
                            .asCustom(new ReportPop(getActivity(), new ReportPop.PopCallBack() {
                                @Override
                                public void onYes(String des) {
                                    report(position, des);

                                }
                            }))
                            .show();
                }
            }

            @Override
            public void onInfo(int position) {
                // Any flag other than FLAG_EXPERT, including FLAG_USER, opens the friend profile.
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
        }, new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imgs, List<Uri> uris) {
                iwHelper.show(imageView, imgs, uris);
            }
        });
        rvCircle.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);//全局设置主题颜色
        refreshLayout.setDisableContentWhenRefresh(true);//开在刷新的时候禁止操作内容视图
        refreshLayout.setDisableContentWhenLoading(true);//在加载的时候禁止操作内容视图
        refreshLayout.setEnableHeaderTranslationContent(false);//禁止下拉过程中内容向下移动
        // This is the same header set above, so the wave ends up disabled even though it was
        // enabled at creation.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // noMore set to true means the last page was already reached. In that case no request
            // is made, and the footer is closed after 500 ms.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> {
            // The list is cleared and the cursor reset before the request, so the first page
            // replaces the old content instead of being appended to it.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // All three conditions are required: the view is bound, the fragment is visible, and no
        // page has loaded yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    List<StoryBean.DataBean> beans = new ArrayList<>();

    /**
     * Requests the page after cursor pid, using the current longitude/latitude, which may be
     * "0"/"0". Results are appended to beans.
     */
    public void initData() {
        // The arguments are the user id, an empty string, the cursor, "0", the id and the
        // coordinates. The buffer dialog is handed to the HTTP helper.
        OkHttpUtils.post(mBufferDialog, Config.STORY, "para", HttpSend.getStory(pref.getUserId(), "", pid, "0", id, longitude, latitude), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Set on any HTTP success, even if the body reports failure.
                mHasLoadedOnce = true;
                // Both spinners are finished because the same method serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                final JsonObject object = (JsonObject) parser.parse(result);
                // If the fragment is detached, nothing is applied, so pid and beans keep their
                // previous values.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        StoryBean bean = gson.fromJson(object, StoryBean.class);
                        // The cursor advances even when the page is empty.
                        pid = bean.getPid();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            beans.addAll(bean.getData());
                            adapter.setNewData(beans);
                            // A full page is 20 items. For example, a page of 20 leaves noMore
                            // false, while a page of 13 sets it.
                            if (bean.getData().size() < 20)
                                noMore = true;
                        } else {
                            noMore = true;
                        }
                    } else {
                        noMore = true;
                    }
                });
            }

            @Override
            public void fild() {
                // On failure only the spinners stop. pid and noMore are unchanged, so the next
                // pull retries the same page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Toggles the like state locally only after the server accepts it. For example, support_num
     * "5" with issupport "0" becomes "6" and "1". Any issupport other than "0" is treated as liked
     * and is decremented.
     */
    public void like(int position) {
        OkHttpUtils.post(mBufferDialog, Config.STORY, "para", HttpSend.zan(pref.getUserId(), beans.get(position).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(result);
                    if (MyUtils.isSuccess(object)) {
                        // Integer.parseInt throws if support_num is not numeric.
                        int count = Integer.parseInt(beans.get(position).getSupport_num());//原点赞数量
                        if (beans.get(position).getIssupport().equals("0")) {
                            beans.get(position).setSupport_num((count + 1) + "");
                            beans.get(position).setIssupport("1");
                        } else {
                            beans.get(position).setSupport_num((count - 1) + "");
                            beans.get(position).setIssupport("0");
                        }
                        adapter.setNewData(beans);
                    } else {
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }

    /**
     * Removes the item at the position captured when the callback fired, and only after the server
     * reports success.
     */
    public void deleteCircle(int position) {
        OkHttpUtils.post(mBufferDialog, Config.STORY, "para", HttpSend.delStory(pref.getUserId(), beans.get(position).getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(result);
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(getActivity(), "删除成功");
                        // After removal, later items shift down by one index, and setNewData
                        // redraws the list.
                        beans.remove(position);
                        adapter.setNewData(beans);
                    } else {
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }


    /**
     * Unlike the other actions, this posts to Config.USER. It sends the description from ReportPop
     * and leaves the list unchanged.
     */
    public void report(int position, String des) {
        OkHttpUtils.post(mBufferDialog, Config.USER, "para", HttpSend.insReflect(pref.getUserId(), beans.get(position).getId(), des), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                getActivity().runOnUiThread(() -> {
                    JsonObject object = (JsonObject) parser.parse(result);
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.Toast(getActivity(), "举报成功");
                    } else {
                        MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(getActivity(), msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 is the comment screen's reply. Its "index" defaults to 0 when absent, and
        // "count" replaces that item's comment count as a string.
        if (resultCode == 11) {
            //从评论界面返回来
            int index = data.getIntExtra("index", 0);
            String count = data.getStringExtra("count");
            Logger.d("=======" + index + "  " + count);
            beans.get(index).setComment_num(count);
            adapter.setNewData(beans);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the location service in case the listener never received a result to stop it
        // itself.
        if (locationService != null) {
            locationService.stop();
        }
        super.onDestroy();
    }

}
