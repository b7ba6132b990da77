/*
 * Shows one integral appraisal record. onCreate reads the "id" extra, initView sets up a grouped
 * evaluation list, and initData posts that id to the details endpoint. On a successful reply the
 * date and score go into the header. The record's integral_json string, a JSON array of items, is
 * split into groups keyed by cate_id, and each group becomes one IntegralInfoEvaluationBean
 * holding its items. The beans list is shared by the adapter, its image-tap callback and the
 * loader, so groups must be appended to that same list. A rejected reply shows the server message
 * instead.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralInfoEvaluationAdapter;
import com.teldera.FengRuiNong.beans.IntegralAppraisalInfoBean;
import com.teldera.FengRuiNong.beans.IntegralAppraisalInfoJsonBean;
import com.teldera.FengRuiNong.beans.IntegralInfoEvaluationBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralInfoActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    /**
     * Record id from the launching Intent's "id" extra. It is null if the extra is absent, and it
     * is passed unchanged to HttpSend.getIntegralDetails.
     */
    private String id;

    /**
     * Holds one entry per category. The adapter and the image callback both use this same
     * instance, so the callback's groupPosition indexes straight into it.
     */
    private List<IntegralInfoEvaluationBean> beans = new ArrayList<>();
    private IntegralInfoEvaluationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral_look);
        ButterKnife.bind(this);
        // Read before initData runs, because initData sends this id in the request.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.integral_info));
        rvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // groupPosition picks the category in beans and childPosition picks the item inside that
        // category's appraisalBeans. The tapped item's image value is then passed to
        // ViewUtils.showImg together with the clicked view.
        adapter = new IntegralInfoEvaluationAdapter(context, R.layout.item_integral_evaluation, beans, (groupPosition, childPosition, view) -> {
            ViewUtils.showImg(activity, beans.get(groupPosition).getAppraisalBeans().get(childPosition).getImage(), view);
        });
        rvEvaluation.setAdapter(adapter);
        rvEvaluation.setNestedScrollingEnabled(false);
    }

    public void initData() {
        // The reply is parsed inside the callback. Every view and list change is wrapped in
        // runOnUiThread, so it runs on the main thread whichever thread delivers the reply.
        OkHttpNewUtils.post(loading, NewConfig.GET_INTEGRAL_DETAILS, HttpSend.getIntegralDetails(id), it -> {
            JsonObject object = (JsonObject) JsonParser.parseString(it);

            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    IntegralAppraisalInfoBean infoBean = gson.fromJson(object, IntegralAppraisalInfoBean.class);
                    IntegralAppraisalInfoBean.DataBean data = infoBean.getData();
                    tvDate.setText(MyUtils.getDateFormateYMDAdd(data.getCreate_time()));
                    tvScore.setText(data.getScore());
                    String json = data.getIntegral_json();
                    MyLog.d(json);
                    // 使用 JsonParser 解析 json
                    JsonArray jsonArrays = (JsonArray) JsonParser.parseString(json);
                    List<IntegralAppraisalInfoJsonBean> jsonBeans = new ArrayList<>();
                    // 遍历 JsonArray，转换为列表
                    for (int i = 0; i < jsonArrays.size(); i++) {
                        JsonObject jsonObject = (JsonObject) jsonArrays.get(i);
                        jsonBeans.add(gson.fromJson(jsonObject, IntegralAppraisalInfoJsonBean.class));
                    }
                    // tempIds and tempNames are parallel lists. Index k holds a distinct cate_id
                    // and the cate_name of the first item seen with that id, in first-seen order.
                    List<String> tempIds = new ArrayList<>();
                    List<String> tempNames = new ArrayList<>();

                    for (int i = 0; i < jsonBeans.size(); i++) {
                        // The first item is added without a check. Each later item is added only
                        // if its cate_id is not already in tempIds. For example, items with
                        // cate_id A, B, A give tempIds [A, B].
                        if (tempIds.size() >= 1) {
                            boolean tip = false;
                            for (int j = 0; j < tempIds.size(); j++) {
                                if (jsonBeans.get(i).getCate_id().equals(tempIds.get(j))) {
                                    tip = true;
                                }
                            }

                            if (!tip) {
                                tempNames.add(jsonBeans.get(i).getCate_name());
                                tempIds.add(jsonBeans.get(i).getCate_id());
                            }
                        } else {
                            tempIds.add(jsonBeans.get(i).getCate_id());
                            tempNames.add(jsonBeans.get(i).getCate_name());
                        }
                    }
                    // Each distinct id then collects every item with that id, keeping their
                    // original order. In the example, group A gets items 0 and 2 and group B gets
                    // item 1.
                    for (int i = 0; i < tempIds.size(); i++) {
                        IntegralInfoEvaluationBean bean = new IntegralInfoEvaluationBean();
                        bean.setName(tempNames.get(i));
                        bean.setId(tempIds.get(i));
                        List<IntegralAppraisalInfoJsonBean> appraisalBeans = new ArrayList<>();
                        for (int j = 0; j < jsonBeans.size(); j++) {
                            if (tempIds.get(i).equals(jsonBeans.get(j).getCate_id())) {
                                appraisalBeans.add(jsonBeans.get(j));
                            }
                        }
                        bean.setAppraisalBeans(appraisalBeans);
                        // Groups are appended to beans, which starts empty and is filled only
                        // here. initData runs once from onCreate, so no group is duplicated.
                        beans.add(bean);
                    }
                    // Passes the same list back to the adapter so it redraws with the new groups.
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
