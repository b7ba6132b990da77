/*
 * Shows one video's details from a VideoBean, lists recommended videos that open the player, and
 * lets the user toggle like and favourite and share the video to WeChat. newInstance must create
 * the fragment, because onCreateView calls initView, and initView reads bean and uses callBack.
 * Like and favourite post to the server and change the bean's flag, count and icon only after a
 * successful reply, so the bean always matches what is shown. Sharing loads a thumbnail on a
 * worker thread, passes its bytes through a Handler and then builds the request in shair.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecomVideoAdapter;
import com.teldera.FengRuiNong.bean.VideoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.ShairType;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.popview.ShairPop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class VideoDesFragment extends Fragment {
    /**
     * The item click handler calls this right after starting a recommended video, so the host can
     * close the current screen.
     */
    private DesCallBack callBack;
    private static final int friend = 1;
    private static final int circle = 2;
    
    public Loading loading;

    private RecomVideoAdapter adapter;
    private MyPreference pref;
    public Gson gson = new Gson();
    /**
     * Turns each server reply string into a JsonObject inside collect and zan.
     */
    public JsonParser parser = new JsonParser();
    Unbinder unbinder;
    private View rootView;
    /**
     * Supplies every displayed value and the like and favourite state; collect and zan change its
     * flags and counts in place.
     */
    VideoBean bean;

    /**
     * Created and registered in initView; shair calls it, so sharing works only after onCreateView
     * has run.
     */
    private IWXAPI api;
    private String app_id = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_info)
    TextView tvVideoInfo;
    @BindView(R.id.tv_video_from)
    TextView tvVideoFrom;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_expert)
    TextView tvVideoExpert;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.view_zan)
    View viewZan;
    @BindView(R.id.tv_video_zan)
    TextView tvVideoZan;
    @BindView(R.id.ll_video_zan)
    LinearLayout llVideoZan;
    @BindView(R.id.view_collect)
    View viewCollect;
    @BindView(R.id.tv_video_collect)
    TextView tvVideoCollect;
    @BindView(R.id.ll_video_collect)
    LinearLayout llVideoCollect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Implemented by the host that creates the fragment through newInstance.
     */
    public interface DesCallBack {
        void onFinish();//跳转视频

    }

    /**
     * The bean and callback are set as plain fields and not as arguments, so they must be set here
     * before the fragment's view is created.
     */
    public static VideoDesFragment newInstance(VideoBean bean,DesCallBack callBack) {
        VideoDesFragment fragment = new VideoDesFragment();
        fragment.callBack = callBack;
        fragment.bean = bean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view and skips
        // binding and initView. As a result, initView runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_videoinfo_des, null);
            unbinder = ButterKnife.bind(this, rootView);

            initView();

        }
        return rootView;
    }


    public void initView() {
        // The app id is registered with the SDK before any share request can be sent through api.
        api = WXAPIFactory.createWXAPI(getActivity(), app_id, true);
        api.registerApp(app_id);
        loading = new Loading(getActivity());
        pref = MyPreference.getInstance(getActivity());

        tvVideoInfo.setText(bean.getData().getVideo_des());
        tvVideoTime.setText("发布日期 ： " + bean.getData().getCreatetime());
        tvVideoExpert.setText("指导专家 ： " + bean.getData().getExpert_name());
        tvVideoFrom.setText("视频来源 ： " + bean.getData().getSource());
        tvVideoTitle.setText(bean.getData().getVideo_name());
        tvVideoCount.setText(bean.getData().getHot());
        // Counts are joined with "" so setText receives text and not an int that would be read as
        // a resource id.
        tvVideoCollect.setText(bean.getData().getCollection_num() + "");
        tvVideoZan.setText(bean.getData().getSupport_num() + "");

        // Any is_collection value except "1" shows the empty favourite icon, while any is_support
        // value except "0" shows the filled like icon.
        viewCollect.setBackground(bean.getData().getIs_collection().equals("1") ? getResources().getDrawable(R.mipmap.icon_video_shoucang_ok) : getResources().getDrawable(R.mipmap.icon_video_shoucang));
        viewZan.setBackground(bean.getData().getIs_support().equals("0") ? getResources().getDrawable(R.mipmap.icon_videoinfo_zan) : getResources().getDrawable(R.mipmap.icon_videoinfo_zan_s));

        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list is final so the click listener can index the same items the adapter shows;
        // position is the adapter row.
        final List<VideoBean.DataBean.RecommendBean> beans = new ArrayList<>();
        beans.addAll(bean.getData().getRecommend());
        adapter = new RecomVideoAdapter(getActivity(), R.layout.item_recvideo, beans);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                // playType 1 goes with the video id, and callBack.onFinish runs after
                // startActivity.
                intent.putExtra("playType", 1);
                getActivity().startActivity(intent);
                callBack.onFinish();
            }
        });
        rvVideo.setAdapter(adapter);
        rvVideo.setNestedScrollingEnabled(false);
    }

    //收藏
    public void collect() {
        // Posts the user id and video id to the VIDEO endpoint. The reply is parsed on the
        // callback's thread, and the view update is posted to the UI thread. The update is skipped
        // if the fragment no longer has an activity.
        OkHttpUtils.post(Config.VIDEO, "para", HttpSend.setCollection(pref.getUserId(), bean.getData().getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String msg) {
                JsonObject jsonObject = (JsonObject) parser.parse(msg);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // Only a successful reply toggles state; a failed reply leaves flag, count and
                    // icon as they were.
                    if (MyUtils.isSuccess(jsonObject)) {
                        // Counts are stored as strings. For example, with is_collection "1" and
                        // count "5", the count becomes "4" and the flag becomes "0". A count that
                        // is not numeric makes parseInt throw.
                        if (bean.getData().getIs_collection().equals("1")) {
                            bean.getData().setIs_collection("0");
                            bean.getData().setCollection_num((Integer.parseInt(bean.getData().getCollection_num()) - 1)+"");
                            tvVideoCollect.setText((Integer.parseInt(bean.getData().getCollection_num()))+"");
                            viewCollect.setBackground(getResources().getDrawable(R.mipmap.icon_video_shoucang));

                        } else {
                            bean.getData().setIs_collection("1");
                            bean.getData().setCollection_num((Integer.parseInt(bean.getData().getCollection_num()) + 1)+"");
                            tvVideoCollect.setText((Integer.parseInt(bean.getData().getCollection_num()))+"");
                            viewCollect.setBackground(getResources().getDrawable(R.mipmap.icon_video_shoucang_ok));
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }

    //点赞
    public void zan() {
        // Posts to the EVILLAGE endpoint with the user and video ids; the reply follows the same
        // path as in collect.
        OkHttpUtils.post(Config.EVILLAGE, "para", HttpSend.videoZan(pref.getUserId(), bean.getData().getId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                JsonObject object = (JsonObject) parser.parse(s);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // The toggle tests for "1", unlike initView, which tests is_support
                        // against "0". For example, flag "0" with count "12" becomes flag "1" with
                        // count "13" and the filled icon.
                        if (bean.getData().getIs_support().equals("1")) {
                            bean.getData().setIs_support("0");
                            bean.getData().setSupport_num((Integer.parseInt(bean.getData().getSupport_num()) - 1)+"");
                            tvVideoZan.setText( (Integer.parseInt(bean.getData().getSupport_num()))+"");
                            viewZan.setBackground(getResources().getDrawable(R.mipmap.icon_videoinfo_zan));
                        } else {
                            bean.getData().setIs_support("1");
                            bean.getData().setSupport_num((Integer.parseInt(bean.getData().getSupport_num()) + 1)+"");
                            tvVideoZan.setText((Integer.parseInt(bean.getData().getSupport_num()))+"");
                            viewZan.setBackground(getResources().getDrawable(R.mipmap.icon_videoinfo_zan_s));
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }

    @OnClick({R.id.ll_share, R.id.ll_video_zan, R.id.ll_video_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video_zan:
                zan();
                break;
            case R.id.ll_video_collect:
                collect();
                break;
            case R.id.ll_share:
                new XPopup.Builder(getActivity())
                        .asCustom(new ShairPop(getActivity(), new ShairPop.PopCallBack() {
                            @Override
                            public void submit(int pos) {
                                // Popup position 0 shares to a friend chat, and any other position
                                // shares to Moments. Only the share_type passed to shair differs
                                // between the two branches.
                                if (pos == 0) {
                                    @SuppressLint("HandlerLeak")
                                    Handler handler = new Handler(){
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);
                                            byte[] img = (byte[]) msg.obj;

                                            shair(img,1);
                                        };
                                    };
                                    new Thread(){
                                        @Override
                                        public void run() {
                                            Bitmap bitmap = null;
                                            try {
                                                // Glide's get() blocks until a 100 by 100 bitmap
                                                // loads or fails, so it runs on a new thread. On an
                                                // exception, bitmap stays null and is still passed
                                                // on.
                                                bitmap = Glide.with(getActivity())
                                                        .asBitmap()
                                                        .load(bean.getData().getImgurl())
                                                        .into(100,100)
                                                        .get();
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }

                                            // The compressed bytes become the share thumbnail and
                                            // travel to the Handler in msg.obj.
                                            byte[] thumbData = MyUtils.compressImage(bitmap);
                                            Message msg = new Message();
                                            msg.obj = thumbData;
                                            handler.sendMessage(msg);
                                        };
                                    }.start();
                                } else {
                                    // Same flow as the friend branch, but the Handler calls shair
                                    // with type 2.
                                    @SuppressLint("HandlerLeak")
                                    Handler handler = new Handler(){
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);

                                            byte[] img = (byte[]) msg.obj;
                                            shair(img,2);

                                        };
                                    };
                                    new Thread(){
                                        @Override
                                        public void run() {
                                            Bitmap bitmap = null;
                                            try {
                                                bitmap = Glide.with(getActivity())
                                                        .asBitmap()
                                                        .load(bean.getData().getImgurl())
                                                        .into(100,100)
                                                        .get();
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }

                                            byte[] thumbData = MyUtils.compressImage(bitmap);
                                            Message msg = new Message();
                                            msg.obj = thumbData;
                                            handler.sendMessage(msg);
                                        };
                                    }.start();
                                }
                            }
                        }))
                        .show();

                break;


        }
    }
    //分享视频
    //1=微信好友，2=微信朋友圈
    public void shair(byte[] thumd,int share_type) {
        ShairType.getInstance().setType("SHAIR_ARTICLE_VIDEO");

        WXVideoObject video = new WXVideoObject();
        video.videoUrl=bean.getData().getVideo_url();

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title=bean.getData().getVideo_name();
        msg.description=bean.getData().getVideo_des();
        msg.thumbData = thumd;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;


        //判断是微信朋友圈还是微信朋友
        req.scene = share_type==1?
                SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }
}
