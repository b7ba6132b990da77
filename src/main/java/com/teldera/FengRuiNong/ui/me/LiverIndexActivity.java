/*
 * Shows a live streamer's profile: name, avatar, follower count, follow state and video list for
 * the id in the intent's "id" extra. getLiverInfo loads the profile into the bean field, which the
 * follow button, the video clicks and both exit paths all read; until it loads, the follow tap and
 * the exit event are skipped. follow() toggles the state on the server and, on success, flips the
 * local flag and moves the count by one instead of reloading. Leaving by the top-left button or
 * the back key posts the current follow state on EventBus as an IS_FLLOW event.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveVideoAdapter;
import com.teldera.FengRuiNong.beans.LiverInfoBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播主页
 */
public class LiverIndexActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_flow)
    View viewFlow;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private LiveVideoAdapter adapter;
    private String id;
    /**
     * Values of isattention: "0" means not followed, and any other value is treated as followed
     * when choosing the icon and the toggle direction.
     */
    private static final String UN_FLOW = "0";
    private static final String FLOWED = "1";
    /**
     * Null until getLiverInfo succeeds; after that, follow() changes it in place.
     */
    private LiverInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; the same id is sent with the info and follow requests and
        // passed to the fans list.
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_liver_index);
        ButterKnife.bind(this);
        initView();
        getLiverInfo();
    }

    public void initView() {
        rvVideo.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows arrive through setNewData once the profile loads.
        adapter = new LiveVideoAdapter(R.layout.item_live_video, null);
        rvVideo.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes bean.getVideo_info() directly, which lines up with the adapter
            // because its list was filled from that list in the same order.
            PageUtils.goPage(context, "url", bean.getVideo_info().get(position).getMediaUrl(), SingleVideoPlayActivity.class);
        });
    }

    /**
     * 获取直播用户信息
     */
    public void getLiverInfo() {
        OkHttpNewUtils.post(loading, NewConfig.GET_LIVE_USER_INFO,
                HttpSend.getLiveUserInfo(pref.getUserId(), id),
                json -> {
                    JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            bean = gson.fromJson(object, LiverInfoBean.class).getData();
                            tvName.setText(bean.getRealname());
                            MyGlide.showImage(context, bean.getImgurl(), ivHead);
                            tvCount.setText(String.format(getString(R.string.flow_count), bean.getAttention_num()));
                            // A new list filled with the server's videos, so the adapter gets its
                            // own list object rather than the bean's.
                            List<LiverInfoBean.DataBean.VideoInfoBean> list = new ArrayList<>();
                            if (bean.getVideo_info().size() > 0) {
                                list.addAll(bean.getVideo_info());
                            }
                            adapter.setNewData(list);
                            // "0" shows expert_flow, and any other value shows expert_flows,
                            // matching the toggle logic in follow().
                            viewFlow.setBackgroundResource(bean.getIsattention().equals(UN_FLOW) ?
                                    R.mipmap.expert_flow : R.mipmap.expert_flows);
                        }
                    });
                });
    }

    /**
     * 关注/取消关注
     */
    public void follow() {
        OkHttpNewUtils.post(loading, NewConfig.SET_ATTENTION_LIVE,
                HttpSend.follow(pref.getUserId(), id),
                json -> {
                    JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            // The direction comes from the local flag, not from the reply, and a
                            // failed reply leaves both the flag and the count unchanged.
                            if (bean.getIsattention().equals(UN_FLOW)) {
                                bean.setIsattention(FLOWED);
                                // attention_num is a string, so it is parsed, adjusted and stored
                                // back. For example, "12" becomes "13" on follow and returns to
                                // "12" on unfollow.
                                bean.setAttention_num(String.valueOf(Integer.parseInt(bean.getAttention_num()) + 1));
                                tvCount.setText(String.format(getString(R.string.flow_count), bean.getAttention_num()));
                                viewFlow.setBackgroundResource(R.mipmap.expert_flows);
                            } else {
                                bean.setIsattention(UN_FLOW);
                                bean.setAttention_num(String.valueOf(Integer.parseInt(bean.getAttention_num()) - 1));
                                tvCount.setText(String.format(getString(R.string.flow_count), bean.getAttention_num()));
                                viewFlow.setBackgroundResource(R.mipmap.expert_flow);
                            }
                        }
                    });
                });
    }

    @OnClick({R.id.btn_top_left, R.id.ll_flow, R.id.ll_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                if (bean != null) {
                    // Sends the final follow state back to whichever subscriber listens for
                    // IS_FLLOW; it is skipped when the profile never loaded.
                    EventBus.getDefault().post(new MyEvent(MyEvent.IS_FLLOW, bean.getIsattention()));
                }
                finish();
                break;
            case R.id.ll_flow:
                // Taps before the profile loads are ignored, since follow() reads bean's flag.
                if (bean != null) {
                    follow();
                }
                break;
            case R.id.ll_fans:
                // Opens the fans list for this streamer's id; it does not need bean, so it works
                // before the profile loads.
                PageUtils.goUserList(context, "liver", id);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the top-left button: post the event if loaded, then
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bean != null) {
                EventBus.getDefault().post(new MyEvent(MyEvent.IS_FLLOW, bean.getIsattention()));
            }
            finish();
        }
        // The key event is still passed on to the default handler after finish().
        return super.onKeyDown(keyCode, event);
    }
}
