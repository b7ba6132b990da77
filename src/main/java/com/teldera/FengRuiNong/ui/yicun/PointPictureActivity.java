/*
 * Runs a single photo-upload form. onCreate reads the patrol id, builds the picker grid and the
 * uploaded-photo list, loads that list and starts a location request whose callback fills latStr
 * and lngStr. The picker result lands in onActivityResult, which replaces selectList. commit then
 * watermarks each selected file with those coordinates and uploads the files, note and coordinates
 * together. A successful upload resets the form and calls initData again, so the list below
 * matches the server after each submit.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ImageSelectGridAdapter;
import com.teldera.FengRuiNong.adapter.PatrolTrackPictureAdapter;
import com.teldera.FengRuiNong.beans.PatrolTrackPicBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.utils.WatermarkSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 巡查-点位拍照: during a patrol ("id" = the patrol id) the user takes photos at a point, adds a
 * note and uploads them with the point's coordinates, which are also stamped on the photos. Below
 * the form are the point photos of this patrol uploaded so far.
 */
public class PointPictureActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_add)
    RecyclerView rvAdd;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Sent with both the list request and the upload, and part of each watermark file name; null
     * if the extra is missing.
     */
    private String patrolId;
    private ImageSelectGridAdapter imgAdapter;
    /**
     * Replaced rather than cleared after an upload and after picking; the lambdas in initView read
     * the field at call time, so they always see the current list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<PatrolTrackPicBean.DataBean> picBeans = new ArrayList<>();
    private PatrolTrackPictureAdapter picAdapter;
    /**
     * Both stay "" until the location fix arrives; photos uploaded before then carry no
     * coordinates.
     */
    private String latStr = "";
    private String lngStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_picture);
        ButterKnife.bind(this);
        patrolId = getIntent().getStringExtra("id");
        initView();
        initData();
        startLocation(new LocationCallBack() {
            @Override
            public void onLocation(BDLocation bdLocation, double lat, double lng) {
                latStr = String.valueOf(lat);
                lngStr = String.valueOf(lng);
                // Falls back to "lng,lat" when no street address is returned, e.g. lat 30.5 and
                // lng 114.3 show "114.3,30.5".
                String address = MyUtils.isString(bdLocation.getAddrStr()) ? bdLocation.getAddrStr() : lngStr + "," + latStr;
                // The callback may arrive off the main thread, so the view update is posted.
                runOnUiThread(() -> tvLocation.setText(address));
            }

            @Override
            public void onLocationError() {
                runOnUiThread(() -> tvLocation.setText(getString(R.string.address_get_error)));
            }
        });
    }

    public void initView() {
        tvTitle.setText(getString(R.string.point_picture));
        // Four selected images per row.
        rvAdd.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        imgAdapter = new ImageSelectGridAdapter(context, () ->
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelector(activity, selectList, 9)));
        imgAdapter.setSelectList(selectList);
        imgAdapter.setOnItemClickListener((position, v) ->
                PictureSelector.create(activity).themeStyle(R.style.picture).openExternalPreview(position, selectList));
        rvAdd.setAdapter(imgAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setNestedScrollingEnabled(false);
        picAdapter = new PatrolTrackPictureAdapter(activity, R.layout.item_patrol_track_picture, picBeans);
        rvList.setAdapter(picAdapter);
    }

    /**
     * The point photos of this patrol uploaded so far.
     */
    public void initData() {
        // No loading dialog is passed, and a failed response leaves the list as it was.
        OkHttpNewUtils.post(NewConfig.GET_IMAGE_LIST, HttpSend.getImageList(pref.getUserId(), patrolId), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    PatrolTrackPicBean bean = gson.fromJson(object, PatrolTrackPicBean.class);
                    // Rebuilt on every load, so a reload after an upload does not duplicate
                    // entries.
                    picBeans.clear();
                    if (bean.getData() != null) {
                        picBeans.addAll(bean.getData());
                    }
                    picAdapter.setNewData(picBeans);
                }
            });
        });
    }

    /**
     * Stamps time and coordinates on each photo, then uploads them with the note and coordinates
     * for this patrol. On success the form is cleared and the list reloaded.
     */
    public void commit() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            // The real path is preferred when the picker gives one; otherwise the plain path is
            // used.
            String path = media.getRealPath() != null ? media.getRealPath() : media.getPath();
            // Each copy is named from the patrol and the index, e.g. patrol "12", second photo
            // gives "point_12_1", so names stay distinct within one upload.
            files.add(WatermarkSettings.savaWaterparkFile(context, path, "point_" + patrolId + "_" + i, latStr, lngStr));
        }
        String remark = edContent.getText().toString().trim();
        // doImage takes the longitude before the latitude.
        OkHttpNewUtils.uploadImgMoreWithData(loading, files, NewConfig.DO_IMAGE,
                HttpSend.doImage(pref.getUserId(), lngStr, latStr, patrolId, remark), s -> {
                    JsonObject object = (JsonObject) JsonParser.parseString(s);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            // NewConfig.WALTER_PHOTO is emptied only on success; after a failure
                            // nothing is deleted.
                            MyUtils.deleteFolderFile(NewConfig.WALTER_PHOTO, true);
                            ToastUtils.showToast(context, getString(R.string.submit_ok));
                            // A fresh list, not clear(), is handed to imgAdapter.update, which is
                            // how the adapter learns of a new selection here and in
                            // onActivityResult.
                            selectList = new ArrayList<>();
                            imgAdapter.update(selectList);
                            edContent.setText("");
                            // Reloading shows the photos just uploaded in the list below.
                            initData();
                        } else {
                            ViewUtils.showMsg(object, context);
                        }
                    });
                });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // This check keeps commit from uploading with no files, since commit itself does
                // not check.
                if (selectList.size() == 0) {
                    ToastUtils.showToast(context, getString(R.string.please_select_picture));
                    return;
                }
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code of ViewUtils.getPicSelector.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker's result replaces the selection as a whole.
            selectList = PictureSelector.obtainMultipleResult(data);
            imgAdapter.update(selectList);
        }
    }
}
