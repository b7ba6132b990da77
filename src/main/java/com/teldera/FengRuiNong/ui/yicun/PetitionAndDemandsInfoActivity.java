/*
 * Shows the detail of one petition or demand. onCreate reads the "type" and "id" extras, sets the
 * title, and then initData posts a detail request for that id. The response is parsed and, on the
 * UI thread, fills in the title, content, time, status, refusal reason and image grid. type only
 * chooses which word is put into the time and status strings. The back button finishes the
 * activity.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PetitionInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionAndDemandsInfoActivity extends BaseActivity {

    //0,上访/1,诉求
    public static final String PETITION = "0", DEMANDS = "1";

    /**
     * Server status codes, compared as strings. A status outside these four leaves tvStatus
     * showing its layout text.
     */
    private static final String STATUS_WAIT = "1", STATUS_PROGRESSING = "2",
            STATUS_REFUSE = "3", STATUS_FINISH = "4";
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_ptitle)
    TextView tvPtitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both come from the launching intent. type must be present, because the response handler
     * calls type.equals on it.
     */
    private String id, type;
    private PetitionInfoBean.DataBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petition_and_demands_info);
        ButterKnife.bind(this);
        // The extras are read before initData runs because the request needs id.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.info));
    }

    public void initData() {
        OkHttpNewUtils.post(
                loading,
                NewConfig.GET_DETAIL,
                HttpSend.getDetail(id),
                response -> {
                    // The response is parsed before switching to the UI thread. Views are only
                    // touched inside runOnUiThread.
                    JsonObject object = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(
                            () -> {
                                // On a non-success response nothing is updated, and the screen
                                // keeps its layout defaults.
                                if (MyUtils.isSuccess(object)) {
                                    PetitionInfoBean info = gson.fromJson(object, PetitionInfoBean.class);
                                    bean = info.getData();
                                    tvContent.setText(bean.getContent());
                                    tvPtitle.setText(bean.getTitle());
                                    // "0" selects the petition word; any other value, including
                                    // "1", selects the demands word.
                                    String str = type.equals(PETITION) ? getString(R.string.petition)
                                            : getString(R.string.demands);
                                    // petition_time is filled with two arguments: the chosen word
                                    // and the creation time.
                                    tvTime.setText(String.format(getString(R.string.petition_time), str, bean.getCreate_time()));
                                    // The refusal line is shown only for status "3". Its text is
                                    // set in the "3" branch below.
                                    tvRefuseReason.setVisibility(bean.getStatus().equals(STATUS_REFUSE) ?
                                            View.VISIBLE : View.GONE);
                                    if (bean.getStatus().equals(STATUS_WAIT)) {
                                        tvStatus.setText(getString(R.string.petition_status_wait, str));
                                    } else if (bean.getStatus().equals(STATUS_PROGRESSING)) {
                                        tvStatus.setText(getString(R.string.petition_status_progressing, str));
                                    } else if (bean.getStatus().equals(STATUS_REFUSE)) {
                                        tvStatus.setText(getString(R.string.petition_status_refuse, str));
                                        tvRefuseReason.setText(getString(R.string.petition_refuse_msg, bean.getRefuse_reason()));
                                    } else if (bean.getStatus().equals(STATUS_FINISH)) {
                                        tvStatus.setText(getString(R.string.petition_status_finish, str));
                                    }

                                    // A null or empty image list hides the grid instead of showing
                                    // an empty one.
                                    if (bean.getImages() != null && bean.getImages().size() != 0) {
                                        rvPic.setVisibility(View.VISIBLE);
                                        ViewUtils.showImgs2(PetitionAndDemandsInfoActivity.this, rvPic, bean.getImages());
                                    } else {
                                        rvPic.setVisibility(View.GONE);
                                    }
                                }
                            }
                    );
                }
        );
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
