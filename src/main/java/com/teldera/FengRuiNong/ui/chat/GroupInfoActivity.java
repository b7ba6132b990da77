/*
 * Shows one group's details and member grid, loaded by the group id passed in the intent, and lets
 * the user open member profiles, add or remove members, edit the group, or leave or delete it.
 * Each load copies the returned members into beans and appends action cells. It then hands the
 * adapter either beans or a prefix of 13 or 14 members, and the click listener reads beans by the
 * same position. A REFRESH_GROUP_MEMBER event clears beans and reloads. delGroup posts
 * REFRESH_GROUP_LIST and closes the screen.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GroupInfoBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupInfoActivity extends BaseActivity {
    /**
     * Last group detail that parsed successfully; it stays null until the first load succeeds,
     * which is why the switch listener checks it.
     */
    private GroupInfoBean bean;
    private static final String NOTICE_TAG = "notice";
    /**
     * 普通群成员
     */
    private static final int TAG_USER = 0;
    /**
     * Tags for the extra grid cells appended after the members; clicking them opens the add-member
     * or delete-member screen for this group.
     */
    private static final int TAG_ADD = 1;
    private static final int TAG_LESS = 2;
    /**
     * Member flag values that decide whether a member cell opens the friend profile or the expert
     * profile; any other flag opens nothing.
     */
    private static final String FLAG_USER = "0";
    private static final String FLAG_EXPERT = "1";
    /**
     * Group id read from the launching intent's "id" extra and sent with both the detail request
     * and the delete request.
     */
    private String id;
    private Adapter adapter;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_des)
    TextView tvGroupDes;
    @BindView(R.id.tv_group_member)
    TextView tvGroupMember;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.sb_notice)
    SwitchButton sbNotice;

    /**
     * Backing list shared by reference with the adapter; it holds the members plus appended action
     * cells, and click positions index into it.
     */
    private List<GroupInfoBean.DataBean.MembersBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        btnTopRight.setText(getString(R.string.edit));
        tvTitle.setText(getString(R.string.group_info));
        // Registered here and unregistered in onDestroy, so onEvent receives refresh requests only
        // while the screen exists.
        EventBus.getDefault().register(this);
        sbNotice.setOnCheckedChangeListener((button, isChecked) -> {
            if (bean == null) {
                return;
            }
            // The per-group cache value is "0" when the switch is on and "1" when it is off;
            // initData reads the same key to restore the state.
            if (isChecked) {
                mCache.put(NOTICE_TAG + bean.getData().getGroup_id(), "0");
            } else {
                mCache.put(NOTICE_TAG + bean.getData().getGroup_id(), "1");
            }
        });
        // Five columns, so the 15-cell cap used in initData fills exactly three rows.
        rvUsers.setLayoutManager(new GridLayoutManager(GroupInfoActivity.this.context, 5));
        adapter = new Adapter(R.layout.item_group_info, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes beans. When there are more members than fit, the action cells were
            // inserted into beans right after the shown members, so the same position matches in
            // both the adapter and beans.
            switch (beans.get(position).getTag()) {
                case TAG_ADD:
                    PageUtils.goPage(GroupInfoActivity.this.context, "id", bean.getData().getGroup_id(), AddMemberActivity.class);
                    break;
                case TAG_USER:
                    if (beans.get(position).getFlag().equals(FLAG_USER)) {
                        PageUtils.goPage(GroupInfoActivity.this.context, "id", beans.get(position).getUid(), FriendInfoActivity.class);
                    } else if (beans.get(position).getFlag().equals(FLAG_EXPERT)) {
                        PageUtils.goPage(GroupInfoActivity.this.context, "id", beans.get(position).getUid(), ExpertInfoActivity.class);
                    }
                    break;
                case TAG_LESS:
                    PageUtils.goPage(GroupInfoActivity.this.context, "id", bean.getData().getGroup_id(), DelMemberActivity.class);
                    break;
            }
        });
        rvUsers.setAdapter(adapter);
    }

    public void initData() {
        String url = NewConfig.GET_GROUP_DETAIL;
        OkHttpNewUtils.post(loading, url, HttpSend.getGroup(id), (s) -> {
            JsonObject jsonObject = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    bean = gson.fromJson(jsonObject, GroupInfoBean.class);
                    // A missing cache entry leaves the switch off; only a stored "0" turns it on.
                    String data = mCache.getAsString(NOTICE_TAG + bean.getData().getGroup_id());
                    if (data != null) {
                        sbNotice.setChecked(data.equals("0"));
                    } else {
                        sbNotice.setChecked(false);
                    }
                    tvGroupName.setText(bean.getData().getGroup_name());
                    tvGroupDes.setText(bean.getData().getDes());
                    tvGroupMember.setText(bean.getData().getCounts());
                    // beans is cleared only in onEvent, so on the first load and after each
                    // refresh event it starts empty before this append.
                    beans.addAll(bean.getData().getMembers());
                    // Only the creator (createby equal to the stored user id) gets the edit
                    // button, the delete label and the remove-member cell.
                    if (bean.getData().getCreateby().equals(pref.getUserId())) {
                        btnTopRight.setVisibility(View.VISIBLE);
                        btnDelete.setText(getString(R.string.delete_group));
                        // Example: with 20 members, subList(0, 13) keeps 13, and adding two cells
                        // through that view inserts them into beans at indexes 13 and 14. That
                        // gives 15 displayed cells and shows the view-all row. Exactly 13 members
                        // takes the else branch and shows all 13 plus both cells.
                        if (beans.size() > 13) {
                            List<GroupInfoBean.DataBean.MembersBean> cells = beans.subList(0, 13);
                            cells.add(new GroupInfoBean.DataBean.MembersBean(TAG_ADD));
                            cells.add(new GroupInfoBean.DataBean.MembersBean(TAG_LESS));
                            adapter.setNewData(cells);
                            rlAll.setVisibility(View.VISIBLE);
                        } else {
                            beans.add(new GroupInfoBean.DataBean.MembersBean(TAG_ADD));
                            beans.add(new GroupInfoBean.DataBean.MembersBean(TAG_LESS));
                            adapter.setNewData(beans);
                            rlAll.setVisibility(View.GONE);
                        }

                    } else {
                        btnDelete.setText(getString(R.string.out_group));
                        btnTopRight.setVisibility(View.GONE);
                        // Non-creators get one action cell, so 14 members plus the add cell also
                        // fill 15 cells; for example, 16 members show the first 14, the add cell
                        // and the view-all row.
                        if (beans.size() > 14) {
                            List<GroupInfoBean.DataBean.MembersBean> cells = beans.subList(0, 14);
                            cells.add(new GroupInfoBean.DataBean.MembersBean(TAG_ADD));
                            adapter.setNewData(cells);
                            rlAll.setVisibility(View.VISIBLE);
                        } else {
                            beans.add(new GroupInfoBean.DataBean.MembersBean(TAG_ADD));
                            adapter.setNewData(beans);
                            rlAll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On failure the response is read again as a message bean and its text is
                    // toasted; the screen keeps its previous contents.
                    MsgBean bean = gson.fromJson(jsonObject, MsgBean.class);
                    ToastUtils.showToast(context, bean.getMsg());
                }
            });
        });
    }

    public void delGroup() {
        // The same request and arguments are sent whether the user created the group or is only a
        // member; locally only the success toast differs.
        OkHttpNewUtils.post(loading, NewConfig.DEL_GROUP, HttpSend.delGroup(id, pref.getUserId()), (json) -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    String uid = pref.getUserId();
                    // If the detail never loaded, bean is null and the quit message is shown.
                    if (bean != null && bean.getData().getCreateby().equals(uid)) {
                        ToastUtils.Toast(context, getString(R.string.delete_ok));
                    } else {
                        ToastUtils.showToast(context, getString(R.string.quit_ok));
                    }
                    // Tells the group list to reload before this screen closes.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_GROUP_LIST));
                    finish();
                } else {
                    ViewUtils.showMsg(jsonObject, context);
                }
            });

        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_delete, R.id.btn_top_right, R.id.rl_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_delete:
                delGroup();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, "id", bean.getData().getGroup_id(), EditGroupActivity.class);
                break;
            case R.id.rl_all:
                // Passes the whole detail bean as JSON; GroupMemberSearch parses it back to list
                // the members.
                PageUtils.goPage(context, "data", gson.toJson(bean), GroupMemberSearch.class);
                break;
            default:
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case MyEvent.REFRESH_GROUP_MEMBER:
                //刷新群成员列表
                adapter.setNewData(new ArrayList<>());
                beans.clear();
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Grid cell renderer; member cells show a shortened nickname and an avatar, action cells show
     * only an icon.
     */
    class Adapter extends BaseQuickAdapter<GroupInfoBean.DataBean.MembersBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<GroupInfoBean.DataBean.MembersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupInfoBean.DataBean.MembersBean bean) {
            MyLog.json(gson.toJson(bean));
            ImageView head = helper.getView(R.id.iv_head);
            TextView name = helper.getView(R.id.tv_name);
            // Cells are recycled, so the background, image and text are reset first; otherwise a
            // reused action cell could keep its icon under a member's name.
            head.setBackgroundResource(0);
            head.setImageDrawable(null);
            name.setText("");
            switch (bean.getTag()) {
                case TAG_USER:
                    // Nicknames longer than three characters are cut to their first three and
                    // passed into the name_more format, e.g. "Abcdefg" becomes that format applied
                    // to "Abc".
                    if (bean.getNickname().length() > 3) {
                        name.setText(String.format(getString(R.string.name_more), bean.getNickname().subSequence(0, 3)));
                    } else {
                        name.setText(bean.getNickname());
                    }
                    MyGlide.showImage(GroupInfoActivity.this.context, bean.getHeadimg(), head);
                    break;
                case TAG_ADD:
                    head.setBackgroundResource(R.mipmap.icon_add_group_member);
                    break;
                case TAG_LESS:
                    head.setBackgroundResource(R.mipmap.icon_less_gropu_member);
                    break;
            }
        }
    }

}
