/*
 * Shows one work item's details and, depending on the viewer's role, lets them submit a summary,
 * record and up to three images, or rate the work. onCreate reads the "type", "id" and "button"
 * extras, then initView sets up the image picker grid and initData loads the item by id; on
 * success setData fills the views and uses type to choose which panels are visible. Submitting
 * runs onViewClicked, then uploadImage when images are selected, then commit, passing the joined
 * image string through the uploadImages field. Rating runs onViewClicked, then comment. Both
 * commit and comment post a refresh event and close the screen on success.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ImageSelectGridAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UpLoadImageBean;
import com.teldera.FengRuiNong.beans.WorkImplementInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.PLEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class WorkImplementInfoActivity extends BaseActivity {
    /**
     * Values of the "type" extra; setData uses them to pick the layout and onViewClicked uses them
     * to pick the rating level and weight.
     */
    public static final String TYPE_MY_PUBLISH="1";
    public static final String TYPE_MY_RECEIVE="2";
    public static final String TYPE_EVALUATION="3";
    public static final String TYPE_OTHERS="4";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_phase)
    TextView tvPhase;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.ll_importance)
    ShadowLayout llImportance;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_edit)
    ShadowLayout llEdit;
    @BindView(R.id.ed_sum)
    PLEditText edSum;
    @BindView(R.id.ed_record)
    PLEditText edRecord;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.ll_my_edit)
    ShadowLayout llMyEdit;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rv_finish_pic)
    RecyclerView rvFinishPic;
    @BindView(R.id.tv_evaluate_my)
    TextView tvEvaluateMy;
    @BindView(R.id.rating_my_quality_show)
    RatingBar ratingMyQualityShow;
    @BindView(R.id.rating_my_attitude_show)
    RatingBar ratingMyAttitudeShow;
    @BindView(R.id.rating_my_completion_show)
    RatingBar ratingMyCompletionShow;
    @BindView(R.id.tv_evaluate_another)
    TextView tvEvaluateAnother;
    @BindView(R.id.rating_another_quality_show)
    RatingBar ratingAnotherQualityShow;
    @BindView(R.id.rating_another_attitude_show)
    RatingBar ratingAnotherAttitudeShow;
    @BindView(R.id.rating_another_completion_show)
    RatingBar ratingAnotherCompletionShow;
    @BindView(R.id.tv_evaluate_mob)
    TextView tvEvaluateMob;
    @BindView(R.id.rating_mob_quality_show)
    RatingBar ratingMobQualityShow;
    @BindView(R.id.rating_mob_attitude_show)
    RatingBar ratingMobAttitudeShow;
    @BindView(R.id.rating_mob_completion_show)
    RatingBar ratingMobCompletionShow;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.ll_evaluate)
    ShadowLayout llEvaluate;
    @BindView(R.id.rating_quality)
    RatingBar ratingQuality;
    @BindView(R.id.rating_attitude)
    RatingBar ratingAttitude;
    @BindView(R.id.rating_completion)
    RatingBar ratingCompletion;
    @BindView(R.id.btn_commit_evaluate)
    FancyButton btnCommitEvaluate;
    @BindView(R.id.ll_evaluate_show)
    LinearLayout llEvaluateShow;
    @BindView(R.id.btn_total_oints)
    FancyButton btnTotalOints;
    @BindView(R.id.btn_info)
    FancyButton btnInfo;

    /**
     * Set once from the intent in onCreate and read by both type switches; neither switch is
     * reached until after that assignment.
     */
    private String type;
    /**
     * Work item id, sent with the detail, complete and comment requests.
     */
    private String id;
    private String buttonType;
    /**
     * Stays null until initData gets a successful response; setData and the btn_info handler read
     * it.
     */
    private WorkImplementInfoBean.DataBean bean;
    private ImageSelectGridAdapter mAdapter;
    /**
     * Shared by the adapter, the picker and the upload; onActivityResult replaces the whole list,
     * so the adapter is given the new reference each time.
     */
    private List<LocalMedia> selectList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_implement_info);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        buttonType=getIntent().getStringExtra("button");
        initView();
        initData();
    }

    public void initView(){
        tvTitle.setText("工作详情");
        // Four columns, so the three-image limit plus an add tile fits on one row.
        GridLayoutManager manager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        // The add tile opens the picker with the current selectList and a limit of 3. Because the
        // anonymous listener reads the field at click time, it sees the list that onActivityResult
        // last stored.
        mAdapter=new ImageSelectGridAdapter(context, new ImageSelectGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                ViewUtils.getPicSelector(activity,selectList,3);
            }
        });
        // Matches the limit of 3 passed to the picker, so the grid and the picker agree on the
        // maximum.
        mAdapter.setSelectMax(3);
        mAdapter.setSelectList(selectList);
        rvImage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews from the tapped position within the current selectList, so positions in
                // the adapter must line up with that list.
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture)
                        .openExternalPreview(position, selectList);
            }
        });
    }

    public void initData(){
        // The callback parses the reply first and does the view work inside runOnUiThread. If the
        // reply is not a success, nothing is shown and bean stays null.
        OkHttpNewUtils.post(loading, NewConfig.DETAIL_WORK, HttpSend.getWorkImplementInfo(pref.getUserId(), id), response -> {
            JsonObject object= (JsonObject) JsonParser.parseString(response);
            runOnUiThread(()->{
                if (MyUtils.isSuccess(object)){
                    // The raw response string is parsed a second time, into the typed bean that
                    // setData reads.
                    WorkImplementInfoBean baseBean=gson.fromJson(response,WorkImplementInfoBean.class);
                    bean=baseBean.getData();
                    setData();
                }
            });
        });
    }

    /**
     * Sends uploadImages as it is at call time. That is the empty string when no images were
     * picked, or the joined list that uploadImage just built.
     */
    public void commit(String sum,String record){
        OkHttpNewUtils.post(loading, NewConfig.COMPLETE_WORK, HttpSend.commitWorkImplemet(pref.getUserId(), id, sum,record,uploadImages), response -> {
            JsonObject object= (JsonObject) JsonParser.parseString(response);
            runOnUiThread(()->{
                if (MyUtils.isSuccess(object)){
                    // Other screens listening for REFRESH_WORK_IMPLEMENT reload before this one
                    // closes. On a failed reply there is no message and the screen stays open.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK_IMPLEMENT));
                    finish();
                }
            });
        });
    }

    /**
     * Comma-joined values returned by the image upload. uploadImage writes it and commit reads it.
     */
    private String uploadImages="";
    public void uploadImage(String sum, String record){
        // DataUtils.getFiles turns the selected media into the files that go into the multipart
        // upload.
        OkHttpNewUtils.uploadImages(loading, DataUtils.getFiles(selectList), NewConfig.UPLOAD_IMAGES, response -> {
            JsonObject object= (JsonObject) JsonParser.parseString(response);
            runOnUiThread(()->{
                if (MyUtils.isSuccess(object)){
                    UpLoadImageBean bean=gson.fromJson(object,UpLoadImageBean.class);
                    MyLog.d(gson.toJson(bean));
                    // Reset before joining so that a repeated upload does not append to a previous
                    // result.
                    uploadImages="";
                    for (String s:bean.getData()){
                        uploadImages=uploadImages+s+",";
                    }
                    // Drops the trailing comma left by the loop. For example, data ["a","b"]
                    // builds "a,b," and this cuts it to "a,b".
                    uploadImages=uploadImages.substring(0,uploadImages.length()-1);
                    // commit runs only after a successful upload, so the joined string is ready. A
                    // failed upload shows a toast and submits nothing.
                    commit(sum,record);
                }else {
                    ToastUtils.showToast(context,getString(R.string.img_upload_error));
                }
            });
        });
    }

    /**
     * level identifies the rater's role ("1", "2" or "3"), and the three scores arrive already
     * multiplied by that role's weight.
     */
    public void comment(String level,String quality,String attitude,String completion){
        OkHttpNewUtils.post(loading, NewConfig.COMMENT_WORK, HttpSend.commentWorkImplemet(pref.getUserId(), id, level,quality,attitude,completion), response -> {
            JsonObject object= (JsonObject) JsonParser.parseString(response);
            runOnUiThread(()->{
                if (MyUtils.isSuccess(object)){
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK_IMPLEMENT));
                    finish();
                }
            });
        });
    }

    public void setData(){
        // When the image list is null or empty, the grid is hidden instead of showing an empty
        // area.
        if (bean.getImages()!=null&&bean.getImages().size()>0){
            ViewUtils.showImg4(activity,rvPic,bean.getImages());
        }else {
            rvPic.setVisibility(View.GONE);
        }

        if (bean.getFinish_images()!=null&&bean.getFinish_images().size()>0){
            ViewUtils.showImg4(activity,rvFinishPic,bean.getFinish_images());
        }else {
            rvFinishPic.setVisibility(View.GONE);
        }
        tvName.setText(bean.getName());
        tvContent.setText(bean.getContent());
        tvMembers.setText("责任人:"+bean.getHead_user_name());
        tvPublishName.setText("发布人:"+bean.getUser_name());
        tvEndTime.setText("结束时间:"+bean.getFinish_time());
        // The importance panel is shown only when cat_id is "1".
        llImportance.setVisibility(bean.getCat_id().equals("1")?View.VISIBLE:View.GONE);
        tvPhase.setText(bean.getStage());
        tvTips.setText(bean.getPrompt());
        // Maps status codes "0" to "3" to an icon and a label. Any other value leaves the layout's
        // defaults.
        switch (bean.getStatus()){
            case "0":
                ivStatus.setBackgroundResource(R.mipmap.icon_underway);
                tvStatus.setText("进行中");
                break;
            case "1":
                ivStatus.setBackgroundResource(R.mipmap.icon_finish);
                tvStatus.setText("已完成");
                break;
            case "2":
                ivStatus.setBackgroundResource(R.mipmap.icon_solid);
                tvStatus.setText("已超时");
                break;
            case "3":
                ivStatus.setBackgroundResource(R.mipmap.icon_solid_finish);
                tvStatus.setText("超时完成");
                break;
        }
        // The panels in play are llEdit (entry form), llMyEdit (submitted summary), llEvaluate
        // (rating form) and llEvaluateShow (received ratings). Each branch sets only some of them
        // and leaves the rest at their layout defaults.
        switch (type){
            case TYPE_MY_RECEIVE:
                llEvaluateShow.setVisibility(View.GONE);
                // own_status "1" means this user's part is finished, so the read-only summary
                // replaces the entry form.
                if (bean.getOwn_status().equals("1")){
                    //已完成
                    llEdit.setVisibility(View.GONE);
                    llMyEdit.setVisibility(View.VISIBLE);
                    tvSum.setText(bean.getSummarize());
                    tvRecord.setText(bean.getRecord());//已完成则显示查看评论按钮
                    // The rating form appears only when the server sets comment_btn to "1".
                    if (bean.getComment_btn().equals("1")){
                        llEvaluate.setVisibility(View.VISIBLE);
                        btnCommitEvaluate.setVisibility(View.VISIBLE);
                    }
                }else {
                    //进行中
                    llEdit.setVisibility(View.VISIBLE);
                    llMyEdit.setVisibility(View.GONE);//进行中则不显示查看评论按钮
                    btnCommitEvaluate.setVisibility(View.GONE);
                    // While the work is in progress, the submit button and image grid are shown so
                    // the receiver can fill in the form.
                    btnCommit.setVisibility(View.VISIBLE);
                    rvImage.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_MY_PUBLISH:
                //我发布的 不能发布总结记录和图片，只能查看评论
                llEdit.setVisibility(View.GONE);
                llEvaluate.setVisibility(View.GONE);
                btnCommitEvaluate.setVisibility(View.GONE);
                // Status "1" (finished) or "3" (finished late) shows both the received ratings and
                // the submitted summary.
                if (bean.getStatus().equals("1")||bean.getStatus().equals("3")){//已完成 显示评论
                    llEvaluateShow.setVisibility(View.VISIBLE);
                    // Passes the total-points button, three labels and nine display rating bars,
                    // together with bean, to ViewUtils.setWorkRating to fill in.
                    ViewUtils.setWorkRating(btnTotalOints,tvEvaluateMy,tvEvaluateAnother,tvEvaluateMob,
                            ratingMyQualityShow,ratingMyAttitudeShow,ratingMyCompletionShow,
                            ratingAnotherQualityShow,ratingAnotherAttitudeShow,ratingAnotherCompletionShow,
                            ratingMobQualityShow,ratingMobAttitudeShow,ratingMobCompletionShow,bean);
                    llMyEdit.setVisibility(View.VISIBLE);
                    tvSum.setText(bean.getSummarize());
                    tvRecord.setText(bean.getRecord());
                }else {
                    llEvaluateShow.setVisibility(View.GONE);
                    llMyEdit.setVisibility(View.GONE);//未完成无评论
                }
                break;
            // No break here, so TYPE_OTHERS falls through and gets the same layout as
            // TYPE_EVALUATION.
            case TYPE_OTHERS:
                //不可编辑 只能查看已发布的
            case TYPE_EVALUATION:
                //需要我评价
                llEvaluateShow.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
                // As with the publisher, a summary exists only for status "1" or "3". The rating
                // form is further gated on comment_btn.
                if (bean.getStatus().equals("1")||bean.getStatus().equals("3")){//已完成或超时完成 显示评论按钮
                    llMyEdit.setVisibility(View.VISIBLE);
                    tvSum.setText(bean.getSummarize());
                    tvRecord.setText(bean.getRecord());
                    if (bean.getComment_btn().equals("1")){
                        llEvaluate.setVisibility(View.VISIBLE);
                        btnCommitEvaluate.setVisibility(View.VISIBLE);
                    }
                }else {
                    //未完成
                    llMyEdit.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case PictureConfig.CHOOSE_REQUEST:
                    // The returned list replaces the field, so the adapter must be handed the new
                    // list and redrawn.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setSelectList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.btn_commit, R.id.btn_commit_evaluate,R.id.btn_top_left,R.id.btn_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // The summary is checked before the record, and the first empty one shows its
                // toast and stops the submit.
                String sum=edSum.getText().toString();
                String record=edRecord.getText().toString();
                if (!MyUtils.isString(sum)){
                    ToastUtils.showToast(context,"请输入工作总结");
                }else if (!MyUtils.isString(record)){
                    ToastUtils.showToast(context,"请输入工作记录");
                }else {
                    // With images selected, the request goes upload then commit. Without them,
                    // commit is sent directly.
                    if (selectList.size()>0){
                        uploadImage(sum,record);
                    }else {
                        commit(sum,record);
                    }
                }
                break;
            case R.id.btn_commit_evaluate:
                //评论 根据不同的type选择权值
                int quality=(int)ratingQuality.getRating();//工作质量
                int attitude=(int)ratingAttitude.getRating();//工作态度
                int completion=(int)ratingCompletion.getRating();//工作完成度
                // TYPE_MY_PUBLISH has no case, so nothing is sent for it; setData also hides the
                // rating button for that type.
                switch (type){
                    case TYPE_MY_RECEIVE:
                        // Receiver rating, level "1", weight 2: 3 stars sends "6".
                        comment("1",String.valueOf(quality*2),String.valueOf(attitude*2),String.valueOf(completion*2));
                        break;
                    case TYPE_EVALUATION:
                        // TYPE_EVALUATION weights all three by 3, where the other types use 2. With
                        // 4 stars on each bar this sends 12, 12, 12 instead of 8, 8, 8.
                        comment("2",String.valueOf(quality*3),String.valueOf(attitude*3),String.valueOf(completion*3));
                        break;
                    case TYPE_OTHERS:
                        // Level "3" uses the same weight of 2 as level "1".
                        comment("3",String.valueOf(quality*2),String.valueOf(attitude*2),String.valueOf(completion*2));
                        break;
                }
                break;
            case R.id.btn_info:
                // Passes the whole bean, serialized to JSON under the "data" key, to
                // WorkImplementUserCommitActivity.
                PageUtils.goPage(context,"data",gson.toJson(bean),WorkImplementUserCommitActivity.class);
        }
    }
}
