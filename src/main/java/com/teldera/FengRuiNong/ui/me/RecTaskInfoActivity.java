/*
 * Shows one task received by the user, given by the "id" extra. The page has a header with title,
 * content, author, times, counts, pictures and an optional video, above a single tab of replies.
 * onCreate binds views, reads the id, sets the title and starts initData, which fetches the task
 * detail and, on success, fills the header and builds the reply tab around RecTaskFeedFragment.
 * Clicks open the receiver and cc user lists, play the video, or pop a menu to save the header as
 * an image or to reply. Leaving through the back key or the top-left button returns result 202.
 */
package com.teldera.FengRuiNong.ui.me;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.TaskInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.TaskPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RecTaskInfoActivity extends BaseFragmentActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;
    @BindView(R.id.tv_cc_count)
    TextView tvCcCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * This is the task id from the launching intent; it keys the detail request, the reply tab and
     * the reply page.
     */
    private String id;
    private FragmentPageAdapter mAdapter;
    /**
     * This stays null until a successful detail reply arrives, and the click cases that need it do
     * nothing before then.
     */
    private TaskInfoBean.DataBean.MissionInfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_task_info);
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.task_info));

    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_USER_MISSION_DETAIL,
                HttpSend.getUserMissionDetail(id,pref.getUserId()), responseInfo -> {
                    JsonObject objects = (JsonObject) JsonParser.parseString(responseInfo);
                    // Nothing is shown on a failed reply: no tab is created and the header keeps
                    // whatever the layout set.
                    runOnUiThread(() -> {
                        if(MyUtils.isSuccess(objects)){
                            TaskInfoBean infoBean1=gson.fromJson(objects,TaskInfoBean.class);
                            // It is stored here so that later clicks can use its id and video
                            // address.
                            infoBean=infoBean1.getData().getMission_info();

                            // initData runs once, from onCreate, so fragments and tabTitles hold
                            // exactly one entry each.
                            RecTaskFeedFragment feedFragment = RecTaskFeedFragment.newInstance(id);
                            fragments.add(feedFragment);
                            tabTitles.add(getString(R.string.reply));
                            mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
                            vp.setAdapter(mAdapter);
                            tab.setViewPager(vp);

                            String time=MyUtils.getDateFormateYMDAdd2(infoBean.getCreate_time());
                            // An end_time of "0" leaves the end part of the time text empty; any
                            // other value is formatted the same way as the create time.
                            String endTime=infoBean.getEnd_time().equals("0")?"":MyUtils.getDateFormateYMDAdd2(infoBean.getEnd_time());
                            tvTime.setText(String.format(getString(R.string.task_time),time,endTime));
                            tvTaskTitle.setText(infoBean.getTitle());
                            tvContent.setText(infoBean.getContent());
                            tvJob.setText(infoBean.getJob_name());
                            tvName.setText(infoBean.getRealname());
                            tvReceiveCount.setText(String.format(getString(R.string.receive_text), infoBean.getReceive_user_num()));
                            tvCcCount.setText(String.format(getString(R.string.cc_text), infoBean.getCc_user_num()));
                            // Only a media value of "1" shows the video block, but the cover is
                            // still loaded into ivVideo either way.
                            rlVideo.setVisibility(infoBean.getMedia().equals("1")?View.VISIBLE:View.GONE);
                            MyGlide.showImage(context,infoBean.getVideo_cover(),ivVideo);
                            MyGlide.showImage(context,infoBean.getHeadimg(),ivHead);

                            // A null or empty image list hides the picture grid.
                            if (infoBean.getImages() != null && infoBean.getImages().size() > 0) {
                                rvPic.setVisibility(View.VISIBLE);
                                ViewUtils.showImgs2(activity,rvPic,infoBean.getImages());
                            }else{
                                rvPic.setVisibility(View.GONE);
                            }
                        }
                    });

                });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right,R.id.ll_receive,R.id.ll_cc,R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // The back key returns 202 the same way in onKeyDown, so the caller sees one
                // result for both exits.
                setResult(202);
                finish();
                break;
            case R.id.btn_top_right:
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.asCustom(new TaskPop(this, new TaskPop.PopCallBack() {
                    @Override
                    public void onSave() {
                        // The snapshot and save run only in the callback, after write storage
                        // permission is granted.
                        RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.WRITE_EXTERNAL_STORAGE, context, () -> {
                            //申请成功回调
                            Bitmap bitmap = MyUtils.loadBitmapFromView(llSave);
                            int result = MyUtils.saveImageToGallery(RecTaskInfoActivity.this, bitmap);
                            // A result of 2 counts as saved; any other value shows the error
                            // toast.
                            if (result == 2) {
                                ToastUtils.showToast(RecTaskInfoActivity.this, getString(R.string.task_info_is_save));
                            } else {
                                ToastUtils.showToast(RecTaskInfoActivity.this, getString(R.string.task_save_error));
                            }
                        });
                    }

                    @Override
                    public void onReply() {
                        // Opens the reply page with the same task id.
                        PageUtils.goPage(context,"id",id,TaskReplyActivity.class);
                    }
                })).show();
                break;
            case R.id.ll_receive:
                if (infoBean == null) break;
                PageUtils.goTaskReceive(context,infoBean.getId(),"1");
                break;
            case R.id.ll_cc:
                if (infoBean == null) break;
                PageUtils.goPage(context,"id",infoBean.getId(),CcUserActivity.class);
                break;
            case R.id.rl_video:
                if (infoBean == null) break;
                PageUtils.circleVideoPlay(context,infoBean.getVideo_url());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here with result 202 and finish, and the event is consumed; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(202);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time this page is destroyed, REFRESH_TASK_UNREAD is posted to EventBus subscribers;
        // RecTaskFeedFragment ignores this type.
        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_TASK_UNREAD));
    }
}
