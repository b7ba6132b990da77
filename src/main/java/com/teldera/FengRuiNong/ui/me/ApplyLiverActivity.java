/*
 * Handles a qualification application. It loads any earlier application and shows its audit
 * status, or else collects a real name, an ID number and two photos to submit. initData decides
 * which of two panels shows: llCommit, the input form, or llCommitInfo, the submitted details.
 * Photos come back through onActivityResult, keyed by TYPE_CARD or TYPE_BOOK, which stores their
 * compressed file paths. The submit click checks the name, the ID and both paths before commit
 * uploads both files with the form fields and the application id from initData, then closes the
 * screen.
 */
package com.teldera.FengRuiNong.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ApplyLiveBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Desc	  ${申请主播}
 */
public class ApplyLiverActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_book_pic)
    ImageView ivBookPic;
    @BindView(R.id.ll_book_add)
    LinearLayout llBookAdd;
    @BindView(R.id.btn_book_del_img)
    Button btnBookDelImg;
    @BindView(R.id.iv_card_pic)
    ImageView ivCardPic;
    @BindView(R.id.ll_card_add)
    LinearLayout llCardAdd;
    @BindView(R.id.btn_card_del_img)
    Button btnCardDelImg;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.iv_commit_card_pic)
    ImageView ivCommitCardPic;
    @BindView(R.id.iv_commit_book_pic)
    ImageView ivCommitBookPic;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_commit_info)
    LinearLayout llCommitInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Compressed-image paths of the chosen photos, where "" means none has been chosen. The delete
     * buttons reset them to "", and the submit checks compare against "" before any upload.
     */
    private String cardFilePath = "";
    private String bookFilePath = "";
    /**
     * Request codes passed to the picker and matched in onActivityResult to tell which photo slot
     * a result fills.
     */
    public static final int TYPE_CARD = 1;
    public static final int TYPE_BOOK = 2;
    /**
     * Picker selections, passed to the picker when that slot is opened and replaced by each
     * returned result.
     */
    private List<LocalMedia> cardList = new ArrayList<>();
    private List<LocalMedia> bookList = new ArrayList<>();
    /**
     * Application id sent with the submission. It starts as "0" and takes the server's id once
     * initData loads an earlier application.
     */
    private String id = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_apply);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.Qualifications_apply));
    }


    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.INITUSERAPPLY,HttpSend.initUserApply(pref.getUserId()),data -> {
            JsonObject returnData= (JsonObject) parser.parse(data);
            runOnUiThread(()->{
                // On success, the "data" object holds the earlier application, and its audit code
                // picks the panel. "1" reopens the form with a failed status, while "2" and "0"
                // show the submitted details. Any other code leaves both panels as the layout
                // inflated them.
                if (MyUtils.isSuccess(returnData)){
                    JsonObject jsonObject = returnData.getAsJsonObject("data");
                    ApplyLiveBean applyLiveBean = gson.fromJson(jsonObject, ApplyLiveBean.class);
                    id =applyLiveBean.getId();
                    switch (applyLiveBean.getAudit()){
                        case "1":
                            tvStatus.setText(getString(R.string.Audit_failed));
                            llCommit.setVisibility(View.VISIBLE);
                            llCommitInfo.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvStatus.setText(getString(R.string.approved));
                            tvIdcard.setText(String.format(getString(R.string.idcard_text),applyLiveBean.getCode()));
                            tvName.setText(String.format(getString(R.string.name_text),applyLiveBean.getRealname()));
                            llCommit.setVisibility(View.GONE);
                            llCommitInfo.setVisibility(View.VISIBLE);
                            // authimg holds two image paths joined by a comma. The text before the
                            // first comma goes to the card image and the rest to the certificate
                            // image. For example, "a.jpg,b.jpg" gives "a.jpg" and "b.jpg".
                            MyGlide.showImage(this,applyLiveBean.getAuthimg().substring(0,applyLiveBean.getAuthimg().indexOf(",")),ivCommitCardPic);
                            MyGlide.showImage(this,applyLiveBean.getAuthimg().substring(applyLiveBean.getAuthimg().indexOf(",")+1),ivCommitBookPic);
                            break;
                        case "0":
                            tvStatus.setText(getString(R.string.Not_audit));
                            // The status text is set but then hidden, so in this state only the
                            // submitted details are visible.
                            tvStatus.setVisibility(View.GONE);
                            tvIdcard.setText(String.format(getString(R.string.idcard_text),applyLiveBean.getCode()));
                            tvName.setText(String.format(getString(R.string.name_text),applyLiveBean.getRealname()));
                            llCommit.setVisibility(View.GONE);
                            llCommitInfo.setVisibility(View.VISIBLE);
                            MyGlide.showImage(this,applyLiveBean.getAuthimg().substring(0,applyLiveBean.getAuthimg().indexOf(",")),ivCommitCardPic);
                            MyGlide.showImage(this,applyLiveBean.getAuthimg().substring(applyLiveBean.getAuthimg().indexOf(",")+1),ivCommitBookPic);
                            break;
                    }
                }else {
                    // A failed lookup is treated as having no earlier application: the form shows
                    // and the status line is hidden.
                    tvStatus.setVisibility(View.GONE);
                    llCommit.setVisibility(View.VISIBLE);
                    llCommitInfo.setVisibility(View.GONE);
                }
            });

        });
    }

    public void commit(String name,String idcard) {
        // Sends the two files and the form fields in one call. The reply's message is shown and
        // the screen closes whatever the outcome.
        OkHttpNewUtils.uploadImgMoreWithData(loading,getFiles(), NewConfig.SUB_USER_APPLY,HttpSend.subUserApply(pref.getUserId(),name,idcard,id),data -> {
            JsonObject returnData= (JsonObject) parser.parse(data);
            runOnUiThread(()->{
                ViewUtils.showMsg(returnData,context);
                finish();
            });
        });

    }

    /**
     * Builds the upload list with the card photo first and the certificate photo second.
     * onViewClicked calls commit only after checking that both paths are non-empty.
     */
    public List<File> getFiles(){
        List<File> files = new ArrayList<>();
        File cardPic = new File(cardFilePath);
        File bookPic = new File(bookFilePath);
        files.add(cardPic);
        files.add(bookPic);
        return  files;
    }

    @OnClick({R.id.btn_top_left, R.id.ll_book_add, R.id.btn_book_del_img, R.id.ll_card_add, R.id.btn_card_del_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_book_add:
                // The picker opens only from the permission request's callback. It gets the slot's
                // request code so that the result lands in the matching branch of
                // onActivityResult.
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelectorSingle(activity,bookList,TYPE_BOOK));
                break;
            case R.id.btn_book_del_img:
                // Clearing the path marks the slot empty for the submit checks, and the view
                // changes swap the preview back to the add row.
                bookFilePath="";
                ivBookPic.setVisibility(View.GONE);
                llBookAdd.setVisibility(View.VISIBLE);
                btnBookDelImg.setVisibility(View.GONE);
                break;
            case R.id.ll_card_add:
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelectorSingle(activity,cardList,TYPE_CARD));
                break;
            case R.id.btn_card_del_img:
                cardFilePath="";
                ivCardPic.setVisibility(View.GONE);
                llCardAdd.setVisibility(View.VISIBLE);
                btnCardDelImg.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // The checks run in form order and stop at the first failure with one toast: name,
                // ID number, card photo, certificate photo. commit runs only when all four pass.
                String name=edName.getText().toString().trim();
                if(!MyUtils.isString(name)){
                    ToastUtils.Toast(this,getString(R.string.please_input_real_name));
                    return;
                }
                String idcard=edIdcard.getText().toString().trim();
                if(!MyUtils.isString(idcard)){
                    ToastUtils.Toast(this,getString(R.string.please_input_idcard));
                    return;
                }
                if(cardFilePath.equals("")){
                    ToastUtils.Toast(this,getString(R.string.please_update_idcard));
                    return;
                }
                if(bookFilePath.equals("")){
                    ToastUtils.Toast(this,getString(R.string.Please_upload_certificate));
                    return;
                }
                commit(name,idcard);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, meaning any result other than RESULT_OK, leaves the slot as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_CARD:
                    // 图片选择结果回调
                    cardList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bmp = BitmapFactory.decodeFile(cardList.get(0).getCompressPath());
                    cardFilePath=cardList.get(0).getCompressPath();

                    ivCardPic.setImageBitmap(bmp);
                    ivCardPic.setVisibility(View.VISIBLE);
                    btnCardDelImg.setVisibility(View.VISIBLE);
                    llCardAdd.setVisibility(View.GONE);
                    break;
                case TYPE_BOOK:
                    // 图片选择结果回调
                    bookList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bmp1 = BitmapFactory.decodeFile(bookList.get(0).getCompressPath());
                    bookFilePath=bookList.get(0).getCompressPath();

                    ivBookPic.setImageBitmap(bmp1);
                    ivBookPic.setVisibility(View.VISIBLE);
                    btnBookDelImg.setVisibility(View.VISIBLE);
                    llBookAdd.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
