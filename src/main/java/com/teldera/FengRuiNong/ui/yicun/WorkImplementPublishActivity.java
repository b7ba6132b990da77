/*
 * Lets a user compose a work-implementation task and submit it to the server: pick a type, enter
 * title and content, choose responsible people on another screen, pick finish and reminder times,
 * and attach up to three images. onViewClicked validates the form. When images are picked,
 * uploadImage sends them first and joins the returned values into uploadImages. commit then posts
 * everything and, on success, broadcasts a refresh event and closes the screen. Chosen people
 * arrive through EventBus in onEvent and chosen images through onActivityResult, and both
 * overwrite fields that submit later reads.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ImageSelectGridAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.beans.UpLoadImageBean;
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
import com.teldera.FengRuiNong.view.popview.WorkTypeFilterPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：工作落实发布
 */
public class WorkImplementPublishActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ed_phase)
    EditText edPhase;
    @BindView(R.id.ed_tips)
    EditText edTips;
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    @BindView(R.id.tv_warn_time)
    TextView tvWarnTime;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Images picked for upload; replaced as a whole in onActivityResult and handed to the adapter
     * again there.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;
    /**
     * Starts at "1", so the phase and tips rows count as required until another type is picked.
     */
    private String type = "1";//1：重点工作，2:一般工作，3：临时工作。重点工作必须填写完成阶段和工作提示
    /**
     * Empty until the finish picker is used; submit refuses an empty value.
     */
    private String finishTime = "";//完成时间
    /**
     * Optional: sent as-is, and left empty when no reminder was picked.
     */
    private String warnTime = "";//提醒时间
    /**
     * Raw JSON from the last selection event, passed back to SelectReceiveActivity under the key
     * "data" when that screen is opened again.
     */
    private String receiveJson = "";//接收人json
    /**
     * Comma-joined values returned by the upload call, e.g. returned values a and b give "a,b";
     * cleared before each submit.
     */
    private String uploadImages = "";//上传的图片
    /**
     * Responsible people from the last selection event; submit needs at least one, and their ids
     * and names are sent as joined strings built by DataUtils.
     */
    private List<TaskRecUserBean.DataBean.UserListBean> receiveBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_implement_publish);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("发布工作落实");
        // Registered here so SELECT_RECEIVE_USER_DATA events reach onEvent; matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Four image cells per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(context, new ImageSelectGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the image picker with the current selection and a limit of 3; the picked
                // list is read back in onActivityResult.
                ViewUtils.getPicSelector(activity, selectList, 3);
            }
        });
        rvImage.setAdapter(mAdapter);
        // Same limit of 3 as the picker, so the adapter and the picker agree.
        mAdapter.setSelectMax(3);
        mAdapter.setSelectList(selectList);
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a picked image previews the whole selection, starting at that position.
                PictureSelector.create(activity).themeStyle(R.style.picture).openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Posts the form together with finishTime, warnTime, uploadImages and the current user id. On
     * a success response it shows a toast, posts REFRESH_WORK_IMPLEMENT so listening screens can
     * reload, and finishes. Any other response leaves the screen open with the form intact.
     */
    public void commit(String type, String title, String content, String receiveIds, String receiveNames, String finish_stage, String desc) {
        OkHttpNewUtils.post(loading, NewConfig.PUBLISH_WORK, HttpSend.commitWorkImplement(type, pref.getUserId(), title, content, receiveIds, receiveNames, finish_stage, desc, finishTime, uploadImages, warnTime), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            // The response callback is not assumed to run on the main thread, so toast, event and
            // finish are posted back to it.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.showToast(context, getString(R.string.publish_ok));
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK_IMPLEMENT));
                    finish();
                }
            });
        });
    }

    /**
     * Uploads the files of selectList. On success it appends each returned string plus a comma to
     * uploadImages and cuts the last comma, so ["a","b"] becomes "a,b". It then calls commit with
     * the same form values. On failure it shows an error toast and does not submit.
     */
    public void uploadImage(String type, String title, String content, String receiveIds, String receiveNames, String finish_stage, String desc) {
        OkHttpNewUtils.uploadImages(loading, DataUtils.getFiles(selectList), NewConfig.UPLOAD_IMAGES, response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    UpLoadImageBean bean = gson.fromJson(object, UpLoadImageBean.class);
                    MyLog.d(gson.toJson(bean));
                    for (String string : bean.getData()) {
                        uploadImages += string + ",";
                    }
                    uploadImages = uploadImages.substring(0, uploadImages.length() - 1);
                    commit(type, title, content, receiveIds, receiveNames, finish_stage, desc);
                } else {
                    ToastUtils.showToast(context, getString(R.string.img_upload_error));
                }
            });
        });
    }

    /**
     * One handler serves the back button, the four picker rows and submit, dispatched by view id.
     */
    @OnClick({R.id.ll_work_type, R.id.ll_charge, R.id.ll_warn_time, R.id.ll_finish_time, R.id.btn_submit, R.id.btn_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_work_type:
                new XPopup.Builder(context).asCustom(new WorkTypeFilterPop(context, new WorkTypeFilterPop.PopCallBack() {
                    @Override
                    public void submit(String type1) {
                        // Stores the picked code and shows the phase and tips block only for type
                        // "1", the only type whose submit requires them; an unlisted code changes
                        // neither label nor visibility.
                        type = type1;
                        switch (type) {
                            case "1":
                                tvWorkType.setText("重点工作");
                                llGone.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                tvWorkType.setText("一般工作");
                                llGone.setVisibility(View.GONE);
                                break;
                            case "3":
                                tvWorkType.setText("临时工作");
                                llGone.setVisibility(View.GONE);
                                break;
                        }
                    }
                })).show();
                break;
            case R.id.ll_charge:
                // Opens the person selection screen with the previous selection JSON; the choice
                // comes back as an event to onEvent, not as an activity result.
                PageUtils.goPage(context, "data", receiveJson, SelectReceiveActivity.class);
                break;
            case R.id.ll_warn_time:
                ViewUtils.showTimePickerYMDHM(context, "选择提醒时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        // The picked text is stored as-is and sent unchanged in commit.
                        warnTime = time;
                        tvWarnTime.setText(warnTime);
                    }
                });
                break;
            case R.id.ll_finish_time:
                ViewUtils.showTimePickerYMDHM(context, "选择完成时间", new ViewUtils.TimePickerCallBack1() {
                    @Override
                    public void onSelect(String time, Date date) {
                        finishTime = time;
                        tvFinishTime.setText(finishTime);
                    }
                });
                break;
            // Checks run in screen order and stop at the first missing value with one toast:
            // title, content, at least one responsible person, finish time, then phase and tips
            // for type "1" only. Reminder time and images are optional.
            case R.id.btn_submit:
                String title = edTitle.getText().toString().trim();
                String content = edContent.getText().toString().trim();
                String phase = edPhase.getText().toString().trim();
                String tips = edTips.getText().toString().trim();
                if (!MyUtils.isString(title)) {
                    ToastUtils.showToast(context, "请输入工作名称");
                    break;
                }
                if (!MyUtils.isString(content)) {
                    ToastUtils.showToast(context, "请输入工作内容");
                    break;
                }
                if (receiveBeans.size() == 0) {
                    ToastUtils.Toast(this, "请选择责任人");
                    // Leaving by return has the same effect as break here, since nothing follows
                    // the switch.
                    return;
                }
                if (finishTime.equals("")) {
                    ToastUtils.showToast(context, "请选择完成时间");
                    break;
                }
                if (type.equals("1")) {
                    if (!MyUtils.isString(phase)) {
                        ToastUtils.showToast(context, "请输入完成阶段");
                        break;
                    }
                    if (!MyUtils.isString(tips)) {
                        ToastUtils.showToast(context, "请输入工作提示");
                        break;
                    }
                }
                // Cleared so a resubmit after a failed commit does not append new upload values
                // onto old ones.
                uploadImages = "";
                // With images, the upload must finish first so its values can go into commit;
                // without images, commit runs directly with an empty image field.
                if (selectList.size() > 0) {
                    uploadImage(type, title, content, DataUtils.getReceiveIds(receiveBeans), DataUtils.getReceiveNames(receiveBeans), phase, tips);
                } else {
                    commit(type, title, content, DataUtils.getReceiveIds(receiveBeans), DataUtils.getReceiveNames(receiveBeans), phase, tips);
                }
                break;
        }
    }

    /**
     * Handles only SELECT_RECEIVE_USER_DATA. It keeps the raw JSON, parses it into
     * TaskRecUserBean, and reduces its data to member beans with DataUtils.getReceiveMembers. The
     * real names are then shown comma-joined, e.g. members A and B show "A,B", or "--" when none
     * are left.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.SELECT_RECEIVE_USER_DATA) {
            receiveJson = event.getData();
            JsonObject object = (JsonObject) parser.parse(receiveJson);
            receiveBeans = DataUtils.getReceiveMembers(gson.fromJson(object, TaskRecUserBean.class).getData());
            if (receiveBeans.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (TaskRecUserBean.DataBean.UserListBean bean : receiveBeans) {
                    builder.append(bean.getRealname()).append(",");
                }
                // Drops the trailing comma; the builder is never empty here because this branch
                // needs at least one member.
                String names = builder.toString().substring(0, builder.length() - 1);
                tvCharge.setText(names);
            } else {
                tvCharge.setText("--");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-picker result replaces the selection; a cancelled picker keeps
        // the previous images.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // The adapter is given the new list object because the picker returns a fresh list
                // rather than filling the old one.
                mAdapter.setSelectList(selectList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
