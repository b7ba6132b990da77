/*
 * Shows the details of one task. onCreate reads the "id" extra, binds the views and sets the
 * title. initData then posts a detail request with the user id and that id. On a successful
 * response it keeps the parsed data in bean and fills in the header, text, counts, pictures and
 * video cover. It also adds one TaskPublishInfoFragment per village as a ViewPager page, with the
 * village name as the tab title. onViewClicked reads bean to open the cc, receive and video
 * screens, so those actions depend on the response having arrived.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.beans.PubTaskInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskPublishInfoActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.ll_select_receive)
    LinearLayout llSelectReceive;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;
    @BindView(R.id.tv_cc_count)
    TextView tvCcCount;
    @BindView(R.id.ll_select_cc)
    LinearLayout llSelectCc;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Null until the detail request succeeds; the cc and receive click handlers check it before
     * using it.
     */
    private PubTaskInfoBean.DataBean bean;
    private String id;

    private FragmentPageAdapter mAdapter;
    /**
     * fragments and tabTitles are filled in step, so index i of each list belongs to the same
     * village, and the adapter reads both lists.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubtask_info);
        ButterKnife.bind(this);
        // The task id is sent in the detail request and passed to every village page.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.task_info));
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_MISSION_DETAIL, HttpSend.getMissionDetail(pref.getUserId(), id), s -> {
            // The response is parsed before switching threads, and views are only touched inside
            // runOnUiThread; a response that fails MyUtils.isSuccess changes nothing on screen.
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, PubTaskInfoBean.class).getData();
                    tvName.setText(bean.getMission_info().getRealname());
                    tvJob.setText(bean.getMission_info().getJob_name());
                    tvTaskTitle.setText(bean.getMission_info().getTitle());
                    tvTime.setText(MyUtils.getDateFormateYMDAdd(bean.getMission_info().getCreate_time()));
                    tvContent.setText(bean.getMission_info().getContent());
                    // Each count is placed into its format resource, which supplies the wording
                    // around the number.
                    tvCcCount.setText(String.format(getString(R.string.cc_text), bean.getMission_info().getCc_user_num()));
                    tvReceiveCount.setText(String.format(getString(R.string.receive_text), bean.getMission_info().getReceive_user_num()));
                    MyGlide.showImage(context, bean.getMission_info().getHeadimg(), ivHead);
                    // The picture list is shown only when images is non-null with at least one
                    // entry; otherwise it is set to GONE so it takes no space in the layout.
                    if (bean.getMission_info().getImages() != null && bean.getMission_info().getImages().size() > 0) {
                        rvPic.setVisibility(View.VISIBLE);
                        ViewUtils.showImgs2(activity, rvPic, bean.getMission_info().getImages());
                    } else {
                        rvPic.setVisibility(View.GONE);
                    }
                    // The video block appears only when MyUtils.isString accepts the URL; only the
                    // cover is loaded here, and playback starts from the rl_video click.
                    if (MyUtils.isString(bean.getMission_info().getVideo_url())) {
                        rlVideo.setVisibility(View.VISIBLE);
                        MyGlide.showImage(context, bean.getMission_info().getVideo_cover(), ivVideo);
                    } else {
                        rlVideo.setVisibility(View.GONE);
                    }
                    // Inside the loop, bean names the village entry and hides the field, but the
                    // list expression in the header still reads the field. For example, two
                    // villages give two pages, and each fragment fetches replies for this task id
                    // and its own village id.
                    for (PubTaskInfoBean.DataBean.VillageListBean bean : bean.getVillage_list()) {
                        TaskPublishInfoFragment fragment = TaskPublishInfoFragment.newInstance(id, bean.getVillage_id());
                        fragments.add(fragment);
                        tabTitles.add(bean.getVillage_name());
                    }
                    // The adapter is built after the loop so it holds every village page, and the
                    // tab strip is attached to the pager once the pager has that adapter.
                    mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
                    vp.setAdapter(mAdapter);
                    tab.setViewPager(vp);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.ll_select_receive, R.id.ll_select_cc, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_select_cc:
                // A click that comes before the detail response has arrived does nothing.
                if (bean == null) break;
                PageUtils.goPage(context, "id", bean.getMission_info().getId(), TaskCcUserActivity.class);
                break;
            case R.id.ll_select_receive:
                if (bean == null) break;
                PageUtils.goTaskReceive(context, bean.getMission_info().getId(), "0");
                break;
            case R.id.rl_video:
                PageUtils.circleVideoPlay(context, bean.getMission_info().getVideo_url());
                break;
        }
    }
}
