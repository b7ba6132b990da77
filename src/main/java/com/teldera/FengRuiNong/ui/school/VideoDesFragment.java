/*
 * Shows one video's details and lets the user toggle zan and collection on it and share it, with a
 * list of recommended videos below. newInstance stores the video data both in a field and in the
 * arguments. onCreateView restores the data from the arguments when the field is empty, inflates
 * the layout only once and caches the root view, so initView binds the views on the first call
 * only. The zan and collect clicks post a request and, on a success reply, flip the flag in the
 * shared bean and move its counter by one on the UI thread. Tapping a recommended video opens
 * VideoPalyActivity and then calls DesCallBack.onFinish on the host.
 */
package com.teldera.FengRuiNong.ui.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecomVideoAdapter;
import com.teldera.FengRuiNong.beans.VideoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class VideoDesFragment extends BaseFragment {
    /**
     * String flags compared with the bean's is_support and is_collection values: "1" means set and
     * "0" means not set. The zan pair and the collect pair hold equal values but are used for
     * separate fields.
     */
    public static final String VIDEO_IS_ZAN = "1";
    public static final String VIDEO_UN_ZAN = "0";
    public static final String VIDEO_IS_COLLECT = "1";
    public static final String VIDEO_UN_COLLECT = "0";
    /**
     * Holds the result of ButterKnife.bind made in onCreateView.
     */
    Unbinder unbinder;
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
     * The one copy of the screen's state. initView reads it, and collect and zan change its flags
     * and counters, so repeated taps toggle from the latest state.
     */
    private VideoBean.DataBean bean;
    /**
     * Cached so that a later onCreateView returns the same view without inflating or binding
     * again.
     */
    private View rootView;
    private RecomVideoAdapter adapter;
    /**
     * Set only by newInstance.
     */
    private DesCallBack callBack;

    /**
     * The callback goes into a plain field; the data also goes into the arguments as JSON, so a
     * fragment that the system recreates shows the same video.
     */
    public static VideoDesFragment newInstance(VideoBean bean, DesCallBack callBack) {
        VideoDesFragment fragment = new VideoDesFragment();
        fragment.callBack = callBack;
        fragment.bean = bean.getData();
        Bundle args = new Bundle();
        // gson is a field not declared in this class, so it is reached through the new fragment.
        // Only the inner DataBean is stored, not the outer VideoBean.
        args.putString("bean", fragment.gson.toJson(fragment.bean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is already set when the fragment came from newInstance. Only when it is null
        // is the JSON in the arguments parsed back.
        if (bean == null && getArguments() != null) {
            bean = gson.fromJson(getArguments().getString("bean"), VideoBean.DataBean.class);
        }
        // Returning the cached view skips initView, so the views keep the toggled icons and counts
        // they already show.
        if (rootView != null) {
            return rootView;
        } else {
            // Inflated with a null parent, so layout parameters from the container are not
            // applied.
            rootView = inflater.inflate(R.layout.fragment_videoinfo_des, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            return rootView;
        }
    }

    /**
     * Fills each text and icon from bean, then builds the recommended list. Counts are strings in
     * the bean and are set as text directly. The flags pick the filled or the empty icon: for
     * example, is_collection "1" shows icon_video_shoucang_ok and any other value shows
     * icon_video_shoucang.
     */
    public void initView() {
        tvVideoInfo.setText(bean.getVideo_des());
        // Each format string from resources takes one value, the matching bean field.
        tvVideoTime.setText(String.format(getString(R.string.publish_date), bean.getCreatetime()));
        tvVideoExpert.setText(String.format(getString(R.string.coaching_experts), bean.getExpert_name()));
        tvVideoFrom.setText(String.format(getString(R.string.video_from), bean.getSource()));
        tvVideoTitle.setText(bean.getVideo_name());
        tvVideoCount.setText(bean.getHot());
        tvVideoCollect.setText(bean.getCollection_num());
        tvVideoZan.setText(bean.getSupport_num());

        viewCollect.setBackgroundResource(
                bean.getIs_collection().equals(VIDEO_IS_COLLECT) ? R.mipmap.icon_video_shoucang_ok : R.mipmap.icon_video_shoucang
        );
        viewZan.setBackgroundResource(
                bean.getIs_support().equals(VIDEO_IS_ZAN) ? R.mipmap.icon_videoinfo_zan_s : R.mipmap.icon_videoinfo_zan
        );
        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets a copy of the recommend list, and the click handler reads positions
        // from the same copy, so positions and rows stay in step.
        List<VideoBean.DataBean.RecommendBean> beans = new ArrayList<>();
        beans.addAll(bean.getRecommend());
        adapter = new RecomVideoAdapter(getActivity(), R.layout.item_recvideo, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                // Only the tapped item's id is passed, under the "id" extra.
                intent.putExtra("id", beans.get(position).getId());
                getActivity().startActivity(intent);
                // After the player starts, the host is told to finish. A recreated fragment has
                // no callback.
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        });
        rvVideo.setAdapter(adapter);
        // Turned off so the list scrolls together with its parent rather than on its own.
        rvVideo.setNestedScrollingEnabled(false);
    }

    /**
     * Posts the set-collection request with the user id and the video id. The reply is parsed on
     * the callback thread and the UI work runs on the activity's UI thread; if the fragment no
     * longer has an activity, the reply is dropped. The request carries no wanted state, so the
     * local toggle follows the current flag: is_collection "1" with collection_num "12" becomes
     * "0" and "11".
     */
    public void collect() {
        OkHttpNewUtils.post(NewConfig.SET_COLLECTION, HttpSend.setCollection(pref.getUserId(), bean.getId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) JsonParser.parseString(result);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // A failed reply changes nothing, so the icon and count keep showing the old
                    // state.
                    if (MyUtils.isSuccess(object)) {
                        if (bean.getIs_collection().equals(VIDEO_IS_COLLECT)) {
                            bean.setIs_collection(VIDEO_UN_COLLECT);
                            bean.setCollection_num(String.valueOf(Integer.parseInt(bean.getCollection_num()) - 1));
                            tvVideoCollect.setText(bean.getCollection_num());
                            viewCollect.setBackgroundResource(R.mipmap.icon_video_shoucang);
                        } else {
                            bean.setIs_collection(VIDEO_IS_COLLECT);
                            bean.setCollection_num(String.valueOf(Integer.parseInt(bean.getCollection_num()) + 1));
                            tvVideoCollect.setText(bean.getCollection_num());
                            viewCollect.setBackgroundResource(R.mipmap.icon_video_shoucang_ok);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as collect, for the support flag and support_num: is_support "0" with support_num
     * "5" becomes "1" and "6", and the icon switches to icon_videoinfo_zan_s.
     */
    public void zan() {
        OkHttpNewUtils.post(NewConfig.VIDEO_SUPPORT, HttpSend.videoZan(pref.getUserId(), bean.getId()), result -> {
            JsonObject object = (JsonObject) JsonParser.parseString(result);
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    if (bean.getIs_support().equals(VIDEO_IS_ZAN)) {
                        bean.setIs_support(VIDEO_UN_ZAN);
                        bean.setSupport_num(String.valueOf(Integer.parseInt(bean.getSupport_num()) - 1));
                        tvVideoZan.setText(bean.getSupport_num());
                        viewZan.setBackgroundResource(R.mipmap.icon_videoinfo_zan);
                    } else {
                        bean.setIs_support(VIDEO_IS_ZAN);
                        bean.setSupport_num(String.valueOf(Integer.parseInt(bean.getSupport_num()) + 1));
                        tvVideoZan.setText(bean.getSupport_num());
                        viewZan.setBackgroundResource(R.mipmap.icon_videoinfo_zan_s);
                    }
                }
            });
        });
    }

    @OnClick({R.id.ll_share, R.id.ll_video_zan, R.id.ll_video_collect})
    public void onViewClicked(View view) {
        // ButterKnife wires the three layouts to this one method, and the clicked view's id picks
        // the action.
        switch (view.getId()) {
            case R.id.ll_share:
                // Shares the bean's image, video url, name and description.
                ViewUtils.shareVideo(getActivity(), bean.getImgurl(), bean.getVideo_url(), bean.getVideo_name(), bean.getVideo_des());
                break;
            case R.id.ll_video_zan:
                zan();
                break;
            case R.id.ll_video_collect:
                collect();
                break;
        }
    }

    /**
     * Lets the host react after a recommended video is opened; onFinish runs right after the
     * player activity has been started.
     */
    public interface DesCallBack {
        void onFinish();
    }
}
