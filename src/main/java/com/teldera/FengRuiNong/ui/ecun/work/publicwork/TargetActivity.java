/*
 * Loads a poverty target by the "id" extra and shows its banner, description and member list.
 * onCreate reads the id, then initView sets up an empty list with a click handler, and initData
 * posts the user id and target id to Config.EVILLAGE. A successful response is parsed into
 * TargetBean; its data part is stored in the bean field and fills the banner, description and
 * adapter. The click handler and the adapter share that bean: a row's position is used as an index
 * into bean's user list to pick the member's user_id.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.yicun.PovertyTargetInfoActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Shows a banner, a target description and a list of members with progress. Tapping a member opens
 * PovertyTargetInfoActivity with that member's user id.
 */
public class TargetActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    TargetAdapter adapter;
    /**
     * Read from the launching intent's "id" extra and sent with the request in initData.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target);
        ButterKnife.bind(this);
        // Read before initData, which puts it into the request.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("脱贫目标");
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; members appear only after initData calls setNewData.
        adapter = new TargetAdapter(R.layout.item_target, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TargetActivity.this, PovertyTargetInfoActivity.class);
                // The position indexes bean's user list. This works because setNewData was given
                // that same list, so row order and list order match.
                intent.putExtra("id", TargetActivity.this.bean.getUser_list().get(position).getUser_id());
                startActivity(intent);
            }
        });
        rvMembers.setAdapter(adapter);
        // The list does not handle nested scrolling itself.
        rvMembers.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.EVILLAGE, "para",
                HttpSend.getTarget(pref.getUserId(), id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                // The cast assumes a JSON object body. Parsing happens in the callback; view
                // updates are moved to the main thread by runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(body);
                runOnUiThread(() -> {
                    // A response that is not a success leaves the screen as initView left it, with
                    // an empty list.
                    if (MyUtils.isSuccess(object)) {
                        TargetBean targetBean = gson.fromJson(object, TargetBean.class);
                        // Stored in the field so the item click handler can reach the member list
                        // later.
                        bean = targetBean.getData();
                        MyGlide.showImage(TargetActivity.this,bean.getBanner(),ivBanner);
                        tvDes.setText(bean.getFp_target());
                        adapter.setNewData(bean.getUser_list());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Null until the first successful load; it is set only in initData's success branch.
     */
    TargetBean.DataBean bean;

    /**
     * Inner (non-static) class so convert can pass TargetActivity.this to MyGlide.
     */
    class TargetAdapter extends BaseQuickAdapter<TargetBean.DataBean.UserListBean, BaseViewHolder> {

        public TargetAdapter(int layoutResId, @Nullable List<TargetBean.DataBean.UserListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TargetBean.DataBean.UserListBean item) {
            helper.setText(R.id.tv_name, item.getRealname());
            helper.setText(R.id.tv_address, item.getVillage_name());
            // percent is shown as sent with a "%" appended, e.g. "80" becomes "脱贫完成进度:80%".
            helper.setText(R.id.tv_progress, "脱贫完成进度:" + item.getPercent() + "%");

            MyGlide.showImage(TargetActivity.this, item.getHeadimg(), helper.getView(R.id.iv_head));
        }
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Gson fills these classes by field name, so each field name must match its JSON key, e.g.
     * fp_target and user_list. The response has result and data, and data has banner, fp_target
     * and user_list.
     */
    class TargetBean {

        private String result;
        private DataBean data;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * banner is an image address for MyGlide; fp_target is the text put in tvDes.
         */
        public class DataBean {

            private String banner;
            private String fp_target;
            private List<UserListBean> user_list;

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getFp_target() {
                return fp_target;
            }

            public void setFp_target(String fp_target) {
                this.fp_target = fp_target;
            }

            public List<UserListBean> getUser_list() {
                return user_list;
            }

            public void setUser_list(List<UserListBean> user_list) {
                this.user_list = user_list;
            }

            /**
             * One member row: name, village name, progress, avatar, and the user_id passed on
             * click.
             */
            public class UserListBean {

                private String village_id;
                private String realname;
                private String user_id;
                private String status;
                private String village_name;
                /**
                 * Kept as a string and concatenated as is, with no number parsing.
                 */
                private String percent;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                /**
                 * Avatar address loaded into iv_head by convert.
                 */
                private String headimg;

                public String getVillage_id() {
                    return village_id;
                }

                public void setVillage_id(String village_id) {
                    this.village_id = village_id;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getVillage_name() {
                    return village_name;
                }

                public void setVillage_name(String village_name) {
                    this.village_name = village_name;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }
            }
        }
    }
}
