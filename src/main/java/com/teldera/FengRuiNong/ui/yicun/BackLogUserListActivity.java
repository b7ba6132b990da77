/*
 * Displays the members who have completed, or not completed, one mission, built from a JSON string
 * passed in the intent. The "type" extra chooses the title and which pair of name and head-image
 * lists is read. The "data" extra is parsed into a mission-info bean. The rows go straight to an
 * adapter, with no loading or network step.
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
import com.teldera.FengRuiNong.adapter.BackLogFinishUserAdapter;
import com.teldera.FengRuiNong.beans.BackLogUserBean;
import com.teldera.FengRuiNong.beans.PubTaskInfoBean;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class BackLogUserListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog_finish_user);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The "type" extra must be present; any value other than "1" is treated as unfinished.
        String type = getIntent().getStringExtra("type");
        tvTitle.setText(getString(type.equals("1")?R.string.completed:R.string.unfinished));
        JsonObject data = JsonParser.parseString(getIntent().getStringExtra("data")).getAsJsonObject();
        PubTaskInfoBean.DataBean.MissionInfoBean bean = gson.fromJson(data, PubTaskInfoBean.DataBean.MissionInfoBean.class);
        List<BackLogUserBean> list = new ArrayList<>();
        if (type.equals("1")) {
            // Head images and names are paired by index, so each head-image list must be at least
            // as long as its name list. For example, 3 names with 2 images fail on the third row.
            for (int i = 0; i < bean.getComplete_realname().size(); i++) {
                list.add(new BackLogUserBean(bean.getComplete_headimg().get(i),bean.getComplete_realname().get(i).getRealname(),bean.getComplete_realname().get(i).getComplete_time()));

            }
        } else {
            for (int i = 0; i < bean.getUncomplete_realname().size(); i++) {
                // Unfinished members have no completion time, so an empty string is passed in its
                // place.
                list.add(new BackLogUserBean(bean.getUncomplete_headimg().get(i),bean.getUncomplete_realname().get(i).getRealname(),""));

            }
        }


        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        BackLogFinishUserAdapter adapter = new BackLogFinishUserAdapter(context, R.layout.item_backlog_finish_user, list);
        rvMembers.setAdapter(adapter);


    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
