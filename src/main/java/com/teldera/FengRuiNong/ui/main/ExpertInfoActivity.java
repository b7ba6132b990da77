/*
 * Shows one expert's profile, loaded by the "id" Intent extra for the current user, and offers
 * actions on it. initData posts the request. On success, the UI-thread callback stores the data in
 * bean, and setData fills the name, profile, description, level, head image, follow icon and an
 * optional video list. Until bean is loaded, onViewClicked ignores every button except back. After
 * that it routes to a friend request or chat, question editing, ExpertSwapActivity, follow
 * toggling or the follower list. flow sends the follow request and, on success, flips both the
 * icon and bean's isattention between "0" and "1", so the next tap toggles back.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ExpertVideoAdapter;
import com.teldera.FengRuiNong.beans.ExpertInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.chat.AddFriendActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.publicc.EditContentActivity;
import com.teldera.FengRuiNong.ui.school.VideoPalyActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.PopApplyFriend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertInfoActivity extends BaseActivity {

    @BindView(R.id.ll_quest)
    LinearLayout llQuest;
    @BindView(R.id.ll_swap)
    LinearLayout llSwap;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.view_flow)
    View viewFlow;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    /**
     * These values are compared against the loaded data's isfriend, isattention and flag fields.
     */
    public final java.lang.String IS_FRIEND = "1";
    public final java.lang.String NO_FRIEND = "0";
    public final java.lang.String UNFOLLOW = "0";
    public final java.lang.String FOLLOWED = "1";
    /**
     * Only EXPERT_YIXIAN is actually compared; any other flag value shows the expert_quanwei
     * string.
     */
    public final java.lang.String EXPERT_YIXIAN = "0";
    public final java.lang.String EXPERT_QUANWEI = "1";
    /**
     * Taken from the launching Intent and sent with the user id in initData.
     */
    private java.lang.String id;

    /**
     * Null until the first successful load; onViewClicked relies on this to ignore taps before
     * then.
     */
    private ExpertInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initData();
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_EXPERT_INFO, HttpSend.getExpertInfo(pref.getUserId(),
                id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, ExpertInfoBean.class).getData();
                    setData();
                }
            });
        });
    }

    public void setData() {
        // "0" means not followed and selects expert_flow; any other value selects expert_flows.
        viewFlow.setBackgroundResource(bean.getIsattention()
                .equals(UNFOLLOW) ? R.mipmap.expert_flow : R.mipmap.expert_flows);
        tvName.setText(bean.getRealname());
        tvType.setText(bean.getProfile());
        // The description is substituted into the expert_des format string.
        tvDes.setText(java.lang.String.format(getResources()
                .getString(R.string.expert_des), bean.getDes()));
        tvLv.setText(bean.getFlag().equals(EXPERT_YIXIAN) ? getResources()
                .getString(R.string.expert_yixian) : getResources()
                .getString(R.string.expert_quanwei));
        MyGlide.showImage(activity, bean.getImgurl(), ivHead);
        // With no videos, rvVideo gets no adapter and shows nothing.
        if (bean.getVideo_list() != null && bean.getVideo_list().size() > 0) {
            rvVideo.setLayoutManager(new LinearLayoutManager(context));
            ExpertVideoAdapter adapter = new ExpertVideoAdapter(context,
                    R.layout.item_expert_video, bean.getVideo_list());
            adapter.setOnItemClickListener((adapter1, view, position) ->
                    PageUtils.goPage(context, "id", bean.getVideo_list()
                            .get(position).getId(), VideoPalyActivity.class));
            rvVideo.setAdapter(adapter);
        }
    }


    /**
     * Posts the follow toggle for bean's id with the user id; unlike initData, no loading view is
     * passed.
     */
    public void flow() {
        OkHttpNewUtils.post(NewConfig.SET_ATTENTION, HttpSend.flow(pref.getUserId(),
                bean.getId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    // The icon and toast are picked from the value before the flip; for example,
                    // from "0" it shows expert_flows and follow_ok and then stores "1".
                    viewFlow.setBackgroundResource(bean.getIsattention()
                            .equals(UNFOLLOW) ? R.mipmap.expert_flows : R.mipmap.expert_flow);
                    ToastUtils.showToast(context, bean.getIsattention()
                            .equals(UNFOLLOW) ? getResources().getString(R.string.follow_ok)
                            : getResources().getString(R.string.unfollow_ok));
                    bean.setIsattention(bean.getIsattention()
                            .equals(UNFOLLOW) ? FOLLOWED : UNFOLLOW);
                } else {
                    // On failure the server's message is shown, and the icon and isattention stay
                    // as they were.
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_quest, R.id.ll_swap, R.id.ll_flow, R.id.ll_fans})
    public void onViewClicked(View view) {
        // Back always works; every other branch reads bean, so those taps are dropped until data
        // has loaded.
        if (bean == null && view.getId() != R.id.btn_top_left) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                new XPopup.Builder(context).asCustom(new PopApplyFriend(context, () -> {
                    // Any isfriend value other than "0" or "1" makes the popup's action do
                    // nothing.
                    if (bean.getIsfriend().equals(NO_FRIEND)) {
                        PageUtils.goPage(context, "id", bean.getUser_id(), AddFriendActivity.class);
                    } else if (bean.getIsfriend().equals(IS_FRIEND)) {
                        PageUtils.goChatSingle(context, bean.getUser_id(),
                                bean.getRealname(), bean.getImgurl());
                    }
                })).show();
                break;
            case R.id.ll_quest:
                PageUtils.goEditContent(context, "expert", bean.getUser_id(),
                        EditContentActivity.class);
                break;
            case R.id.ll_swap:
                PageUtils.goPage(context, "id", bean.getUser_id(),
                        ExpertSwapActivity.class);
                break;
            case R.id.ll_flow:
                // Following requires a login; when not logged in, the login page opens and no
                // request is sent.
                if (pref.getIsLog()) {
                    flow();
                } else {
                    PageUtils.goLog(context);
                }
                break;
            case R.id.ll_fans:
                // This passes the expert's id, whereas ll_quest and ll_swap pass user_id.
                PageUtils.goUserList(context, "expert", bean.getId());
                break;
        }
    }
}
