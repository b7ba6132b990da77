/*
 * Lists the user's work modules in groups, opens a module's page when its row is tapped, and lets
 * the user choose which modules are marked as often used. initData fetches the groups into beans,
 * which the adapter shares; adapter callbacks pass a group index and an item index into beans and
 * its nested list. The top-right button toggles edit mode, in which onCheck flips an item's
 * often_status. Leaving edit mode gathers every item marked "1", and commit sends their ids, posts
 * a REFRESH_ME event and closes the screen.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MyWorkItemAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.MyWorkMoreBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.yicun.BackLogActivity;
import com.teldera.FengRuiNong.ui.yicun.DiaryListActivity;
import com.teldera.FengRuiNong.ui.yicun.EmailsActivity;
import com.teldera.FengRuiNong.ui.yicun.EpidemicReportingActivity;
import com.teldera.FengRuiNong.ui.yicun.GridStatisticalActivity;
import com.teldera.FengRuiNong.ui.yicun.GridWorkActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpListActivity;
import com.teldera.FengRuiNong.ui.yicun.IntegralEvaluationActivity;
import com.teldera.FengRuiNong.ui.yicun.RegulatoryContactListActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageFormActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageListActivity;
import com.teldera.FengRuiNong.ui.yicun.VisitListActivity;
import com.teldera.FengRuiNong.ui.yicun.WorkDocumentaryActivity;
import com.teldera.FengRuiNong.ui.yicun.WorkImplementActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class MyWorkMoreActivity extends BaseActivity {
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Each group holds a list of items; onCheck changes those items in place, and onViewClicked
     * reads the same objects when edit mode ends, so the flags last until submission.
     */
    private List<MyWorkMoreBean.DataBean> beans = new ArrayList<>();
    private MyWorkItemAdapter adapter;
    /**
     * Starts false; that value goes to the adapter at construction, and later changes reach it
     * through setEdit.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_more);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("更多事务");
        btnTopRight.setText("编辑常用");
        rvWork.setLayoutManager(new LinearLayoutManager(context));
        // Both callbacks index into beans with the group and item positions the adapter passes, so
        // those must fit the current contents of beans.
        adapter = new MyWorkItemAdapter(context, isEdit, R.layout.item_my_work_more, beans, new MyWorkItemAdapter.CallBack() {
            @Override
            public void onCheck(int groupPosition, int position) {
                // Flips the flag: "1" becomes "0" and any other value becomes "1", so a "0" row
                // reads "1" after one tap and "0" after a second; setNewData then redraws from the
                // same list.
                String status = beans.get(groupPosition).getList().get(position).getOften_status();
                beans.get(groupPosition).getList().get(position).setOften_status(status.equals("1") ? "0" : "1");
                adapter.setNewData(beans);
            }

            @Override
            public void onItemClick(int groupPosition, int position) {
                // The status is read from pref on every tap; only "2" lets the tap open a page,
                // "1" and "3" each get their own toast, and any other value gets the not-certified
                // toast.
                String renzhengStatus = pref.getRenzhengStatus();
                if (renzhengStatus.equals("1")) {
                    ToastUtils.showToast(context, getString(R.string.you_submitted_reviewed_please_wait));
                } else if (renzhengStatus.equals("3")) {
                    ToastUtils.showToast(context, getString(R.string.you_submitted_rejected_Please_resubmit));
                } else if (renzhengStatus.equals("2")) {
                    // job_type "2": the target page is chosen by the module name
                    if (beans.get(groupPosition).getList().get(position).getJob_type().equals("2")) {
                        // Each known module name maps to a number that the nested checks below
                        // turn into a page; a name outside the list maps to -1 and opens no page.
                        int type = 0;
                        String jobModuleName = beans.get(groupPosition).getList().get(position).getJob_module_name();
                        switch (jobModuleName) {
                            case "工作记录":
                                type = 4;
                                break;
                            case "访问记录":
                                type = 3;
                                break;
                            case "党员日记":
                                type = 1;
                                break;
                            case "书记信箱":
                                type = 2;
                                break;
                            case "帮扶记录":
                                type = 0;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        // Checked in order: 0 opens HelpListActivity, 1 DiaryListActivity, 2
                        // EmailsActivity and 3 VisitListActivity.
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type == 3) {
                                        PageUtils.goPage(context, VisitListActivity.class);
                                    }
                                } else {
                                    PageUtils.goPage(context, EmailsActivity.class);
                                }
                            } else {
                                PageUtils.goPage(context, DiaryListActivity.class);
                            }
                        } else {
                            PageUtils.goPage(context, HelpListActivity.class);
                        }
                    // job_type "1": the target page is chosen by the module id
                    } else if (beans.get(groupPosition).getList().get(position).getJob_type().equals("1")) {
                        // Ids "7" through "16" map to types 0 through 9, so type is the id minus
                        // 7; for example id "12" gives 5, which opens
                        // RegulatoryContactListActivity, while any other id gives -1, which no
                        // case below matches.
                        int type = 0;
                        String id = beans.get(groupPosition).getList().get(position).getId();
                        switch (id) {
                            case "7":
                                type = 0;
                                break;
                            case "8":
                                type = 1;
                                break;
                            case "9":
                                type = 2;
                                break;
                            case "10":
                                type = 3;
                                break;
                            case "11":
                                type = 4;
                                break;
                            case "12":
                                type = 5;
                                break;
                            case "13":
                                type = 6;
                                break;
                            case "14":
                                type = 7;
                                break;
                            case "15":
                                type = 8;
                                break;
                            case "16":
                                type = 9;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
                            case 0:
                                PageUtils.goPage(context, VillageListActivity.class);
                                break;
                            case 1:
                                PageUtils.goPage(context, VillageFormActivity.class);
                                break;
                            case 2:
                                PageUtils.goPage(context, BackLogActivity.class);
                                break;
                            case 3:
                                PageUtils.goPage(context, EpidemicReportingActivity.class);
                                break;
                            case 4:
                                PageUtils.goPage(context, GridWorkActivity.class);
                                break;
                            case 5:
                                PageUtils.goPage(context, RegulatoryContactListActivity.class);
                                break;
                            case 6:
                                PageUtils.goPage(context, GridStatisticalActivity.class);
                                break;
                            case 7:
                                PageUtils.goPage(context, IntegralEvaluationActivity.class);
                                break;
                            case 8:
                                PageUtils.goPage(context, WorkDocumentaryActivity.class);
                                break;
                            case 9:
                                PageUtils.goPage(context, WorkImplementActivity.class);
                                break;
                        }
                    }
                } else {
                    ToastUtils.showToast(context, getString(R.string.you_not_certified_please_do_first));
                }
            }
        });
        rvWork.setAdapter(adapter);
    }

    public void initData() {
        // Groups from the answer are appended to beans rather than swapped in; only onCreate calls
        // this, so the list starts empty.
        OkHttpNewUtils.post(loading, NewConfig.GET_JOB_MODULE, HttpSend.getJobModule(pref.getUserId()), result -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                // runOnUiThread keeps the list change and the adapter refresh on the main thread.
                MyWorkMoreBean moduleBean = gson.fromJson(jsonObject, MyWorkMoreBean.class);
                beans.addAll(moduleBean.getData());
                adapter.setNewData(beans);
            });
        });
    }

    public void commit(String oftenIds) {
        // Sends the user id with the comma-joined ids; once the answer arrives it is passed to
        // MyUtils.showMsg, REFRESH_ME is posted on the default EventBus for any subscriber, and
        // the screen closes, the same steps for every answer.
        OkHttpNewUtils.post(loading, NewConfig.SET_OFTEN_MODULE, HttpSend.setOftenModule(pref.getUserId(), oftenIds), result -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                MyUtils.showMsg(context, jsonObject);
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_ME));
                finish();
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Top-left closes the screen; top-right toggles edit mode and, when that turns it off,
        // submits the choices.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The flag is flipped and handed to the adapter first, so the rows switch mode
                // before any submission starts.
                isEdit = !isEdit;
                adapter.setEdit(isEdit);
                btnTopRight.setText(isEdit ? "完成" : "编辑");
                StringBuilder sb = new StringBuilder();
                // leaving edit mode: submit the ids marked as often used
                if (!isEdit) {
                    // Walks every group and item in display order and appends each id whose
                    // often_status is "1", followed by a comma.
                    for (MyWorkMoreBean.DataBean bean : beans) {
                        for (MyWorkMoreBean.DataBean.ListBean bean1 : bean.getList()) {
                            if (bean1.getOften_status().equals("1")) {
                                sb.append(bean1.getId()).append(",");
                            }
                        }
                    }
                    // Drops the trailing comma: items 3 and 8 marked give "3,8," and send "3,8";
                    // with nothing marked an empty string is still sent, so commit runs and the
                    // screen closes either way.
                    if (sb.length() > 0) {
                        commit(sb.substring(0, sb.length() - 1));
                    } else {
                        commit("");
                    }
                }
                break;
        }
    }
}
