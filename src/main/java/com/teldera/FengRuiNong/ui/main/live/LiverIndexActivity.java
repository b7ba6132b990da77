/*
 * Shows one streamer's profile page, identified by the "id" extra: name, avatar, follower count,
 * follow icon and a list of recorded videos. onCreate binds the views, sets up an empty list, then
 * requests the profile. The success callback stores the result in bean and fills the views on the
 * UI thread. Tapping follow sends a request and, on success, flips the local follow flag and
 * count. A tapped video opens the player with its record URL. Leaving through the top-left button
 * or the back key returns the current follow flag with result code 21.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveVideoAdapter;
import com.teldera.FengRuiNong.bean.LiverInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.PlayVideoActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiverIndexActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_flow)
    View viewFlow;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    /**
     * Created with no data; rows appear only after the profile request succeeds and calls
     * setNewData.
     */
    LiveVideoAdapter adapter;
    /**
     * Null until the profile request succeeds. Back and follow check it, while a row tap needs no
     * check because rows exist only once it is set.
     */
    LiverInfoBean.DataBean bean;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Streamer id taken from the launching intent. It is sent with both requests and passed on to
     * the fans list.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout so it is ready when initData issues the request.
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_liver_index);
        // Must come before initView, which uses rvVideo.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveVideoAdapter(R.layout.item_live_video, null);
        rvVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LiverIndexActivity.this, PlayVideoActivity.class);
                // position indexes the same file_list that was given to the adapter, so row n
                // plays file n.
                intent.putExtra("url", bean.getVideo_info().getFile_list().get(position).getRecord_file_url());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // loading, pref, parser and gson are not declared here and are used from BaseActivity. The
        // request carries the current user's id and the streamer id.
        OkHttpUtils.post(loading, Config.PERSION, "para", HttpSend.getLiveUserInfo(pref.getUserId(), id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The JSON is parsed in the callback, and view updates are posted with
                // runOnUiThread instead of being made directly.
                JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    // On an unsuccessful response nothing is shown and bean stays null, so back
                    // returns no follow flag.
                    if (MyUtils.isSuccess(object)) {
                        bean = gson.fromJson(object, LiverInfoBean.class).getData();
                        tvName.setText(bean.getRealname());
                        MyGlide.showImage(LiverIndexActivity.this, bean.getImgurl(), ivHead);
                        tvCount.setText("关注数:" + bean.getAttention_num());
                        adapter.setNewData(bean.getVideo_info().getFile_list());
                        // An isattention of "0" means not following and shows expert_flow; any
                        // other value shows expert_flows.
                        viewFlow.setBackgroundResource(bean.getIsattention().equals("0") ? R.mipmap.expert_flow : R.mipmap.expert_flows);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Sends the same request whether following or unfollowing. Which way the local state flips
     * depends only on the isattention value held before the reply.
     */
    public void follow() {
        OkHttpUtils.post(loading, Config.PERSION, "para", HttpSend.follow(pref.getUserId(), id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    // If the profile never loaded, a successful reply changes nothing locally.
                    if (MyUtils.isSuccess(object) && bean != null) {
                        if (bean.getIsattention().equals("0")) {
                            ToastUtils.Toast(LiverIndexActivity.this, "关注成功");
                            bean.setIsattention("1");
                            // The count is kept as a string, so it is parsed, adjusted and turned
                            // back into a string, for example "12" becomes "13".
                            bean.setAttention_num(Integer.parseInt(bean.getAttention_num()) + 1 + "");
                            tvCount.setText("关注数:" + bean.getAttention_num());
                            viewFlow.setBackgroundResource(R.mipmap.expert_flows);
                        } else {
                            ToastUtils.Toast(LiverIndexActivity.this, "取消关注成功");
                            bean.setIsattention("0");
                            // The reverse of the follow case: "13" becomes "12" and the flag
                            // returns to "0".
                            bean.setAttention_num(Integer.parseInt(bean.getAttention_num()) - 1 + "");
                            tvCount.setText("关注数:" + bean.getAttention_num());
                            viewFlow.setBackgroundResource(R.mipmap.expert_flow);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Reached through the debounced listeners installed by the binding class for these three ids.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_flow, R.id.ll_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // The result with "isSupport" is set only when the profile loaded. Otherwise the
                // activity finishes with the default result.
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("isSupport", bean.getIsattention());
                    setResult(21, intent);
                }
                finish();
                break;
            case R.id.ll_flow:
                follow();
                break;
            case R.id.ll_fans:
                // Opens the fans list for this streamer, passing the same id with type "liver".
                Intent intent1=new Intent(this,FansListActivity.class);
                intent1.putExtra("id",id);
                intent1.putExtra("type","liver");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as the top-left button, and the event is still
        // passed on to super afterward.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            if (bean != null) {
                Intent intent = new Intent();
                intent.putExtra("isSupport", bean.getIsattention());
                setResult(21, intent);
            }
            finish();;
        }
        return super.onKeyDown(keyCode, event);
    }
}
