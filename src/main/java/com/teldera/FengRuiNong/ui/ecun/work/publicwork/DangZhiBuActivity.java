/*
 * Shows a party-branch page and fills it from a single request. onCreate builds the layout;
 * initView then attaches three adapters that start empty, and initData posts the user id to
 * Config.EVILLAGE. In the success callback the reply is parsed and, on the UI thread, used only if
 * MyUtils.isSuccess accepts it. It is then mapped to DangZhiBuBean, and its data fills the header
 * photo and name, the three lists and the survey text. initView must run before initData, because
 * the callback writes into the adapters that initView creates.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DangZhiBuBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 党支部界面
 */

public class DangZhiBuActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rv_cunweihui)
    RecyclerView rvCunweihui;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_gaikuang)
    TextView tvGaikuang;
    @BindView(R.id.rv_wall)
    RecyclerView rvWall;
    /**
     * All three adapters get their lists only from the initData callback, so until a successful
     * reply arrives every list shows nothing.
     */
    CunWeiHuiMemberAdapter cunWeiHuiMemberAdapter;
    WeiYuanAdapter weiYuanAdapter;
    WallAdapter wallAdapter;
    /**
     * Holds the data part of the accepted reply; it stays null until the callback has run.
     */
    DangZhiBuBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangzhibu);
        // Binding must come after setContentView, because it looks the views up in that layout,
        // and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that the adapters exist when the callback calls setNewData on
        // them.
        initData();
    }

    public void initView() {
        tvTitle.setText("党支部");
        //委员
        LinearLayoutManager weiYuanManager = new LinearLayoutManager(this);
        // Horizontal, so the committee members lie side by side in one scrolling row.
        weiYuanManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCunweihui.setLayoutManager(weiYuanManager);
        // A null list starts the adapter with no items; setNewData in the callback supplies the
        // real list later.
        weiYuanAdapter = new WeiYuanAdapter(R.layout.item_weiyuan, null);
        rvCunweihui.setAdapter(weiYuanAdapter);
        // Nested scrolling is turned off on all three lists, so none of them takes part in nested
        // scrolling with an enclosing parent.
        rvCunweihui.setNestedScrollingEnabled(false);
        //光荣墙
        LinearLayoutManager wallManager = new LinearLayoutManager(this);
        wallManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWall.setLayoutManager(wallManager);
        wallAdapter = new WallAdapter(R.layout.item_wall, null);
        rvWall.setAdapter(wallAdapter);
        rvWall.setNestedScrollingEnabled(false);

        // 成员
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        cunWeiHuiMemberAdapter = new CunWeiHuiMemberAdapter(R.layout.item_cunweihui_member, null);
        rvMembers.setAdapter(cunWeiHuiMemberAdapter);
        rvMembers.setNestedScrollingEnabled(false);
    }

    public void initData() {
        // The request body goes under the form key "para", built by HttpSend.getPartyBranchInfo
        // from the logged-in user id; loading is handed to OkHttpUtils along with the request.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para",
                HttpSend.getPartyBranchInfo(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String s) {
                        // The cast needs the reply to be a JSON object; any other JSON value makes
                        // it throw here, before any view is touched.
                        JsonObject asJsonObject = (JsonObject) parser.parse(s);
                        // View updates are wrapped in runOnUiThread, so they run on the UI thread
                        // whichever thread delivers success.
                        runOnUiThread(() -> {
                            // A reply that isSuccess rejects leaves every view as it was; no
                            // message is shown.
                            if (MyUtils.isSuccess(asJsonObject)) {
                                DangZhiBuBean dangZhiBuBean = gson.fromJson(asJsonObject, DangZhiBuBean.class);
                                bean = dangZhiBuBean.getData();
                                // getJob().getFirst() is the single person in the header, and
                                // getSecond() is the list that feeds the horizontal row below it.
                                MyGlide.showImage(DangZhiBuActivity.this, bean.getJob().getFirst().getHeadimg(), ivHead);
                                tvLeaderName.setText(bean.getJob().getFirst().getRealname());
                                weiYuanAdapter.setNewData(bean.getJob().getSecond());
                                cunWeiHuiMemberAdapter.setNewData(bean.getJobMembers());
                                wallAdapter.setNewData(bean.getHonorWall());
                                tvGaikuang.setText(bean.getSurvey());
                            }
                        });
                    }

                    // A failed request does nothing here, so the screen keeps its empty lists.
                    @Override
                    public void fild() {

                    }
                });
    }

    /**
     * The top-left button only closes this screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    //普通委员
    public class WeiYuanAdapter extends BaseQuickAdapter<DangZhiBuBean.DataBean.JobBean.SecondBean, BaseViewHolder> {
        public WeiYuanAdapter(int layoutResId, @Nullable List<DangZhiBuBean.DataBean.JobBean.SecondBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DangZhiBuBean.DataBean.JobBean.SecondBean item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            Glide.with(imageView).load(item.getHeadimg()).into(imageView);
            helper.setText(R.id.tv_name, item.getRealname());
            helper.setText(R.id.tv_job, "(" + item.getJob() + ")");
        }
    }

    //光荣墙
    public class WallAdapter extends BaseQuickAdapter<DangZhiBuBean.DataBean.HonorWallBean, BaseViewHolder> {
        public WallAdapter(int layoutResId, @Nullable List<DangZhiBuBean.DataBean.HonorWallBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DangZhiBuBean.DataBean.HonorWallBean item) {
            ImageView view = helper.getView(R.id.iv_img);
            // Wall items carry only an image URL; no text is set.
            Glide.with(view).load(item.getUrl()).into(view);
        }
    }

    //所有成员
    public class CunWeiHuiMemberAdapter extends BaseQuickAdapter<DangZhiBuBean.DataBean.JobMembersBean, BaseViewHolder> {
        public CunWeiHuiMemberAdapter(int layoutResId, @Nullable List<DangZhiBuBean.DataBean.JobMembersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DangZhiBuBean.DataBean.JobMembersBean item) {
            // Fills the same fields as WeiYuanAdapter, but the image view id is iv_head and the
            // job is shown without parentheses.
            ImageView imageView = helper.getView(R.id.iv_head);
            Glide.with(imageView).load(item.getHeadimg()).into(imageView);
            helper.setText(R.id.tv_name, item.getRealname());
            helper.setText(R.id.tv_job, item.getJob());
        }
    }
}
