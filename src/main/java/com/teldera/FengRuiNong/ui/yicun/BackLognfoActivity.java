/*
 * Shows the detail screen of one to-do item picked by the "id" intent extra, with its replies.
 * onCreate binds the views and calls initView to set up the reply list. It then calls initData,
 * which fills the title, content, creator, receivers, the completed and uncompleted avatar rows,
 * the video cover and the image grid, and getCommentList, which fills the shared commentBeans
 * list. Each network callback parses the JSON and then switches to runOnUiThread before touching
 * views. A successful finish re-runs initData, and a REFRESH_TASK_REPLY event clears commentBeans
 * and fetches the replies again. The top-right popup either saves llSave as an image or opens the
 * reply screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.BackLogCommentAdapter;
import com.teldera.FengRuiNong.beans.BackLogCommentListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.PubTaskInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.me.TaskReplyActivity;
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
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待办详情
 */
public class BackLognfoActivity extends BaseFragmentActivity {


    // 1 我发起，2，我执行
    private String type;
    /**
     * Read from the "id" extra; sent with the detail, completion and reply-list requests and
     * passed on to TaskReplyActivity.
     */
    private String id;


    /**
     * Compared against the "type" extra in initData: only TYPE_MY_CREATE hides the finish button,
     * and any other value, TYPE_MY_EXECUTE included, takes the executor branch.
     */
    public static final String TYPE_MY_CREATE = "1";
    public static final String TYPE_MY_EXECUTE = "2";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.btn_finish)
    FancyButton btnFinish;
    @BindView(R.id.btn_comment)
    FancyButton btnComment;
    @BindView(R.id.ll_finish_user)
    LinearLayout llFinishUser;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_members)
    TextView tvMembers;

    /**
     * The uncompleted-user row, filled by the same 1/2/3/more scheme as iv1..iv3 and tvCount.
     */
    @BindView(R.id.iv_un_1)
    ImageView ivUn1;
    @BindView(R.id.iv_un_2)
    ImageView ivUn2;
    @BindView(R.id.iv_un_3)
    ImageView ivUn3;
    @BindView(R.id.tv_un_count)
    TextView tvUnCount;
    @BindView(R.id.ll_un_finish_user)
    LinearLayout llUnFinishUser;

    private BackLogCommentAdapter adapter;
    /**
     * The same list object is handed to the adapter; getCommentList only appends to it, so a full
     * reload must clear it first, as onEvent does.
     */
    private List<BackLogCommentListBean.DataBean> commentBeans = new ArrayList<>();
    /**
     * Set only by a successful initData response; onViewClicked reads it for the video URL and
     * serialises it for the user lists.
     */
    private PubTaskInfoBean.DataBean.MissionInfoBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog_info);
        // Binding must come before initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // initView runs before getCommentList so the adapter exists when the reply callback calls
        // setNewData.
        initView();
        initData();
        getCommentList();

    }


    public void initView() {
        tvTitle.setText(getString(R.string.backlog_info));
        // Registered here and unregistered in onDestroy; the subscriber is onEvent.
        EventBus.getDefault().register(this);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BackLogCommentAdapter(context, activity, R.layout.item_backlog_comment, commentBeans);
        rvComment.setAdapter(adapter);
        rvComment.setNestedScrollingEnabled(false);

    }

    public void initData() {
        // The loading indicator is passed along, and the callback receives the raw response string
        // s.
        OkHttpNewUtils.post(loading, NewConfig.GET_MISSION_DETAIL, HttpSend.getMissionDetail(pref.getUserId(), id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                // On a non-success response nothing is updated: the views keep their old contents
                // and bean keeps its previous value.
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, PubTaskInfoBean.class).getData().getMission_info();
                    tvTaskTitle.setText(bean.getTitle());
                    tvContent.setText(bean.getContent());
                    tvCreate.setText(bean.getCreate_time() + "  " + bean.getRealname() + " 创建了待办");
                    tvMembers.setText("接收人:" + bean.getReceive_user_name());

                    // The creator never sees the finish button, while the executor sees it but has
                    // it disabled once complete_status is "2"; after finishBackLog succeeds,
                    // initData runs again and reaches this disable.
                    if (type.equals(TYPE_MY_CREATE)) {
                        btnFinish.setVisibility(View.GONE);
                    } else {
                        if (bean.getComplete_status().equals("2")) {
                            //我执行的待办。  已完成则不能再次点击
                            btnFinish.setEnabled(false);
                        }
                    }


                    //完成
                    if (bean.getComplete_num().equals("0")) {
                        llFinishUser.setVisibility(View.GONE);
                    } else {
                        // complete_num is a string, shown as-is through the backlog_finish_count
                        // format and matched by text below.
                        tvCount.setText(String.format(getString(R.string.backlog_finish_count), bean.getComplete_num()));
                        llFinishUser.setVisibility(View.VISIBLE);
                        // Both extra avatars are made visible again before the branches, because
                        // an earlier call (such as the refresh after finishing) may have hidden
                        // them.
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        // "1" shows iv1 only and "2" shows iv1 and iv2; "3" and any other count
                        // show the first three complete_headimg entries, so for "5" the text shows
                        // 5 but only three avatars appear.
                        if (bean.getComplete_num().equals("1")) {
                            MyGlide.showImage(context, bean.getComplete_headimg().get(0), iv1);
                            iv2.setVisibility(View.GONE);
                            iv3.setVisibility(View.GONE);
                        } else if (bean.getComplete_num().equals("2")) {
                            MyGlide.showImage(context, bean.getComplete_headimg().get(0), iv1);
                            MyGlide.showImage(context, bean.getComplete_headimg().get(1), iv2);
                            iv3.setVisibility(View.GONE);
                        } else if (bean.getComplete_num().equals("3")) {
                            MyGlide.showImage(context, bean.getComplete_headimg().get(0), iv1);
                            MyGlide.showImage(context, bean.getComplete_headimg().get(1), iv2);
                            MyGlide.showImage(context, bean.getComplete_headimg().get(2), iv3);
                        } else {
                            MyGlide.showImage(context, bean.getComplete_headimg().get(0), iv1);
                            MyGlide.showImage(context, bean.getComplete_headimg().get(1), iv2);
                            MyGlide.showImage(context, bean.getComplete_headimg().get(2), iv3);
                        }
                    }


                    // Uncompleted users follow the same scheme: "0" hides the row, and otherwise
                    // up to three uncomplete_headimg entries are shown.
                    if (bean.getUncomplete_num().equals("0")) {
                        llUnFinishUser.setVisibility(View.GONE);
                    } else {
                        tvUnCount.setText(String.format(getString(R.string.backlog_un_finish_count), bean.getUncomplete_num()));
                        llUnFinishUser.setVisibility(View.VISIBLE);
                        // Reset for the same reason as iv2/iv3: a previous call may have hidden
                        // them.
                        ivUn2.setVisibility(View.VISIBLE);
                        ivUn3.setVisibility(View.VISIBLE);
                        if (bean.getUncomplete_num().equals("1")) {
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(0), ivUn1);
                            ivUn2.setVisibility(View.GONE);
                            ivUn3.setVisibility(View.GONE);
                        } else if (bean.getUncomplete_num().equals("2")) {
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(0), ivUn1);
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(1), ivUn2);
                            ivUn3.setVisibility(View.GONE);
                        } else if (bean.getUncomplete_num().equals("3")) {
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(0), ivUn1);
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(1), ivUn2);
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(2), ivUn3);
                        } else {
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(0), ivUn1);
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(1), ivUn2);
                            MyGlide.showImage(context, bean.getUncomplete_headimg().get(2), ivUn3);
                        }
                    }


                    //视频
                    rlVideo.setVisibility(bean.getMedia().equals("1") ? View.VISIBLE : View.GONE);
                    // The cover is loaded whether or not rlVideo is visible.
                    MyGlide.showImage(context, bean.getVideo_cover(), ivVideo);


                    //图片
                    if (bean.getImages() == null || bean.getImages().size() <= 0) {
                        // The null test comes first so size() is never called on a null list, and
                        // null and empty are handled the same way.
                        rvPic.setVisibility(View.GONE);
                    } else {
                        rvPic.setVisibility(View.VISIBLE);
                        // Non-empty images are handed to ViewUtils.showImgs2 to fill rvPic.
                        ViewUtils.showImgs2(activity, rvPic, bean.getImages());
                    }

                }
            });
        });
    }


    public void finishBackLog() {
        // On success this shows a toast and re-runs initData, which refreshes the counts, avatars
        // and button state; on failure the server's message is shown through ViewUtils.showMsg.
        OkHttpNewUtils.post(loading, NewConfig.COMPLETE_TASK, HttpSend.completeTask(pref.getUserId(), id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.showToast(context, getString(R.string.operation_successful));
                    initData();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    public void getCommentList() {

        // No paging arguments are sent; one request returns the whole reply list for id.
        OkHttpNewUtils.post(loading, NewConfig.GET_MISSION_REPLY_LIST, HttpSend.getMissionReplyList(id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    llNodata.setVisibility(View.GONE);
                    rvComment.setVisibility(View.VISIBLE);
                    BackLogCommentListBean commentListBean = gson.fromJson(object, BackLogCommentListBean.class);
                    // Appends rather than replaces, so a second call on a full list would
                    // duplicate every reply; onCreate calls it on an empty list and onEvent clears
                    // first.
                    commentBeans.addAll(commentListBean.getData());
                    adapter.setNewData(commentBeans);
                } else {
                    // A non-success response shows the no-data panel in place of the list; the
                    // list contents are left untouched.
                    llNodata.setVisibility(View.VISIBLE);
                    rvComment.setVisibility(View.GONE);
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so this activity stops receiving MyEvent posts once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only REFRESH_TASK_REPLY is handled; every other event type is ignored.
        switch (event.getType()) {
            case MyEvent.REFRESH_TASK_REPLY:
                // Clearing must come before the refetch because getCommentList appends to this
                // list.
                commentBeans.clear();
                getCommentList();
                break;
        }
    }


    @OnClick({R.id.rl_video, R.id.btn_finish, R.id.btn_top_left, R.id.btn_top_right,
            R.id.ll_un_finish_user, R.id.ll_finish_user, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                // Plays the video_url held in bean from the last successful detail load.
                PageUtils.circleVideoPlay(context, bean.getVideo_url());
                break;
            case R.id.btn_finish:
                finishBackLog();
                break;
            case R.id.btn_comment:
                PageUtils.goPage(context, "id", id, TaskReplyActivity.class);
                break;
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_un_finish_user:
                // "2" opens the uncompleted-user list and "1" the completed-user list; both pass
                // the whole bean as JSON to BackLogUserListActivity.
                PageUtils.goBackLogUserList(context, "2", gson.toJson(bean), BackLogUserListActivity.class);
                break;
            case R.id.ll_finish_user:
                PageUtils.goBackLogUserList(context, "1", gson.toJson(bean), BackLogUserListActivity.class);
                break;
            case R.id.btn_top_right:
                new XPopup.Builder(this)
                        .asCustom(new TaskPop(this, new TaskPop.PopCallBack() {
                            @Override
                            public void onSave() {//保存图片
                                // After WRITE_EXTERNAL_STORAGE is granted, llSave is drawn into a
                                // bitmap and saved; a result of 2 counts as saved and any other
                                // value shows the save-error toast.
                                RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.WRITE_EXTERNAL_STORAGE, context, () -> {
                                    Bitmap bitmap = MyUtils.loadBitmapFromView(llSave);
                                    int result = MyUtils.saveImageToGallery(BackLognfoActivity.this, bitmap);
                                    if (result == 2) {
                                        ToastUtils.showToast(BackLognfoActivity.this, getString(R.string.task_info_is_save));
                                    } else {
                                        ToastUtils.showToast(BackLognfoActivity.this, getString(R.string.task_save_error));
                                    }
                                });
                            }

                            @Override
                            public void onReply() {//留言
                                // Goes to the same reply screen as btn_comment, with the same id.
                                PageUtils.goPage(context, "id", id, TaskReplyActivity.class);
                            }
                        }))
                        .show();

                break;
        }
    }
}
