/*
 * Shows one expert's profile, fetched by the "id" extra together with the signed-in user's id.
 * InfoCallBack stores the response data in bean and calls setData to fill the header, the follow
 * icon and the video list. Until that response arrives, most buttons do nothing because they check
 * bean first. The follow button sends a request that FlowCallBack handles. FlowCallBack swaps the
 * icon and flips bean's isattention so the next tap does the opposite.
 */
package com.teldera.FengRuiNong.ui.main.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ExpertVideoAdapter;
import com.teldera.FengRuiNong.bean.ExpertInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.live.FansListActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.school.video.VideoPalyActivity;
import com.teldera.FengRuiNong.ui.swap.all.AddFriendActivity;
import com.teldera.FengRuiNong.ui.swap.all.ChatActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.popview.PopApplyFriend;
import com.lxj.xpopup.XPopup;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;
    @BindView(R.id.view_flow)
    View viewFlow;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_swap)
    LinearLayout llSwap;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_quest)
    LinearLayout llQuest;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    private String id;

    /**
     * Supplies the signed-in user id for both requests and the login check behind the follow
     * button.
     */
    private MyPreference pref = MyPreference.getInstance(ExpertInfoActivity.this);

    /**
     * Null until InfoCallBack succeeds. Every click handler except back reads it, so until then
     * they do nothing.
     */
    ExpertInfoBean.DataBean bean;

    /**
     * Created only when the expert has videos. Otherwise it stays null and rvVideo gets no
     * adapter.
     */
    private ExpertVideoAdapter adapter;

    public final String IS_FRIEND = "1";
    public final String NO_FRIEND = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_info);
        ButterKnife.bind(this);
        // The id must be read before initData, because the request sends it.
        id = getIntent().getStringExtra("id");
        initData();
        // The friend popup's choice depends on bean.getIsfriend(): "0" opens AddFriendActivity,
        // "1" opens ChatActivity with the expert's user id, name and image, and any other value
        // does nothing.
        addListener();
    }

    @Override
    public void initData() {
        OkHttpUtils.post(loading, Config.EXPERT, "para", HttpSend.getExpertInfo(pref.getUserId(), id), new InfoCallBack(ExpertInfoActivity.this));
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_fans, R.id.ll_quest, R.id.ll_swap, R.id.ll_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                this.finish();
                break;
            case R.id.btn_top_right:
                if (bean == null) break;
                new XPopup.Builder(this)
                        .asCustom(new PopApplyFriend(this, new PopApplyFriend.PopCallBack() {
                            @Override
                            public void onYes() {
                                if (bean.getIsfriend().equals("0")) {
                                    Intent intent = new Intent(ExpertInfoActivity.this, AddFriendActivity.class);
                                    intent.putExtra("id", bean.getUser_id());
                                    startActivity(intent);
                                } else if (bean.getIsfriend().equals("1")) {
                                    Intent intent = new Intent(ExpertInfoActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", bean.getUser_id());
                                    intent.putExtra("type", "swap");
                                    intent.putExtra("groupName", bean.getRealname());
                                    intent.putExtra("headimg", bean.getImgurl());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onNo() {
                            }
                        }))
                        .show();
                break;
            case R.id.ll_fans:
                if (bean == null) break;
                Intent intent = new Intent(ExpertInfoActivity.this, FansListActivity.class);
                intent.putExtra("type", "expert"); // 表示从专家里面跳转
                intent.putExtra("id", bean.getId());
                startActivity(intent);
                break;
            case R.id.ll_quest:
                if (bean == null) break;
                Intent intent1 = new Intent(ExpertInfoActivity.this, EditQuestionsActivity.class);
                intent1.putExtra("type", "expert"); // 表示我要提问
                // Questions and the swap screen both use the expert's user_id, while the fans list
                // and the follow request use the record's id.
                intent1.putExtra("id", bean.getUser_id());
                startActivity(intent1);
                break;
            case R.id.ll_swap:
                if (bean == null) break;
                Intent intent2 = new Intent(ExpertInfoActivity.this, ExpertSwapActivity.class);
                intent2.putExtra("id", bean.getUser_id());
                startActivity(intent2);
                break;
            case R.id.ll_flow:
                // Follow is the one action that checks login first. A signed-out tap opens
                // RegOrLogActivity and sends no request.
                if (pref.getIsLog()) {
                    flow();
                } else {
                    startActivity(new Intent(ExpertInfoActivity.this, RegOrLogActivity.class));
                }
                break;
        }
    }

    public void flow() {
        if (bean == null) return;
        // The request only toggles. FlowCallBack decides whether it was a follow or an unfollow
        // from bean's isattention, read before the call.
        OkHttpUtils.post(loading, Config.EXPERT, "para", HttpSend.flow(pref.getUserId(), bean.getId()), new FlowCallBack(ExpertInfoActivity.this));
    }

    public void setData() {
        // "0" means not followed and shows expert_flow, and any other value shows expert_flows.
        // FlowCallBack uses the same mapping when it toggles.
        viewFlow.setBackgroundResource(bean.getIsattention().equals("0") ? R.mipmap.expert_flow : R.mipmap.expert_flows);
        tvName.setText(bean.getRealname());
        tvType.setText(bean.getProfile());
        tvDes.setText("专家描述：" + bean.getDes());
        // Only a flag of "0" gets the first label. Every other value, including unexpected ones,
        // gets the second.
        tvLv.setText(bean.getFlag().equals("0") ? "[一线专家]" : "[权威专家]");
        Glide.with(ExpertInfoActivity.this).load(bean.getImgurl()).into(ivHead);
        // With a null or empty video list, rvVideo is left without a layout manager or adapter, so
        // nothing is drawn there.
        if (bean.getVideo_list() != null && bean.getVideo_list().size() > 0) {
            rvVideo.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ExpertVideoAdapter(this, R.layout.item_expert_video, bean.getVideo_list());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ExpertInfoActivity.this, VideoPalyActivity.class);
                    intent.putExtra("id", bean.getVideo_list().get(position).getId());
                    intent.putExtra("playType", 1);
                    startActivity(intent);
                }
            });
            rvVideo.setAdapter(adapter);
        }
    }
}
