/*
 * Lets the user drill down an organisation tree of levels, towns and villages, with tappable crumb
 * labels for going back up. initData posts the chosen town or village id with the user id. Each
 * success replaces bean and level, remembers the first level as topLevel, and shows the member
 * list when village data is present, or else the level list. Tapping a level row stores a town or
 * village crumb and reloads one step deeper. The crumbs, the close button, the top-left button and
 * the back key lead back up or out, and back at topLevel finishes the activity.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridOrganizLivelAdapter;
import com.teldera.FengRuiNong.adapter.GridOrganizUserAdapter;
import com.teldera.FengRuiNong.beans.GridOrganizationalStructureBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class GridOrganizStructureActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.tv_town)
    TextView tvTown;
    @BindView(R.id.tv_village)
    TextView tvVillage;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.btn_close)
    FancyButton btnClose;

    private GridOrganizLivelAdapter livelAdapter;
    private GridOrganizUserAdapter userAdapter;
    /**
     * Latest response data; row clicks index into its level list by position.
     */
    private GridOrganizationalStructureBean.DataBean bean;
    /**
     * level is the level string of the latest successful response; topLevel is the level of the
     * first one and marks the root, where back finishes.
     */
    private String level;
    private String topLevel;
    /**
     * Crumb names and ids; an empty name hides its label. On click townName gets a trailing "> "
     * separator appended.
     */
    private String townName = "";
    private String townId = "";
    private String villageName = "";
    private String villageId = "";
    /**
     * Cleared on the first successful response, so topLevel is captured only once.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_organiz_structure);
        ButterKnife.bind(this);
        initView();
        // All three ids empty, the same request the county crumb uses to return to the root.
        initData("", "", "");
    }


    public void initView() {

        tvTitle.setText("人员架构");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with null data and get rows only through setNewData in initData.
        livelAdapter = new GridOrganizLivelAdapter(R.layout.item_grid_organiz_livel, null);
        livelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Level "3" rows are read as towns and level "4" rows as villages. For example, at
                // level "3" tapping row 2 sets townName to that row's town name plus "> " and
                // requests with only its town id; at other levels a tap only refreshes the labels.
                if (level.equals("3")) {
                    townName = bean.getLevelData().get(position).getTown_name() + "> ";
                    townId = bean.getLevelData().get(position).getTown_id();
                    initData("", bean.getLevelData().get(position).getTown_id(), "");
                } else if (level.equals("4")) {
                    villageName = bean.getLevelData().get(position).getVillage_name();
                    villageId = bean.getLevelData().get(position).getVillage_id();
                    initData("", "", bean.getLevelData().get(position).getVillage_id());
                }


                // Labels are refreshed from the stored names right away, before the request
                // returns, so they change even if it fails.
                if (!townName.equals("")) {
                    tvTown.setVisibility(View.VISIBLE);
                    tvTown.setText(townName);
                } else {
                    tvTown.setVisibility(View.GONE);
                }

                if (!villageName.equals("")) {
                    tvVillage.setVisibility(View.VISIBLE);
                    tvVillage.setText(villageName);
                } else {
                    tvVillage.setVisibility(View.GONE);
                }

            }
        });
        rvList.setAdapter(livelAdapter);


        rvUser.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new GridOrganizUserAdapter(R.layout.item_grid_organiz_user, null);
        rvUser.setAdapter(userAdapter);
        rvUser.setNestedScrollingEnabled(false);
        rvList.setNestedScrollingEnabled(false);
    }

    public void initData(String countyId, String townId, String villageId) {

        OkHttpNewUtils.post(NewConfig.GET_GRID_GROUP_LIST,
                HttpSend.getGroupList("", countyId, townId, villageId, pref.getUserId()), (response) -> {
                    JsonObject jo = (JsonObject) JsonParser.parseString(response);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jo)) {

                            GridOrganizationalStructureBean structureBean = gson.fromJson(jo, GridOrganizationalStructureBean.class);
                            bean = structureBean.getData();
                            // level is read on every success and compared below, so the response
                            // must carry one.
                            level = bean.getLevel();
                            if (isFirst) {
                                isFirst = false;
                                topLevel = level;
                            }

                            // The close button shows only away from the root: with topLevel "3",
                            // level "4" shows it and a return to "3" hides it.
                            if (!level.equals(topLevel)) {
                                btnClose.setVisibility(View.VISIBLE);
                            } else {
                                btnClose.setVisibility(View.GONE);
                            }
                            livelAdapter.setLevel(level);

                            // Non-empty village data switches to the member list; otherwise the
                            // level list is shown with the new rows.
                            if (null != bean.getVillageData() && bean.getVillageData().size() > 0) {
                                rvList.setVisibility(View.GONE);
                                rvUser.setVisibility(View.VISIBLE);
                                userAdapter.setNewData(bean.getVillageData());
                            } else {
                                rvList.setVisibility(View.VISIBLE);
                                rvUser.setVisibility(View.GONE);
                                livelAdapter.setNewData(bean.getLevelData());
                            }

                        }

                    });
                });

    }


    @OnClick({R.id.btn_close, R.id.btn_top_left, R.id.tv_county, R.id.tv_town, R.id.tv_village})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                doBack();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.tv_town:
                // Reloads the stored town and drops the village crumb; townName and the town label
                // keep their values.
                initData("", townId, "");
                tvVillage.setVisibility(View.GONE);
                villageName = "";
                break;
            // Reloads the top level and drops the town and village crumbs.
            case R.id.tv_county:
                initData("", "", "");
                tvVillage.setVisibility(View.GONE);
                tvTown.setVisibility(View.GONE);
                villageName = "";
                townName = "";
                break;
        }
    }

    /**
     * Steps up from the level of the last response: "5" reloads the stored town, "4" reloads with
     * no ids. The finish check then still sees the old level, because the reload answers later.
     * With topLevel "3", back at "4" reloads the root and stays; back at "3" finishes.
     */
    public void doBack() {

        if ("5".equals(level)) {
            initData("", townId, "");
            tvVillage.setVisibility(View.GONE);
            villageName = "";
        } else if ("4".equals(level)) {
            initData("", "", "");
            tvVillage.setVisibility(View.GONE);
            tvTown.setVisibility(View.GONE);
            villageName = "";
            townName = "";
        }
        if (level == null || level.equals(topLevel)) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed and routed through doBack, so the system never finishes
        // the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
