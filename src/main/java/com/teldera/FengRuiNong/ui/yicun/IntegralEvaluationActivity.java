/*
 * Builds a points scoring form from a flat list of items fetched from the server, grouping them
 * into one IntegralEvaluationBean per distinct cate_id and showing the groups through
 * IntegralEvaluationAdapter. Adapter callbacks write each item's chosen score, option index and
 * picked images back into beans, and mathIntegral re-sums the total after every score. The member
 * arrives as an INTEGRAL_USER event on EventBus, and the date comes from a picker; submission
 * stops until both are set. On submit, items with a picked image are uploaded one at a time, each
 * returned server path is stored on its item, and commit sends the whole form only after the last
 * upload.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralEvaluationAdapter;
import com.teldera.FengRuiNong.beans.AppraisalBean;
import com.teldera.FengRuiNong.beans.AppraisalCommitBean;
import com.teldera.FengRuiNong.beans.IntegralEvaluationBean;
import com.teldera.FengRuiNong.beans.IntegralUploadImageBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UpLoadImageBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 积分评价界面
 */
public class IntegralEvaluationActivity extends BaseActivity {
    /**
     * Groups built by getCategoryList. The adapter, the upload chain and commit all address items
     * by (group, item) index pairs into this list, so its order must not change once it is loaded.
     */
    private List<IntegralEvaluationBean> beans = new ArrayList<>();
    private IntegralEvaluationAdapter adapter;
    /**
     * Sum of value over the items flagged as appraised. mathIntegral recomputes it from zero, and
     * commit sends it as the total.
     */
    private int allValue = 0;
    /**
     * Empty until an INTEGRAL_USER event arrives. Submit stops with a toast while MyUtils.isString
     * rejects it.
     */
    private String userId = "";
    private String userName = "";
    /**
     * Chosen date as Unix seconds in string form, e.g. a Date of 1700000000123 ms becomes
     * "1700000000" by integer division. It is empty until the picker is used.
     */
    private String dateTemp = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.tv_member)
    TextView tvMember;//成员
    @BindView(R.id.tv_date)
    TextView tvDate;//日期
    @BindView(R.id.tv_value)
    TextView tvValue;//总分
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;//列表
    private final static String TYPE_ADD = "1";//增加积分分类ID
    private final static String TYPE_LESS = "2";//扣减积分分类ID
    private final static String TYPE_OTHER = "3";//其他类型ID
    /**
     * Group and item index of the row whose image picker was opened last. onActivityResult uses
     * them to decide where the result belongs, so each new pick overwrites the previous target.
     */
    private int editPosition;
    private int editItemPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getCategoryList, because the network callback calls
        // adapter.setNewData and the adapter is created in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_evaluation);
        ButterKnife.bind(this);
        initView();
        getCategoryList();
    }


    /**
     * 初始化控件
     */
    public void initView() {
        btnTopRight.setText(getString(R.string.history));
        tvTitle.setText(getString(R.string.Integral_evaluation));
        // Pairs with unregister in onDestroy. Without this registration, onEvent never receives
        // the chosen member.
        EventBus.getDefault().register(this);
        tvUser.setText(pref.getUserName());
        rvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and this activity share the same beans list. Each callback changes an item
        // in place and then calls setNewData(beans) to redraw.
        adapter = new IntegralEvaluationAdapter(context, R.layout.item_integral_evaluation, beans, new IntegralEvaluationAdapter.IntegralEvaluationCallBack() {
            @Override
            public void onAppraisal(int selectIndex, int groupPosition, int itemPosition, int value) {
                // Marks the item as scored so that mathIntegral counts its value. commit later
                // turns selectIndex into the per-option flags.
                beans.get(groupPosition).getAppraisalBeans().get(itemPosition).setAppraisal(true);
                beans.get(groupPosition).getAppraisalBeans().get(itemPosition).setValue(value);
                beans.get(groupPosition).getAppraisalBeans().get(itemPosition).setSelectIndex(selectIndex);
                adapter.setNewData(beans);
                mathIntegral();
            }

            @Override
            public void onSelectImage(int groupPosition, int itemPosition) {
                editPosition = groupPosition;
                editItemPosition = itemPosition;
                // Attaches an empty list first, so ViewUtils.getPicSelectorSingle receives a list
                // for this item rather than null.
                if (beans.get(groupPosition).getAppraisalBeans().get(itemPosition).getSelectList() == null) {
                    List<LocalMedia> list = new ArrayList<>();
                    beans.get(groupPosition).getAppraisalBeans().get(itemPosition).setSelectList(list);
                }
                // The picker opens from the callback handed to
                // RequestPermissionUtlis.requestPicture. Its result arrives in onActivityResult,
                // routed by editPosition and editItemPosition.
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelectorSingle(activity, beans.get(groupPosition).
                        getAppraisalBeans().get(itemPosition).getSelectList()));
            }

            @Override
            public void onShowImage(int groupPosition, int itemPosition) {
                // Nothing happens when the item has no picked images; otherwise the preview starts
                // at the first image.
                if (beans.get(groupPosition).getAppraisalBeans().get(itemPosition).getSelectList() != null) {
                    List<LocalMedia> selectList = beans.get(groupPosition).getAppraisalBeans().get(itemPosition).getSelectList();
                    PictureSelector.create(activity).themeStyle(R.style.picture).openExternalPreview(0, selectList);
                }
            }

            @Override
            public void onDeleteImage(int groupPosition, int itemPosition) {
                // Setting the list to null, rather than to an empty list, also removes the item
                // from the upload list built on submit, which skips null or empty lists.
                beans.get(groupPosition).getAppraisalBeans().get(itemPosition).setSelectList(null);
                adapter.setNewData(beans);
            }
        });
        rvEvaluation.setAdapter(adapter);
        rvEvaluation.setNestedScrollingEnabled(false);
    }


    /**
     * Fetches the flat item list for the current user and regroups it by cate_id, keeping groups
     * in order of first appearance. Example: items with cate_ids A, B, A give two groups, A
     * holding items 1 and 3 and B holding item 2; each group takes its name from the first item
     * with that id.
     */
    public void getCategoryList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_CATEGORY_LIST_INTEGRAL, HttpSend.getCategoryList(pref.getUserId()), json -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
            // Both the list and the adapter are changed inside runOnUiThread, so the redraw
            // happens on the main thread whichever thread delivers the HTTP callback.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    AppraisalBean appraisalBean = gson.fromJson(jsonObject, AppraisalBean.class);
                    List<AppraisalBean.DataBean> lists = appraisalBean.getData();
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    //保存大类ID
                    for (int i = 0; i < lists.size(); i++) {
                        // ids and names are always appended together, so index i in both lists
                        // refers to the same category.
                        if (ids.size() >= 1) {
                            //检查是否重复存入
                            boolean sameType = false;
                            for (int j = 0; j < ids.size(); j++) {
                                if (lists.get(i).getCate_id().equals(ids.get(j))) {
                                    sameType = true;
                                }
                            }
                            if (!sameType) {
                                names.add(lists.get(i).getCate_name());
                                ids.add(lists.get(i).getCate_id());
                            }
                        } else {
                            ids.add(lists.get(i).getCate_id());
                            names.add(lists.get(i).getCate_name());
                        }
                    }
                    //构造数据
                    for (int i = 0; i < ids.size(); i++) {
                        IntegralEvaluationBean integralEvaluationBean = new IntegralEvaluationBean();
                        integralEvaluationBean.setName(names.get(i));
                        integralEvaluationBean.setId(ids.get(i));
                        List<AppraisalBean.DataBean> itemBeans = new ArrayList<>();
                        for (int j = 0; j < lists.size(); j++) {
                            if (ids.get(i).equals(lists.get(j).getCate_id())) {
                                itemBeans.add(lists.get(j));
                            }
                        }
                        integralEvaluationBean.setAppraisalBeans(itemBeans);
                        beans.add(integralEvaluationBean);
                    }
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(jsonObject, context);
                }
            });
        });

    }

    /**
     * Serialises every item of every group, scored or not, into AppraisalCommitBean entries and
     * posts them with the scorer, the member, the date and the total. An option is flagged "0"
     * when its index equals the item's selectIndex and "1" otherwise; e.g. three options with
     * selectIndex 1 give flags 1, 0, 1.
     */
    public void commit() {
        //构造提交数据
        List<AppraisalCommitBean> steps = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            for (int j = 0; j < beans.get(i).getAppraisalBeans().size(); j++) {
                String categoryName = beans.get(i).getAppraisalBeans().get(j).getCate_name();
                String categoryId = beans.get(i).getAppraisalBeans().get(j).getCate_id();
                String title = beans.get(i).getAppraisalBeans().get(j).getTitle();
                // Holds the server path set by uploadImage, so commit must run after the upload
                // chain for picked images to be included.
                String image = beans.get(i).getAppraisalBeans().get(j).getImage();
                List<AppraisalCommitBean.OptionsBean> optionsBeans = new ArrayList<>();
                for (int k = 0; k < beans.get(i).getAppraisalBeans().get(j).getOptions().size(); k++) {
                    optionsBeans.add(new AppraisalCommitBean.OptionsBean(beans.get(i).getAppraisalBeans().get(j).getOptions().get(k),
                            beans.get(i).getAppraisalBeans().get(j).getSelectIndex() == k ? "0" : "1"));

                }
                steps.add(new AppraisalCommitBean(categoryName, categoryId, title, image, optionsBeans));
            }
        }
        MyLog.d(gson.toJson(steps));

        OkHttpNewUtils.post(loading, NewConfig.DO_INTEGRAL_RECORD, HttpSend.doIntegralRecord(pref.getUserId(), pref.getUserName(),
                userId, userName, dateTemp, String.valueOf(allValue), gson.toJson(steps)), json -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                // On success the activity closes. On failure it stays open with the form still
                // filled.
                if (MyUtils.isSuccess(jsonObject)) {
                    ToastUtils.showToast(context, getString(R.string.submit_ok));
                    finish();
                } else {
                    ViewUtils.showMsg(jsonObject, context);
                }
            });
        });
    }

    //上传图片
    public void uploadImage(List<IntegralUploadImageBean> maps, int position) {
        loading.show();
        OkHttpNewUtils.uploadImages(DataUtils.getFiles(maps.get(position).getPath()), NewConfig.UPLOAD_IMAGES, json -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    UpLoadImageBean upLoadImageBean = gson.fromJson(jsonObject, UpLoadImageBean.class);
                    MyLog.d(gson.toJson(upLoadImageBean));
                    int i = maps.get(position).getPosition();
                    int j = maps.get(position).getItemPosition();
                    // Keeps only the first returned path, matching the single image per item
                    // collected on submit.
                    beans.get(i).getAppraisalBeans().get(j).setImage(upLoadImageBean.getData().get(0));
                    if (position + 1 < maps.size()) {
                        uploadImage(maps, position + 1);
                    } else {
                        loading.dismiss();
                        commit();
                    }
                } else {
                    loading.dismiss();
                    ToastUtils.showToast(context, getString(R.string.img_upload_error));
                }
            });
        });
    }


    //计算总积分
    public void mathIntegral() {
        allValue = 0;
        for (int i = 0; i < beans.size(); i++) {
            for (int j = 0; j < beans.get(i).getAppraisalBeans().size(); j++) {
                if (beans.get(i).getAppraisalBeans().get(j).isAppraisal()) {
                    allValue += beans.get(i).getAppraisalBeans().get(j).getValue();
                }
            }
        }
        tvValue.setText(String.format(getString(R.string.all_integral), allValue));
    }


    @OnClick({R.id.btn_top_right, R.id.ll_date, R.id.ll_member, R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择日期
            case R.id.ll_date:
                // The picker returns display text and a Date. The text is shown, and the Date is
                // kept in seconds for the request.
                ViewUtils.showTimePicker(context, getString(R.string.select_date), (text, date) -> {
                    tvDate.setText(text);
                    dateTemp = String.valueOf(date.getTime() / 1000);
                });
                break;
            //选择主体
            case R.id.ll_member:
                // The chosen member comes back through onEvent, not through an activity result.
                PageUtils.goPage(context, IntegralUserActivity.class);
                break;
            //返回
            case R.id.btn_top_left:
                finish();
                break;
            //提交
            case R.id.btn_commit:
                // Member and date are checked before any upload starts, so a missing field never
                // begins the upload chain.
                if (!MyUtils.isString(userId)) {
                    ToastUtils.showToast(context, "请选择记录对象");
                    return;
                }
                if (!MyUtils.isString(dateTemp)) {
                    ToastUtils.showToast(context, "请选择记录日期");
                    return;
                }
                //查找有图片数据
                List<IntegralUploadImageBean> maps = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    for (int j = 0; j < beans.get(i).getAppraisalBeans().size(); j++) {
                        if (beans.get(i).getAppraisalBeans().get(j).getSelectList() != null &&
                                beans.get(i).getAppraisalBeans().get(j).getSelectList().size() > 0) {
                            MyLog.d(beans.get(i).getAppraisalBeans().get(j).getSelectList().get(0).getCompressPath());
                            maps.add(new IntegralUploadImageBean(beans.get(i).getAppraisalBeans().get(j).getSelectList().get(0).getCompressPath(), i, j));
                        }
                    }
                }
                // commit runs here only when no item has an image; otherwise it is called at the
                // end of the upload chain.
                if (maps.size() > 0) {
                    uploadImage(maps, 0);
                } else {
                    commit();
                }
                break;
            //查看历史
            case R.id.btn_top_right:
                PageUtils.goPage(context, AppraisalHistoryActivity.class);
                break;
        }
    }


    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case MyEvent.INTEGRAL_USER://选择用户
                Map<String, Object> user = event.getDatas();
                userName = (String) user.get("name");
                tvMember.setText(userName);
                userId = (String) user.get("id");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-selector result is applied, to the row recorded by
        // onSelectImage. A cancelled pick leaves the item's list unchanged, which may be the empty
        // list attached before opening.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                beans.get(editPosition).getAppraisalBeans().get(editItemPosition).setSelectList(list);
                adapter.setNewData(beans);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further events to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
