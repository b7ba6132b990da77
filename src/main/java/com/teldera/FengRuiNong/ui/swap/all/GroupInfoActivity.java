/*
 * Shows a chat group's details screen: onCreate reads the group id from the intent, initView
 * restores the notification switch from the local DBHelper record and builds the member grid, and
 * initData posts the group request and fills the labels and grid from the reply. The beans list is
 * shared by the adapter, the item click handler and the reload path, so onActivityResult clears it
 * and rebuilds the adapter before calling initData again. The group's creator gets add and remove
 * tiles and the edit button, while other members get only an add tile. The delete button posts a
 * delete request, and the success toast depends on whether the current user created the group.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GroupInfoBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.main.expert.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.SlipButton;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.database.DBHelper;
import com.hyphenate.easeui.database.GroupVoice;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class GroupInfoActivity extends BaseActivity {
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
    @BindView(R.id.slipButton_tishi)
    SlipButton slipButtonTishi;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Group id taken from the "id" intent extra; it keys the local voice record and both server
     * requests.
     */
    private String id;
    /**
     * Values compared with a member's getFlag to choose between the friend profile and the expert
     * profile.
     */
    private static final String FLAG_USER = "0";
    private static final String FLAG_EXPERT = "1";
    Adapter adapter;
    /**
     * Parsed server reply; null until initData gets its first successful reply.
     */
    GroupInfoBean bean;
    /**
     * Backing list for the grid: real members first, then the placeholder tiles appended by
     * initData.
     */
    List<GroupInfoBean.DataBean.MembersBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        // Read before initView, because initView looks up the voice record by this id.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
        addListener();
    }

    @Override
    public void initView() {
        btnTopRight.setText("编辑");
        tvTitle.setText("群组详情");
        // The switch shows the inverse of the stored isOpen flag; with no record it starts
        // unchecked, which matches isOpen being true.
        GroupVoice voice = DBHelper.getInstance(this).getVoice(id);
        if (voice != null) {
            if (voice.getIsOpen()) {
                this.slipButtonTishi.setCheck(false);
            } else {
                this.slipButtonTishi.setCheck(true);
            }
        } else {
            this.slipButtonTishi.setCheck(false);
        }
        slipButtonTishi.SetOnChangedListener(new SlipButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState) {
                // Each toggle writes a fresh record whose isOpen is the inverse of the new check
                // state, so reopening the screen restores the same switch position through the
                // lookup above.
                if (CheckState) {
                    GroupVoice voice = new GroupVoice();
                    voice.setId(id);
                    voice.setIsOpen(false);
                    DBHelper.getInstance(GroupInfoActivity.this).addVoice(voice);
                } else {
                    GroupVoice voice = new GroupVoice();
                    voice.setId(id);
                    voice.setIsOpen(true);
                    DBHelper.getInstance(GroupInfoActivity.this).addVoice(voice);
                }
            }
        });
        // Five columns, so the 15-cell cap applied in initData fills exactly three rows.
        rvUsers.setLayoutManager(new GridLayoutManager(this, 5));
        setAdapter();
    }

    /**
     * Builds a new adapter over beans each time it runs; onActivityResult calls it again after
     * clearing beans so the grid starts empty before the reload.
     */
    public void setAdapter() {
        this.adapter = new Adapter(R.layout.item_group_info, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Placeholder tiles carry a tag and open the add or remove member screen with
                // request code 10. Real members have a null tag and open a profile chosen by flag,
                // and a member whose flag matches neither value does nothing.
                if (beans.get(position).getTag() != null) {
                    if (beans.get(position).getTag().equals("less")) {
                        Intent intent = new Intent(GroupInfoActivity.this, DelMemberActivity.class);
                        // Placeholder tiles only exist after a successful load has set bean, so
                        // bean is non-null here.
                        intent.putExtra("id", bean.getData().getGroup_id());
                        startActivityForResult(intent, 10);

                    } else if (beans.get(position).getTag().equals("add")) {
                        Intent intent = new Intent(GroupInfoActivity.this, AddMemberActivity.class);
                        intent.putExtra("id", bean.getData().getGroup_id());
                        startActivityForResult(intent, 10);
                    }
                } else {
                    if (beans.get(position).getFlag().equals(FLAG_USER)) {
                        Intent intent = new Intent(GroupInfoActivity.this, FriendInfoActivity.class);
                        intent.putExtra("id", beans.get(position).getUid());
                        startActivity(intent);
                    } else if (beans.get(position).getFlag().equals(FLAG_EXPERT)) {
                        Intent intent = new Intent(GroupInfoActivity.this, ExpertInfoActivity.class);
                        intent.putExtra("id", beans.get(position).getUid());
                        startActivity(intent);
                    }
                }
            }
        });
        rvUsers.setAdapter(this.adapter);
    }

    @Override
    public void initData() {
        // Sends the getGroup payload for this group under the form key "para". The reply is parsed
        // inside the callback, and all view updates are posted through runOnUiThread.
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.getGroup(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject parse = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(parse)) {
                        bean = gson.fromJson(parse, GroupInfoBean.class);
                        tvGroupName.setText(bean.getData().getGroup_name());
                        tvGroupDes.setText(bean.getData().getDes());
                        tvGroupMember.setText(bean.getData().getCounts());
                        // The creator is the user whose stored id equals createby; only the
                        // creator sees the edit button.
                        if (bean.getData().getCreateby().equals(pref.getUserId())) {
                            btnTopRight.setVisibility(View.VISIBLE);

                            btnDelete.setText("删除群组");
                        } else {
                            btnDelete.setText("退出群组");
                            btnTopRight.setVisibility(View.GONE);
                        }
                        // Members are appended rather than replaced, so beans must be cleared
                        // before a reload; onActivityResult does this.
                        beans.addAll(bean.getData().getMembers());
                        if (bean.getData().getCreateby().equals(pref.getUserId())) {
                            // Example for a creator with 20 members: a view of the first 13 gets
                            // add and less, giving 15 cells, and rlAll is shown to reach the full
                            // list. Adding through the subList view inserts the two tiles into
                            // beans at indexes 13 and 14, so beans grows to 22 while the adapter
                            // is given only the 15-entry view. With 10 members, all 10 plus the
                            // two tiles make 12 cells and rlAll is hidden.
                            if (beans.size() > 13) {
                                List<GroupInfoBean.DataBean.MembersBean> members = beans.subList(0, 13);
                                members.add(new GroupInfoBean.DataBean.MembersBean("", "", "", "", "", "", "", "add"));
                                members.add(new GroupInfoBean.DataBean.MembersBean("", "", "", "", "", "", "", "less"));
                                adapter.setNewData(members);
                                rlAll.setVisibility(View.VISIBLE);
                            } else {
                                beans.add(new GroupInfoBean.DataBean.MembersBean("", "", "", "", "", "", "", "add"));
                                beans.add(new GroupInfoBean.DataBean.MembersBean("", "", "", "", "", "", "", "less"));
                                adapter.setNewData(beans);
                                rlAll.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-creators get no remove tile, so 14 members plus add also make 15
                            // cells. For example, 30 members show 14 members and add.
                            if (beans.size() > 14) {
                                List<GroupInfoBean.DataBean.MembersBean> members = beans.subList(0, 14);
                                members.add(new GroupInfoBean.DataBean.MembersBean("", "", "", "", "", "", "", "add"));
                                adapter.setNewData(members);
                                rlAll.setVisibility(View.VISIBLE);
                            } else {
                                beans.add(new GroupInfoBean.DataBean.MembersBean("", "", "", "", "", "", "", "add"));
                                adapter.setNewData(beans);
                                rlAll.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A failed reply is read as a MsgBean, and its message is shown as a
                        // toast.
                        final MsgBean msg = gson.fromJson(parse, MsgBean.class);
                        ToastUtils.Toast(GroupInfoActivity.this, msg.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Posts the delGroup payload with the group id and the current user id to the same endpoint.
     * On success it toasts using the same creator test as initData, with the leave wording when
     * bean is null, and then closes the screen.
     */
    public void delGroup() {
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.delGroup(id, pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject parse = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(parse)) {
                        String userId = pref.getUserId();
                        if (bean != null && bean.getData().getCreateby().equals(userId)) {
                            ToastUtils.Toast(GroupInfoActivity.this, "删除成功");
                        } else {
                            ToastUtils.Toast(GroupInfoActivity.this, "退出成功");
                        }
                        finish();
                    } else {
                        final MsgBean msg = gson.fromJson(parse, MsgBean.class);
                        ToastUtils.Toast(GroupInfoActivity.this, msg.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Draws one grid cell for a member, or an icon for a placeholder tile.
     */
    class Adapter extends BaseQuickAdapter<GroupInfoBean.DataBean.MembersBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<GroupInfoBean.DataBean.MembersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupInfoBean.DataBean.MembersBean item) {
            // Logs every bound item as JSON each time a cell is bound.
            MyLog.json(gson.toJson(item));
            ImageView iv_head = helper.getView(R.id.iv_head);
            TextView tv_name = helper.getView(R.id.tv_name);
            if (item.getTag() == null) {
                // Nicknames longer than three characters are cut. A five-character name shows its
                // first three characters followed by "...".
                if (item.getNickname().length() > 3) {
                    tv_name.setText(item.getNickname().subSequence(0, 3) + "...");
                } else {
                    tv_name.setText(item.getNickname());
                }
                Glide.with(GroupInfoActivity.this).load(item.getHeadimg())
                        .into(iv_head);
            } else if (item.getTag().equals("add")) {
                // Placeholder tiles only get a background icon, with no name text and no image
                // load.
                iv_head.setBackgroundResource(R.mipmap.icon_add_group_member);
            } else if (item.getTag().equals("less")) {
                iv_head.setBackgroundResource(R.mipmap.icon_less_gropu_member);
            }
        }
    }

    /**
     * Click dispatcher for the four views whose clicks the binding class routes here.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_delete, R.id.btn_top_right, R.id.rl_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                Intent intent = new Intent(this, GroupMemberSearch.class);
                // The search screen gets the whole reply serialized to JSON under "data".
                intent.putExtra("data", gson.toJson(bean));
                startActivity(intent);
                break;
            case R.id.btn_top_right:
                // The edit screen receives the current id, description and name, and is started
                // with request code 10 like the member screens.
                Intent intent1 = new Intent(GroupInfoActivity.this, EditGroupActivity.class);
                intent1.putExtra("id", bean.getData().getGroup_id());
                intent1.putExtra("des", bean.getData().getDes());
                intent1.putExtra("name", bean.getData().getGroup_name());
                startActivityForResult(intent1, 10);
                break;
            case R.id.btn_delete:
                delGroup();
                break;
            case R.id.btn_top_left:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 means name and description were edited; the returned values are shown and the
        // group is reloaded so bean holds them too.
        if (resultCode == 11) {
            tvGroupDes.setText(data.getStringExtra("des"));
            tvGroupName.setText(data.getStringExtra("name"));
            beans.clear();
            setAdapter();
            initData();
        } else if (resultCode == 15) {
            // Code 15 only reloads; the labels are reset by initData from the new reply.
            beans.clear();
            setAdapter();
            initData();
        }
    }
}
