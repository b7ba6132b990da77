/*
 * Shows and edits one grid-work category, picked by index from a JSON list passed in the intent,
 * and sends the whole list back to the server. onCreate parses the "data" extra into beans, builds
 * the views for beans[position], and starts a location request whose latitude and longitude later
 * go into photo watermarks. When type is 3 the screen only displays the stored text and images.
 * Otherwise the user ticks checklist items, edits the note and contact, and may pick photos.
 * Submitting copies the edits into the bean, asks for confirmation if any item is unchosen, and
 * uploads watermarked photos if any were picked. It then stores the returned images on the bean
 * and posts the serialised list; on success it broadcasts a refresh event and closes.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.teldera.FengRuiNong.adapter.GridImageSelectGridAdapter;
import com.teldera.FengRuiNong.adapter.GridWorkCheckBoxAdapter;
import com.teldera.FengRuiNong.beans.GridWorkContentBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UpLoadImageBean;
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

import org.greenrobot.eventbus.EventBus;

public class GridWorkItemActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_show)
    RecyclerView rvShow;
    @BindView(R.id.rv_add)
    RecyclerView rvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_no_image)
    TextView tvNoImage;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Mode taken from the "type" extra. 3 makes the screen display-only, and any other value
     * allows editing.
     */
    private int type;
    /**
     * Created only in editable mode when the category has no stored images; in every other case it
     * stays null.
     */
    private GridImageSelectGridAdapter imgAdapter;
    /**
     * Full category list from the "data" extra. Only the entry at position is shown and changed,
     * but commit serialises the whole list.
     */
    private List<GridWorkContentBean.DataBean> beans = new ArrayList<>();
    /**
     * Photos chosen in the picker. onActivityResult replaces this list, and uploadImg reads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<File> files = new ArrayList<>();//要上传的所有图片文件集合
    /**
     * Date from the intent, passed unchanged to the submit request.
     */
    private String date = "";
    /**
     * Index into beans of the category shown. It defaults to 0 when the "index" extra is absent.
     */
    private int position = 0;
    /**
     * Last located latitude and longitude as text. They stay empty until the first location
     * callback, and whatever they hold at upload time is stamped into the watermarks.
     */
    private String latStr = "";
    private String lngStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_work_item);
        ButterKnife.bind(this);

        position = getIntent().getIntExtra("index", 0);
        type = getIntent().getIntExtra("type", 0);

        date = getIntent().getStringExtra("date");

        // The "data" extra must parse to a JSON object whose data array maps to
        // GridWorkContentBean. The cast throws ClassCastException if the text parses to another
        // JSON type.
        JsonObject object = (JsonObject) JsonParser.parseString(getIntent().getStringExtra("data"));
        GridWorkContentBean bean = gson.fromJson(object, GridWorkContentBean.class);
        this.beans.addAll(bean.getData());
        initView();

        // Location arrives asynchronously and errors are ignored. If no fix has arrived before
        // upload, the watermarks carry empty coordinates.
        startLocation(new LocationCallBack() {
            @Override
            public void onLocation(BDLocation bdLocation, double lat, double lng) {
                latStr = String.valueOf(lat);
                lngStr = String.valueOf(lng);
            }

            @Override
            public void onLocationError() {

            }
        });
    }

    /**
     * Builds the screen for beans[position] in one of two modes, then wires the checklist adapter.
     * The adapter's callback writes each choice straight into the bean's items.
     */
    public void initView() {

        // Display-only mode: the submit button is hidden, and the note and contact appear as fixed
        // text instead of edit boxes.
        if (type == 3) {
            btnCommit.setVisibility(View.GONE);
            if (beans.get(position).getImgs() != null && beans.get(position).getImgs().size() > 0) {
                llAdd.setVisibility(View.GONE);
                llShow.setVisibility(View.VISIBLE);
                ViewUtils.showImg4(activity, rvShow, beans.get(position).getImgs());
            } else {
                llAdd.setVisibility(View.GONE);
                llShow.setVisibility(View.GONE);
                tvNoImage.setVisibility(View.VISIBLE);
            }

            tvNote.setVisibility(View.VISIBLE);
            llNote.setVisibility(View.GONE);
            // A value that is null or only whitespace counts as blank and shows placeholder text.
            if (beans.get(position).getContent() != null && !beans.get(position).getContent().trim().equals("")) {
                tvNote.setText(beans.get(position).getContent());
            } else {
                tvNote.setText("无备注");
            }

            tvContactName.setVisibility(View.VISIBLE);
            llName.setVisibility(View.GONE);
            if (beans.get(position).getContact() != null && !beans.get(position).getContact().trim().equals("")) {
                tvContactName.setText(beans.get(position).getContact());
            } else {
                tvContactName.setText("无关联人员");
            }

        } else {
            // Editable mode. Stored images are only displayed; the picker grid is built only when
            // the category has none, so existing images cannot be replaced here.
            if (beans.get(position).getImgs() != null && beans.get(position).getImgs().size() > 0) {
                llAdd.setVisibility(View.GONE);
                llShow.setVisibility(View.VISIBLE);
                ViewUtils.showImg4(activity, rvShow, beans.get(position).getImgs());
            } else {
                llAdd.setVisibility(View.VISIBLE);
                llShow.setVisibility(View.GONE);
                // Three-column grid for the selected thumbnails.
                GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                rvAdd.setLayoutManager(manager);
                imgAdapter = new GridImageSelectGridAdapter(context);
                imgAdapter.setOnAddPicClickListener(new GridImageSelectGridAdapter.OnAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // The picker is opened from the callback handed to the permission helper.
                        RequestPermissionUtlis.requestPicture(pref, context, () -> {
                            ViewUtils.getPicSelector(activity, selectList, 3);
                        });
                    }

                    @Override
                    public void onDeletePicClick(int i) {

                    }
                });
                imgAdapter.setSelectList(selectList);
                // Here the lambda parameter position is the tapped thumbnail index, not the field
                // it shadows. It previews selectList starting from that image.
                imgAdapter.setOnItemClickListener((position, v) -> PictureSelector.create(activity).themeStyle(R.style.picture).openExternalPreview(position, selectList));
                rvAdd.setAdapter(imgAdapter);
            }
            // Prefills the edit boxes with any stored note and contact.
            edContent.setText(beans.get(position).getContent());
            edName.setText(beans.get(position).getContact());
        }
        tvTitle.setText(beans.get(position).getCategory_name());
        tvName.setText(beans.get(position).getCategory_name());

        rvItem.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the mode and the item list. Each choice callback sets is_status on
        // the matching item in beans, so submit needs no separate step to collect the choices.
        GridWorkCheckBoxAdapter adapter = new GridWorkCheckBoxAdapter(R.layout.item_grid_work_checkbox, type, beans.get(position).getItem(), new GridWorkCheckBoxAdapter.CallBack() {
            @Override
            public void check(int index, String status) {
                beans.get(position).getItem().get(index).setIs_status(status);
            }
        });
        rvItem.setAdapter(adapter);
    }

    /**
     * Posts the serialised category list together with the user id and date. On success it
     * broadcasts REFRESH_GRID_WORK on EventBus so listeners can reload, then closes; on failure it
     * shows the server's message.
     */
    public void commit(String param) {
        OkHttpNewUtils.post(loading, NewConfig.DO_GRID_INFO, HttpSend.doGridInfo(pref.getUserId(), "", date, param), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) JsonParser.parseString(result);
                // Result handling moves to the UI thread because it finishes the activity and
                // shows messages.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_GRID_WORK));
                        finish();
                    } else {
                        ViewUtils.showMsg(object, context);
                    }
                });
            }
        });
    }

    /**
     * Either uploads the chosen photos and commits afterwards, or commits straight away when no
     * photos were chosen.
     */
    public void uploadImg() {
        if (selectList.size() > 0) {
            // files is cleared first so that a retried submit does not resend watermarked files
            // from an earlier attempt.
            files.clear();
            for (int i = 0; i < selectList.size(); i++) {
                // Each photo is copied with a watermark carrying the current coordinates. The name
                // argument combines cate_id with the loop index, so photos of one category get
                // different values.
                File file = WatermarkSettings.savaWaterparkFile(context, selectList.get(i).getRealPath(), beans.get(position).getCate_id() + i, latStr, lngStr);
                files.add(file);
            }
            //多图片上传
            OkHttpNewUtils.uploadImages(loading, files, NewConfig.UPLOAD_IMAGES, result -> {
                JsonObject upObject = (JsonObject) JsonParser.parseString(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(upObject)) {
                        UpLoadImageBean bean = gson.fromJson(upObject, UpLoadImageBean.class);
                        // The server's image data replaces the bean's imgs before serialising, so
                        // the commit carries the uploaded images.
                        beans.get(position).setImgs(bean.getData());
                        MyUtils.deleteFolderFile(NewConfig.WALTER_PHOTO, true);
                        //图片上传成功后提交
                        commit(gson.toJson(beans));
                    } else {
                        // After an upload failure nothing is committed, and the user can tap
                        // submit again.
                        ToastUtils.showToast(context, getString(R.string.img_upload_error));
                    }
                });
            });
        } else {
            //未选择图片直接提交
            commit(gson.toJson(beans));
        }
    }

    /**
     * Back closes without saving. Submit gathers the edits and checks the items before uploading.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // Edits are trimmed and copied into the bean first, so both submit paths serialise
                // them.
                beans.get(position).setContact(edName.getText().toString().trim());
                beans.get(position).setContent(edContent.getText().toString().trim());

                boolean isClick = false;

                // An item whose is_status is the empty string counts as unchosen. One such item is
                // enough to ask for confirmation, and only the confirm answer continues to the
                // upload.
                for (int i = 0; i < beans.get(position).getItem().size(); i++) {
                    if (beans.get(position).getItem().get(i).getIs_status().equals("")) {
                        isClick = true;
                        break;
                    }
                }
                if (isClick) {
                    ViewUtils.showConfirmDialog(this, "您有未选择项，确认提交吗？", new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            uploadImg();
                        }
                    });
                } else {
                    uploadImg();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result replaces the selection and refreshes the adapter.
        // imgAdapter exists only in the editable mode without stored images, which is the only
        // mode that opens the picker.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            imgAdapter.update(selectList);
        }
    }
}
